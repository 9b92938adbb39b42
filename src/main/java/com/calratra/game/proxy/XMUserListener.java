/*
 * Login, login-failure and logout events, each carrying the caller's custom object.
 */
package com.calratra.game.proxy;

public interface XMUserListener {
	public void onLoginSuccess(XMUser user,Object customParams);
	
	public void onLoginFailed(String errorMsg,Object customParams);
	
	public void onLogout(Object customParams);
}
