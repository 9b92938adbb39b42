/*
 * Extends the statistics activity stub with platform-specific lifecycle work and is shared as a
 * lazy singleton. Each hook calls the superclass first, except onRestart, which logs before
 * calling it. applicationInit then records the activity and sets a Var flag, onCreate checks the
 * network, onResume sets Var.onResumeCalled and onDestroy removes the UCGameSDK float button. The
 * remaining hooks only delegate.
 */
package com.calratra.game.proxy;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import cn.uc.gamesdk.UCGameSDK;

import com.calratra.game.proxy.uc.UCPlatform;

public class XMActivityStubImpl extends XMStatActivityStub {

    public static final String TAG = "XM";

    /**
     * volatile so the double-checked locking in getInstance publishes a fully built object.
     */
    private static volatile XMActivityStubImpl instance;

    private Activity context;

    public static XMActivityStubImpl getInstance() {
        if (instance == null) {
            synchronized (XMActivityStubImpl.class) {
                if (instance == null) {
                    instance = new XMActivityStubImpl();
                }
            }
        }
        return instance;
    }

    @Override
    public void applicationInit(Activity context) {
    	super.applicationInit(context);
        // Only applicationInit sets this field, and only after the superclass hook has run.
        this.context = context;
        Log.i(TAG, "applicationInit");
        Var.applicationInitCalled = true;

    }

    @Override
    public void onCreate(Activity context) {
        super.onCreate(context);
        Log.i(TAG, "doOnCreate");
        // The network check through UCPlatform runs on every onCreate, after the superclass hook.
        UCPlatform.checkNetwork(context);

    }

    @Override
    public void onResume(Activity context) {
        super.onResume(context);
        Log.i(TAG, "doOnResume");
        Var.onResumeCalled = true;

    }

    @Override
    public void onPause(Activity context) {
        super.onPause(context);
        Log.i(TAG, "doOnPause");

    }

    @Override
    public void onStop(Activity context) {
        super.onStop(context);
        Log.i(TAG, "doOnStop");

    }

    @Override
    public void onDestroy(Activity context) {
        super.onDestroy(context);
        Log.i(TAG, "doOnDestroy");
        // Removes the UCGameSDK float button for this activity after the superclass teardown.
        UCGameSDK.defaultSDK().destoryFloatButton(context);

    }

    @Override
    public void applicationDestroy(Activity context) {
    	super.applicationDestroy(context);
        
    }

    @Override
    public void onActivityResult(Activity context, int requestCode,
            int resultCode, Intent data) {
        super.onActivityResult(context, requestCode, resultCode, data);
    }

    @Override
    public void onRestart(Activity context) {
        Log.i(TAG, "onRestart");
        super.onRestart(context);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

}
