/*
 * Crash handler installed as a Thread.UncaughtExceptionHandler: on an uncaught throwable it turns
 * the stack into text, starts an e thread to build and upload a crash record, and blocks until
 * that thread sets reportDone. The upload in a(record) sends the new record and any pending entry
 * from the b.c store in one JSON array, passing the record to e.a.a whenever the upload does not
 * succeed. Control then goes to testinHandler if set, otherwise to the handler that was the
 * default when this object was built.
 */
package com.testin.agent.a;

import android.content.Context;
import android.os.Process;
import android.text.TextUtils;

import com.testin.agent.TestinUncaughtExceptionHandler;
import com.testin.agent.c.n;

import org.json.JSONArray;
import org.json.JSONObject;

public class d implements Thread.UncaughtExceptionHandler {

    /**
     * Written by the e thread or a(record) and polled by a(int, String, String); volatile so the
     * polling thread sees the write without a lock.
     */
    volatile boolean reportDone = false;
    boolean f = false;
    Context context;
    public static TestinUncaughtExceptionHandler testinHandler;
    /**
     * Captured at construction, so uncaughtException chains to whatever was the default handler at
     * that moment.
     */
    private Thread.UncaughtExceptionHandler defaultHandler;
    private static d instance;

    private d(Context ctx) {
        context = ctx;
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
    }

    /**
     * Creates the instance on the first call; later calls return it and ignore their argument, so
     * the first context is the one kept.
     */
    public static d a(Context ctx) {
        if (instance == null) {
            instance = new d(ctx);
        }
        return instance;
    }

    /**
     * Example: a type-10 record with no pending entry sends a one-element array; a reply of
     * {"en":0} ends the call, while another en value, an empty reply or an exception passes the
     * record to e.a.a(context, record).
     */
    void a(com.testin.agent.b.a crashRecord) {
        n payload = new n();
        com.testin.agent.b.c pstore = new com.testin.agent.b.c(context);
        n pending = pstore.b();
        // Uploads only when e.c.a(context) holds and either e.i.h() is true or isReportOnlyWifi()
        // is false; otherwise the record goes straight to e.a.a and the waiter is released.
        if (com.testin.agent.e.c.a(context) && (com.testin.agent.e.i.h() || !h.a.isReportOnlyWifi())) {
            // Types other than 10 and 11 leave the payload unset, yet it is still added to the
            // array.
            switch (Integer.valueOf(crashRecord.c())) {
                case 10:
                    payload.a("submit");
                    payload.b(com.testin.agent.e.a.a(crashRecord));
                    break;
                case 11:
                    payload.a("exception");
                    payload.b(com.testin.agent.e.a.b(crashRecord));
                    break;
                default:
                    break;
            }
            JSONArray ja = new JSONArray();
            ja.put(payload.a());
            // The pending entry rides in the same request, so one server reply decides both:
            // pstore.a(-1) on en 0, pstore.b(-1) otherwise.
            if (pending != null) {
                ja.put(pending.a());
            }

            try {
                com.testin.agent.e.i.a((Long) null);
                int timeout = com.testin.agent.e.d.f(context);
                String response = j.a(com.testin.agent.e.c.a("/cpi/crash"), ja.toString(), "submore", timeout);
                if (TextUtils.isEmpty(response)) {
                    com.testin.agent.e.a.a(context, crashRecord);
                } else {
                    switch (new JSONObject(response).getInt("en")) {
                        case 0:
                            if (pending != null) {
                                pstore.a(-1);
                            }
                            break;
                        default:
                            com.testin.agent.e.a.a(context, crashRecord);
                            if (pending != null) {
                                pstore.b(-1);
                            }
                            break;
                    }
                }

            } catch (Exception ex) {
                com.testin.agent.e.a.a(context, crashRecord);
                a(ex);
            } finally {
                // Set in finally so the polling loop in a(int, String, String) ends even when the
                // upload throws.
                reportDone = true;
            }
        } else {
            com.testin.agent.e.a.a(context, crashRecord);
            reportDone = true;
        }

    }

    /**
     * Sends {"et": exception text} under "sdkcatch" with a 30000 timeout; any error while doing so
     * is swallowed, so catch blocks can call this without throwing again.
     */
    public static void a(Exception ex) {
        try {
            if (com.testin.agent.e.i.h() || !h.a.isReportOnlyWifi()) {
                JSONObject data = new JSONObject();
                data.put("et", com.testin.agent.e.i.a(ex));
                String postData = data.toString();
                if (com.testin.agent.e.c.a(h.b)) {
                    j.a(com.testin.agent.e.c.a("/cpi/crash"), postData, "sdkcatch", 30000);
                }
            }
        } catch (Exception e1) {
        }
    }

    /**
     * Runs the report on an e thread but polls reportDone every millisecond, so the caller, such
     * as uncaughtException, does not continue until the record is handled; with a null context
     * only the internal-error report is sent and nothing waits.
     */
    public void a(int type, String crash, String log) {
        if (context == null) {
            a(new Exception("mContext is null"));
            return;
        }
        com.testin.agent.e.i.a((Long) null);
        e reportThread = new e(this, type, crash, log);
        reportThread.start();
        // Block until the report thread has handled the crash
        while (!reportDone) {
            try {
                Thread.sleep(1L);
            } catch (Exception ex) {
                a(ex);
            }
        }
    }

    /**
     * Starts an f thread and returns without waiting for it; skipped entirely while the field f is
     * true.
     */
    public void b(int type, String crash, String log) {
        if (context == null || f) {
            return;
        }
        com.testin.agent.e.i.a((Long) null);
        f submitThread = new f(this, type, crash, log);
        submitThread.start();
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        // If a report already finished, a further crash kills the process at once; otherwise it
        // reports synchronously as type 0 with an empty log.
        if (reportDone) {
            Process.killProcess(Process.myPid());
        } else {
            String crash = com.testin.agent.e.i.a(ex);
            a(0, crash, "");
        }
        // With testinHandler set, the earlier default handler is not called.
        if (testinHandler != null) {
            try {
                Thread.sleep(2000);
            } catch (Exception e1) {
                a(e1);
            }
            testinHandler.testinUncaughtException();
        } else {
            if (defaultHandler != null) {
                defaultHandler.uncaughtException(thread, ex);
            }
        }
    }

}
