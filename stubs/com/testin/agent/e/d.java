/*
 * Replacement for part of the Testin crash-report SDK (not served): how a report goes out.
 */
package com.testin.agent.e;

import android.content.Context;

public class d {
    /** 0 to send at once, 1 to keep for later (no network). */
    public static int b(Context context) {
        return c.a(context) ? 0 : 1;
    }

    /** The timeout of a report's POST, in milliseconds. */
    public static int f(Context context) {
        return 30000;
    }
}
