/*
 * Replacement for part of the Testin crash-report SDK (not served): its log.
 */
package com.testin.agent.e;

import android.util.Log;

public class h {
    public static void a(String text) {
        Log.i("TestinAgent", text);
    }
}
