/*
 * Login outcome callbacks: success with the user, failure with a reason, or notice that the
 * channel offers no login of its own.
 */
package com.calratra.game.proxy;

public interface XMLoginCallBack {
	/**
	 * notify success event
	 */
	void onSuccess(XMUser user);
	/**
	 * notify that the user is not logged in: for example the user has cancelled login, or there
	 * is an error occurred, and so forth.
	 * 
	 * @param message The reason for the login not successful
	 */
	void onFail(String message);
	/**
	 * Called by the Loginer when no third-party login is provided.
	 */
	void onNo3rdLoginProvided();
}
