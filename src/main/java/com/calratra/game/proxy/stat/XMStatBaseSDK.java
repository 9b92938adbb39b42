package com.calratra.game.proxy.stat;

import android.app.Activity;

/**
 * 统计sdk的基类: no stat service is named, so each event does nothing unless a subclass reports it.
 */
public abstract class XMStatBaseSDK implements XMStatCommonSDK {

	@Override
	public void applicationInit(Activity activity) {
	}

	@Override
	public void applicationDestroy(Activity activity) {
	}

	@Override
	public void onCreate(Activity activity) {
	}

	@Override
	public void onRestart(Activity activity) {
	}

	@Override
	public void onStop(Activity activity) {
	}

	@Override
	public void onResume(Activity activity) {
	}

	@Override
	public void onPause(Activity activity) {
	}

	@Override
	public void onDestroy(Activity activity) {
	}
}
