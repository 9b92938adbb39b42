/*
 * Stand-in for the engine's PSNetwork helper: keeps the context it is started with.
 */
package org.cocos2dx.utils;

import android.content.Context;
import android.util.Log;

public class PSNetwork {
    static Context context;

    public static void init(Context context) {
        PSNetwork.context = context;
        Log.i("PSNetwork", "init " + context);
    }
}
