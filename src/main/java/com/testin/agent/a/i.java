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

    private static i f;
    private ScheduledExecutorService c_3;
    private AtomicBoolean d_2 = new AtomicBoolean(false);
    private Context a_3;
    private ScheduledFuture e;
    private static ReentrantLock b = new ReentrantLock();

    public i(Context context) {
        this.a_3 = context;
        this.c_3 = Executors.newSingleThreadScheduledExecutor();
    }

    public static i a(Context context) {
        b.lock();
        try {
            f = new i(context);
        } finally {
            b.unlock();
        }
        return f;
    }

    private void a(boolean interrupt) {
        if (d_2.get()) {
            b.lock();
            try {
                f.d_2.set(false);
                f.e.cancel(interrupt);
            } finally {
                b.unlock();
            }
        }
    }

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

    public static void b() {
        if (f != null) {
            f.a(true);
        }
    }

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

    private void c() {
        if (!d_2.get()) {
            d_2.set(true);
            e = c_3.scheduleAtFixedRate(this, 0, 3000, TimeUnit.MILLISECONDS);
        }
    }

    private void d() throws JSONException {
        com.testin.agent.b.b se = new com.testin.agent.b.b(a_3);
        List<com.testin.agent.b.a> pending = se.d();
        if (pending.size() > 0) {
            JSONArray ja = new JSONArray();
            for (com.testin.agent.b.a record : pending) {
                String data = "";
                String type = "";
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
                if (a(payload)) {
                    se.e();
                } else {
                    se.h();
                }
            }
        }
    }

    private void e() throws JSONException {
        com.testin.agent.b.c se = new com.testin.agent.b.c(a_3);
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

    public void a() {
        if (f != null) {

            b.lock();
            try {
                f.c();
            } finally {
                b.unlock();
            }
        }
    }

    @Override
    public void run() {
        if (f.d_2.get()) {

            b.lock();
            try {
                if (com.testin.agent.e.c.a(a_3)) {
                    // Only WiFi uploads are allowed and WiFi is not active
                    if (!com.testin.agent.e.i.h() && h.a.isReportOnlyWifi()) {
                        b();
                        return;
                    }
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
                b.unlock();
            }
        }
    }

}
