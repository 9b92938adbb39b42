/*
 * Provides one lazily created, process-wide XMStatSDK whose onResume and onPause overrides do
 * nothing.
 */
package com.calratra.game.proxy.stat;

import android.app.Activity;

public class XMStatSDK extends XMStatBaseSDK {

	/**
	 * The second null test inside the class lock stops two racing threads from both constructing,
	 * and volatile makes the finished object visible to threads that skip the lock.
	 */
	private static volatile XMStatSDK instance;
	public static XMStatSDK getInstance() {
		if (instance == null) {
			synchronized (XMStatSDK.class) {
				if (instance == null) {
					instance = new XMStatSDK();
				}
			}
		}
		return instance;
	}
	@Override
	public void onResume(Activity activity) {

	}

	@Override
	public void onPause(Activity activity) {

	}

}
