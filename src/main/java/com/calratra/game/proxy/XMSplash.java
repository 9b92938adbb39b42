package com.calratra.game.proxy;

import android.app.Activity;

/**
 * Interface describing the interaction with Splash object.
 *
 * PLEASE do NOT play video directly from the root view since doing so means it haven't been
 * added to the view hierarchy (e.g. video view may report error).
 * 
 */
public interface XMSplash {
	/**
	 * Start playing the splash. The splash needs to be added to the root view 
	 * itself.
	 * 
	 * @param callback Apps should implement callback correctly to avoid memory leak.
	 */
	void play(Activity context, XMSplashListener callback);
}
