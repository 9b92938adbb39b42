/*
 * Stand-in for DataEye's analytics agent, a service that can't be had here: keeps and logs what it
 * is given.
 */
package com.dataeye;

import android.content.Context;
import android.util.Log;

public class DCAgent {
    private static final String TAG = "DCAgent";

    static int reportMode;
    static boolean resumed;

    public static void setReportMode(int mode) {
        reportMode = mode;
        Log.i(TAG, "setReportMode " + mode);
    }

    public static void onResume(Context context) {
        resumed = true;
        Log.i(TAG, "onResume " + context.getClass().getName());
    }

    public static void onPause(Context context) {
        resumed = false;
        Log.i(TAG, "onPause " + context.getClass().getName());
    }

    public static void onKillProcessOrExit() {
        Log.i(TAG, "onKillProcessOrExit");
    }
}
