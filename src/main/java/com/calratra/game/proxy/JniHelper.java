/*
 * Declares the native entry points; prepared receives the GameProxyNativeStub, and the other
 * methods pass login, payment and exit results to native code.
 */
package com.calratra.game.proxy;

import android.app.Activity;

public class JniHelper {

    public static native void prepared(Activity context);

    public static native void setNativeUserListener();

    public static native void onLogout(Object customParams);

    public static native void onLoginSuccess(XMUser user, Object customParams);

    public static native void onLoginFailed(String reason, Object customParams);

    public static native void payCallBackSuccess(String sucessInfo);

    public static native void payCallBackFail(String failInfo);

    public static native void xmExitCallBackOnExit();

    public static native void xmExitCallBackNo3rd();

}
