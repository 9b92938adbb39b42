/*
 * Runs the UC platform exit helper, then calls the callback's onExit straight away, without
 * waiting for any result.
 */
package com.calratra.game.proxy;

import android.app.Activity;

import com.calratra.game.proxy.uc.UCPlatform;

public class XMExiterImpl implements XMExiter {

	@Override
	public void exit(final Activity context, final XMExitCallback callback) {
		UCPlatform.ucSdkExit(context);
		callback.onExit();
	}
}
