/*
 * The game's cocos2d-x activity. It forwards each activity event to the channel layer
 * (GameProxy) and hands the native game its GameProxyNativeStub, whose calls come back on the GL
 * thread.
 */
package com.calratra.game.proxy;

import android.content.Intent;
import android.os.Bundle;

import org.cocos2dx.lib.Cocos2dxActivity;

public class LJCocos2dxActivity extends Cocos2dxActivity {

    /**
     * One shared channel-layer instance from GameProxy.getInstance(); every lifecycle call below
     * goes to it.
     */
    private final XinMeiGameProxy proxy = GameProxy.getInstance();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Each override calls super first, so the channel layer hears an event only after
        // cocos2d-x has handled it.
        super.onCreate(savedInstanceState);
        // Every creation of this activity runs applicationInit and then onCreate on the proxy, in
        // that order, before the native stub is set up.
        proxy.applicationInit(this);
        proxy.onCreate(this);
        // The runner sends the stub's runnables to the activity's GL thread; this is why
        // ChannelTest sees game callbacks tagged "@GLThread".
        GameProxyNativeStub.init(this, proxy, new XMGLThreadRunner() {

            @Override
            public void runOnGLThread(Runnable runnable) {
                LJCocos2dxActivity.this.runOnGLThread(runnable);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        proxy.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        proxy.onPause(this);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        proxy.onRestart(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        proxy.onStop(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        proxy.onDestroy(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        proxy.onActivityResult(this, requestCode, resultCode, data);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Unlike the other hooks, this one hands the proxy only the intent and not the activity.
        proxy.onNewIntent(intent);
    }
}
