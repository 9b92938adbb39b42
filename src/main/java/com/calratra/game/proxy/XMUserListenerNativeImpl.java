/*
 * Sends user events to native code by passing each one, with its custom object, to the matching
 * JniHelper call.
 */
package com.calratra.game.proxy;

import android.util.Log;

public class XMUserListenerNativeImpl implements XMUserListener {

	@Override
	public void onLoginSuccess(XMUser user,Object customParams) {
		Log.i("XM", "LaLaLa");
		// Logs the current thread name, showing which thread delivers login success.
		Log.i("XM", Thread.currentThread().getName());
		JniHelper.onLoginSuccess(user,customParams);
	}

	@Override
	public void onLoginFailed(String errorMsg, Object customParams) {
		JniHelper.onLoginFailed(errorMsg,customParams);
	}

	@Override
	public void onLogout(Object customParams) {
		JniHelper.onLogout(customParams);
	}
}
