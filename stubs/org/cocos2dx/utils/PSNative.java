/*
 * Stand-in for the engine's PSNative helper: keeps the activity it is started with.
 */
package org.cocos2dx.utils;

import android.app.Activity;
import android.util.Log;

public class PSNative {
    static Activity activity;

    public static void init(Activity activity) {
        PSNative.activity = activity;
        Log.i("PSNative", "init " + activity);
    }
}
