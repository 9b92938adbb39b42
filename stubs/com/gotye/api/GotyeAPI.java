/*
 * Stand-in for Gotye's voice-chat API, a service that can't be had here: keeps and logs what it is
 * given.
 */
package com.gotye.api;

import android.content.Context;
import android.util.Log;

public class GotyeAPI {
    private static final GotyeAPI instance = new GotyeAPI();

    private Context context;
    private String appKey;

    public static GotyeAPI getInstance() {
        return instance;
    }

    public int init(Context context, String appKey, int option) {
        this.context = context;
        this.appKey = appKey;
        Log.i("GotyeAPI", "init appKey=" + appKey + " option=" + option);
        return 0;
    }
}
