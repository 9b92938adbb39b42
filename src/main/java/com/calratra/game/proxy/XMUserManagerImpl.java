/*
 * Handles UC login and logout for the game. login and logout store the caller's custom object and
 * start the UC flow. Results come in through the onProxy methods, which pass that object to the
 * registered XMUserListener. The listener and the custom object live in a single shared instance.
 */
package com.calratra.game.proxy;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.util.Log;

import cn.uc.gamesdk.UCCallbackListener;
import cn.uc.gamesdk.UCGameSDK;

import com.calratra.game.proxy.uc.UCPlatform;

public class XMUserManagerImpl implements XMUserManager {
	private static volatile XMUserManagerImpl instance;

	private XMActivityStubImpl stub;

	private XMUserListener listener;

	private Object customParams;
	
	public XMUserListener getListener() {
		return listener;
	}

	public Object getCustomParams() {
		return customParams;
	}

	private XMUserManagerImpl(XMActivityStubImpl stub) {
		this.stub = stub;
	}

	/**
	 * Only the first call's stub is kept; later calls, including getInstance(null), return that
	 * same instance.
	 */
	public static XMUserManagerImpl getInstance(XMActivityStubImpl stub) {
		if (instance == null) {
			synchronized (XMUserManager.class) {
				if (instance == null) {
					instance = new XMUserManagerImpl(stub);
				}
			}
		}
		return instance;
	}

	@SuppressLint("NewApi")
	@Override
	public void login(Activity context, String channelUserId,Object customParams) {
		Log.d("XM", "call XMUserManager login");
		this.customParams = customParams;
	
		UCPlatform.ucSdkLogin(context);
	}
	
	@Override
	public void logout(Activity context, String channeName, Object customParams) {
	
		// Replaces the object stored by an earlier login, so login events that arrive later carry
		// the logout's object.
		this.customParams = customParams;
		
		UCGameSDK.defaultSDK().exitSDK(context, new UCCallbackListener<String>() {
			@Override
			public void callback(int statudcode, String data) {
				// -703 means the user cancelled, and nothing happens; -702 means the user chose to
				// exit, and the process ends.
				if (-703 == statudcode) {
					// 用户选择取消退出SDK
				} else if (-702 == statudcode) {
					// 用户选择退出SDK
					Log.e("UCGameSDK", "退出SDK");
					Var.user = null;
					Log.i("UC", "doLogout ...");
					UCPlatform.ucSdkLogout();
					if (getInstance(null).getListener() != null) {
						getInstance(null).getListener().onLogout(
								getInstance(null).getCustomParams());
					}
					// 请开发者退出游戏
					System.exit(0);
				}
			}
		});
		
		
		
		
	}

	@Override
	public void setUserListener(Activity context, XMUserListener listener) {
		this.listener = listener;
		
	}
	
	/**
	 * setUserListener must be called first, or these methods throw NullPointerException. A
	 * successful login also stores the user in Var.user.
	 */
	public void onProxyLoginSuccess(XMUser user) {
		Var.user = user;
		listener.onLoginSuccess(user,customParams);
	}
	
	public void onProxyLoginFail() {
		listener.onLoginFailed("fail",customParams);
	}
	
	public void onProxyLogOut() {
		listener.onLogout(customParams);
	}

}
