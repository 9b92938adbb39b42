/*
 * Replacement for part of the Testin crash-report SDK (not served): the settings (a) and the
 * app's context (b).
 */
package com.testin.agent.a;

import android.content.Context;

public class h {
    public static h a;
    public static Context b;

    private final boolean c;
    private final String d;

    public h(boolean reportOnlyWifi, String server) {
        this.c = reportOnlyWifi;
        this.d = server;
    }

    public boolean isReportOnlyWifi() {
        return c;
    }

    /** The crash server's address. */
    public String a() {
        return d;
    }
}
