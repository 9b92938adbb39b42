/*
 * Passes both exit callbacks on to the native game through the matching JniHelper static calls.
 */
package com.calratra.game.proxy;

public class XMExitCallbackNativeImpl implements XMExitCallback {

    @Override
    public void onExit() {
        JniHelper.xmExitCallBackOnExit();
    }

    @Override
    public void onNo3rdExiterProvide() {
        JniHelper.xmExitCallBackNo3rd();
    }

}
