/*
 * Replacement for part of the Testin crash-report SDK (not served): WiFi, the time of the report
 * being made, and a stack trace's text.
 */
package com.testin.agent.e;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.PrintWriter;
import java.io.StringWriter;

public class i {
    static long a;

    @SuppressWarnings("deprecation")
    public static boolean h() {
        NetworkInfo network = c.b(com.testin.agent.a.h.b);
        return network != null && network.isConnected()
                && network.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /** Sets the time of the report being made: now, for null. */
    public static void a(Long time) {
        a = time == null ? System.currentTimeMillis() : time;
    }

    public static String a(Throwable throwable) {
        StringWriter text = new StringWriter();
        throwable.printStackTrace(new PrintWriter(text));
        return text.toString();
    }
}
