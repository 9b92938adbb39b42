/*
 * Receives the host activity's lifecycle events and result callbacks, plus application-level init
 * and destroy hooks; CommonGameProxy forwards each matching method to one implementation.
 */
package com.calratra.game.proxy;

import android.app.Activity;
import android.content.Intent;

public interface XMActivityStub {

    public void applicationInit(Activity context);

    public void onCreate(Activity context);

    public void onStop(Activity context);

    public void onResume(Activity context);

    public void onPause(Activity context);

    public void onRestart(Activity context);

    public void onDestroy(Activity context);

    public void applicationDestroy(Activity context);

    public void onActivityResult(Activity context, int requestCode,
            int resultCode, Intent data);

    public void onNewIntent(Intent intent);
}
