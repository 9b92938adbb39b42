/*
 * Starts a login or a repeat login for a channel user and reports the result through
 * XMLoginCallBack.
 */
package com.calratra.game.proxy;

import android.app.Activity;

public interface XMLoginer {
	void login(Activity context, XMLoginCallBack callback, String channelUserId);
	
	void relogin(Activity context, XMLoginCallBack callback, String channelUserId);
}
