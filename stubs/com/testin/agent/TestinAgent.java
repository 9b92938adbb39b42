/*
 * Replacement for the Testin crash-report SDK's entry point (the SDK is not served): reads its
 * settings from the manifest's meta-data (TESTIN_SERVER, the crash server's address, and
 * TESTIN_REPORT_ONLY_WIFI), installs the uncaught-exception handler and starts the uploader of
 * reports kept earlier.
 */
package com.testin.agent;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.testin.agent.a.d;
import com.testin.agent.a.h;
import com.testin.agent.a.i;

public class TestinAgent {
    public static void init(Context context) {
        h.b = context.getApplicationContext();
        Bundle meta;
        try {
            meta = context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA).metaData;
        } catch (PackageManager.NameNotFoundException e) {
            meta = null;
        }
        if (meta == null) {
            meta = new Bundle();
        }
        h.a = new h(meta.getBoolean("TESTIN_REPORT_ONLY_WIFI"), meta.getString("TESTIN_SERVER"));
        Thread.setDefaultUncaughtExceptionHandler(d.a(context));
        i.a(context).a();
    }
}
