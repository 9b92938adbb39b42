/*
 * Starts the platform's exit flow and reports the outcome through XMExitCallback.
 */
package com.calratra.game.proxy;

import android.app.Activity;

public interface XMExiter {
	void exit(Activity context, XMExitCallback callback);
}
