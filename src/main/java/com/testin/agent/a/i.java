/*
 * Uploads queued crash data on a scheduled single-thread executor: a(Context) replaces the static
 * instance, a() schedules run() on it, and each run sends entries from the b.c store, then from
 * the b.b store, each batch as one JSON array, and cancels the schedule. A static ReentrantLock
 * guards creation, scheduling, cancellation and the whole run, and the scheduled flag keeps one
 * schedule per instance. b(Context) separately sends only the exception records from the b.b
 * store.
 */
package com.testin.agent.a;

import android.content.Context;
import android.text.TextUtils;

import com.testin.agent.c.n;

import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReentrantLock;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class i implements Runnable {

    /**
     * Replaced on every a(Context) call; a(), run() and a(boolean) reach their state through this
     * field.
     */
    private static i instance;
    private ScheduledExecutorService executor;
    private AtomicBoolean scheduled = new AtomicBoolean(false);
    private Context context;
    private ScheduledFuture future;
    /**
     * Reentrant because run() holds it while calling b(), which locks again through a(boolean) on
     * the same thread; a non-reentrant lock would deadlock there.
     */
    private static ReentrantLock lock = new ReentrantLock();

    public i(Context context) {
        this.context = context;
        this.executor = Executors.newSingleThreadScheduledExecutor();
    }

    /**
     * Each call builds a new instance with its own executor and overwrites the static field rather
     * than reusing an earlier one.
     */
    public static i a(Context context) {
        lock.lock();
        try {
            instance = new i(context);
        } finally {
            lock.unlock();
        }
        return instance;
    }

    /**
     * Clears the flag and cancels the periodic task; b() always passes true, so a running pass may
     * be interrupted.
     */
    private void a(boolean interrupt) {
        if (scheduled.get()) {
            lock.lock();
            try {
                instance.scheduled.set(false);
                instance.future.cancel(interrupt);
            } finally {
                lock.unlock();
            }
        }
    }

    /**
     * True only for a non-empty reply whose "en" is 0: {"en":0} gives true, {"en":2} or an empty
     * reply gives false, and a reply that is not JSON throws JSONException.
     */
    private static boolean a(String payload) throws JSONException {
        String response = j.a(com.testin.agent.e.c.a("/cpi/crash"), payload, "submore", 30000);
        if (!TextUtils.isEmpty(response)) {
            switch (new JSONObject(response).getInt("en")) {
                case 0:
                    return true;
                default:
                    return false;
            }
        }
        return false;
    }

    /**
     * Does nothing until a(Context) has created an instance.
     */
    public static void b() {
        if (instance != null) {
            instance.a(true);
        }
    }

    /**
     * Sends every exception record from the b.b store as "exception" entries in one request, then
     * se.f() on success or se.g() otherwise; an empty list sends nothing.
     */
    public static void b(Context context) throws JSONException {
        com.testin.agent.b.b se = new com.testin.agent.b.b(context);
        List<com.testin.agent.b.a> exception = se.c();
        if (exception.size() > 0) {
            JSONArray ja = new JSONArray();
            for (com.testin.agent.b.a record : exception) {
                String data = com.testin.agent.e.a.b(record);
                n payload = new n();
                payload.a("exception");
                payload.b(data);
                ja.put(payload.a());
            }
            String payload = ja.toString();
            if (!TextUtils.isEmpty(payload)) {
                if (a(payload)) {
                    se.f();
                } else {
                    se.g();
                }
            }
        }
    }

    /**
     * Schedules run() at once and then every 3000 ms; since every pass of run() ends by
     * cancelling, this normally yields one pass per a() call.
     */
    private void c() {
        if (!scheduled.get()) {
            scheduled.set(true);
            future = executor.scheduleAtFixedRate(this, 0, 3000, TimeUnit.MILLISECONDS);
        }
    }

    private void d() throws JSONException {
        com.testin.agent.b.b se = new com.testin.agent.b.b(context);
        List<com.testin.agent.b.a> pending = se.d();
        if (pending.size() > 0) {
            JSONArray ja = new JSONArray();
            for (com.testin.agent.b.a record : pending) {
                String data = "";
                String type = "";
                // Type 10 becomes a "submit" entry and type 11 an "exception" entry; any other
                // type is still added with empty type and data.
                switch (Integer.valueOf(record.c())) {
                    case 10:
                        type = "submit";
                        data = com.testin.agent.e.a.a(record);
                        break;
                    case 11:
                        type = "exception";
                        data = com.testin.agent.e.a.b(record);
                        break;
                    default:
                        break;
                }
                n payload = new n();
                payload.a(type);
                payload.b(data);
                ja.put(payload.a());
            }
            String payload = ja.toString();
            if (!TextUtils.isEmpty(payload)) {
                // se.e() follows a successful upload and se.h() a failed one.
                if (a(payload)) {
                    se.e();
                } else {
                    se.h();
                }
            }
        }
    }

    private void e() throws JSONException {
        com.testin.agent.b.c se = new com.testin.agent.b.c(context);
        // These entries are already n objects, so they are sent without conversion; se.d() follows
        // success and se.e() failure.
        List<n> pending = se.c();
        if (pending.size() > 0) {
            JSONArray ja = new JSONArray();
            for (n rp : pending) {
                ja.put(rp.a());
            }
            String payload = ja.toString();
            if (!TextUtils.isEmpty(payload)) {
                if (a(payload)) {
                    se.d();
                } else {
                    se.e();
                }
            }
        }
    }

    /**
     * Schedules the current static instance, not necessarily this object, under the shared lock.
     */
    public void a() {
        if (instance != null) {

            lock.lock();
            try {
                instance.c();
            } finally {
                lock.unlock();
            }
        }
    }

    @Override
    public void run() {
        // Checked before locking, so a pass that starts after cancellation returns without work.
        if (instance.scheduled.get()) {

            lock.lock();
            try {
                // Every branch ends in b(), so one pass uploads at most once and then stops the
                // schedule.
                if (com.testin.agent.e.c.a(context)) {
                    // Only WiFi uploads are allowed and WiFi is not active
                    if (!com.testin.agent.e.i.h() && h.a.isReportOnlyWifi()) {
                        b();
                        return;
                    }
                    // Each batch has its own try, so a failure in the b.c batch still lets the b.b
                    // batch run; errors go to d.a.
                    try {
                        e();
                    } catch (Exception ex) {
                        d.a(ex);
                    }
                    try {
                        d();
                    } catch (Exception ex) {
                        d.a(ex);
                    }
                    b();
                } else {
                    com.testin.agent.e.h.a("Current network is disconnected or disabled");
                    b();
                }
            } finally {
                lock.unlock();
            }
        }
    }

}
