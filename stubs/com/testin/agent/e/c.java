/*
 * Replacement for part of the Testin crash-report SDK (not served): the network, and the crash
 * server's URLs, from the setting TestinAgent read.
 */
package com.testin.agent.e;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class c {
    public static boolean a(Context context) {
        NetworkInfo network = b(context);
        return network != null && network.isConnected();
    }

    public static String a(String path) {
        return com.testin.agent.a.h.a.a() + path;
    }

    @SuppressWarnings("deprecation")
    static NetworkInfo b(Context context) {
        return ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
                .getActiveNetworkInfo();
    }
}
