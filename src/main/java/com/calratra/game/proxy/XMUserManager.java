/*
 * Contract for login, logout and registering the listener that receives their results.
 */
package com.calratra.game.proxy;

import android.app.Activity;

public interface XMUserManager {
	void login(Activity context, String channelUserId,Object customParams);
	
	void logout(Activity context, String channelID,Object customParams);
	
	void setUserListener(Activity context,XMUserListener listener);
	
}
