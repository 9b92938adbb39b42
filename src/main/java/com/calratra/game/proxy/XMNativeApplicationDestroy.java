/*
 * Shutdown helpers for the native game. Each asks GameProxyNativeStub to tear down or finish, then
 * blocks the calling thread for one second.
 */
package com.calratra.game.proxy;

import android.app.Activity;

/**
 * Class that provides methods to call for Application.onDestroy().
 * 
 * More specifically, the methods here are for Native game. 
 */
public class XMNativeApplicationDestroy {
	public void releaseResource() {
		GameProxyNativeStub.getInstance().applicationDestroy();
		// Wait for sleep finished rather than Android will be still kept in its 
		// last execution instruction.
		try {
			// An interrupt ends the one-second wait early, and the exception is only printed.
			Thread.sleep(1000);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}
	
	private void finishCoco2dActivity() {
		Activity activity = GameProxyNativeStub.getInstance().getCoco2dsActivity();
		// With no activity, nothing is finished and no wait happens.
		if (activity != null) {
			activity.finish();
			// Wait for sleep finished rather than Android will be still kept in its 
			// last execution instruction.
			try {
				Thread.sleep(1000);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
	}
}
