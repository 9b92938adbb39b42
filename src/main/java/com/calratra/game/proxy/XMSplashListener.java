/*
 * Single callback a splash uses to signal that it is done.
 */
package com.calratra.game.proxy;

public interface XMSplashListener {
	/**
	 * This callback has to be called in order to
	 * remove the splash from the parent view.
	 */
	void onFinish();
}
