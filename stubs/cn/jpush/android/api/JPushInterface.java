/*
 * Stand-in for JPush's Android SDK, a push service that can't be had here: keeps and logs what it
 * is given (the alias and the tags among it).
 */
package cn.jpush.android.api;

import android.content.Context;
import android.util.Log;

import java.util.Set;
import java.util.TreeSet;

public class JPushInterface {
    private static final String TAG = "JPushInterface";

    static boolean debugMode;
    static Context context;
    static String alias;
    static Set<String> tags;

    public static void setDebugMode(boolean debugMode) {
        JPushInterface.debugMode = debugMode;
        Log.i(TAG, "setDebugMode " + debugMode);
    }

    public static void init(Context context) {
        JPushInterface.context = context;
        Log.i(TAG, "init " + context.getPackageName());
    }

    public static void setAliasAndTags(Context context, String alias, Set<String> tags,
            TagAliasCallback callback) {
        JPushInterface.alias = alias;
        JPushInterface.tags = new TreeSet<String>(tags);
        Log.i(TAG, "setAliasAndTags alias=" + alias + " tags=" + JPushInterface.tags);
        if (callback != null) {
            callback.gotResult(0, alias, tags);
        }
    }

    public static void onResume(Context context) {
        Log.i(TAG, "onResume");
    }

    public static void onPause(Context context) {
        Log.i(TAG, "onPause");
    }
}
