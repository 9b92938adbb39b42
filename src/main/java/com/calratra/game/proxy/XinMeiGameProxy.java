/*
 * Interface through which the game reaches the channel. It covers activity lifecycle forwarding,
 * exit, login and logout, role and extended-data reporting, and payment and charge requests. Login
 * results arrive through XMLoginCallBack for the deprecated overloads. For the newer calls they
 * come through the XMUserListener given to setUserListener. Payment results return through the
 * PayCallBack passed with each request.
 */
package com.calratra.game.proxy;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.math.BigDecimal;

public interface XinMeiGameProxy {
	/*----------------------------------- Application Life-Cycle Stub  -----------------------------------*/
	
	void applicationInit(Activity context);
	
	/**
	 * These mirror the Android Activity callbacks of the same names and receive the activity they
	 * are called for.
	 */
	void onCreate(Activity context);

	void onResume(Activity context);

	void onPause(Activity context);
	
	void onRestart(Activity context);
	
	void onStop(Activity context);

	void onDestroy(Activity context);
	
	void onActivityResult(Activity context, int requestCode, int resultCode, Intent data);
	
	void onNewIntent(Intent intent);
	
	void applicationDestroy(Activity context);
	
	/*----------------------------------- Exit/Login/Pay Stub  -----------------------------------*/
		
	void exit(Activity context, XMExitCallback callback);
	
	/**
	 * @deprecated
	 * @param context
	 * @param callback
	 */
	@Deprecated
	void relogin(Activity context, XMLoginCallBack callback);
	
	
    /**
     * @deprecated
     * @param context
     * @param callback
     */ 
	@Deprecated
	void login(Activity context, XMLoginCallBack callback);
	
	/**
	 * Takes no callback: the result goes to the listener registered with setUserListener, and
	 * XMUserManagerImpl hands customParams back with it.
	 */
	void login(Activity context,Object customParams);
	
	/**
	 * customParams comes back with the logout event in the same way.
	 */
	void logout(Activity context,Object customParams);
	
	void setUserListener(Activity context,XMUserListener listener);
	
	/**
	 * Registers the game's XMRoleDataListener, whose setXMRoleData takes the same values as the
	 * method below.
	 */
	void setXMRoleDataListener(XMRoleDataListener listener);
	
	void setXMRoleData(Context context, String roleID, String roleName,
			String roleLevel, String serverID, String serverName);

	/**
	 * ext is a string; XMExtDataListenerImpl expects a JSON object holding _id together with role
	 * and zone fields.
	 */
	void setExtData(Activity context, String ext);
	
	
	/**
	 *     @param context
     *     @param amount 支付金额
     *     @param currency 货币
     *     @param itemCount 数量
     *     @param transactionID 第三方订单号
     *     @param callback 回调接口
	 */
	@Deprecated
	void pay(Context context, BigDecimal amount, String currency, int itemCount,
			String transactionID, PayCallBack callback);
	
	/**
	 *     @param context
     *     @param amount 支付金额
     *     @param currency 货币
     *     @param itemCount 数量
     *     @param transactionID 第三方订单号
     *     @param callback 回调接口
	 */
	void pay(Context context, int amount, String currency, int itemCount,
			String transactionID, String notifyURL, PayCallBack callback);
	
	/**
	 *     @param context
     *     @param itemID 商品ID
     *     @param amount 支付金额
     *     @param transactionID 第三方订单号
     *     @param callback 回调接口
	 */
	@Deprecated
	void charge(Context context, String itemID, BigDecimal amount, int itemCount,
			String transactionID, PayCallBack callback);
	
	/**
	 *     @param context
     *     @param itemID 商品ID
     *     @param amount 支付金额
     *     @param transactionID 第三方订单号
     *     @param callback 回调接口
	 */
	void charge(Context context, String itemID, String itemName, String transactionID,
			String notifyURL, float amount, String currency, PayCallBack callback);
	
	/**
	 *     @param context
     *     @param itemID 商品ID
     *     @param amount 支付金额
     *     @param transactionID 第三方订单号
     *     @param callback 回调接口
	 */
	@Deprecated
	void charge(Context context, String itemID, float amount,
			String transactionID, PayCallBack callback);
	
	/**
	 *     @param context
     *     @param itemID 商品ID
     *     @param amount 支付金额
     *     @param transactionID 第三方订单号
     *     @param callback 回调接口
	 */
	void charge(Context context, String itemID, String itemName, String transactionID,
			String notifyURL, float amount, String currency, PayCallBack callback, String channel);
	
	/**
	 *     @param context
     *     @param itemName 商品名称
     *     @param unitPrice 单价（分）
     *     @param defaultAmount 默认数量
     *     @param callBackInfo 第三方订单号
     *     @param callbackUrl 回调地址
     *     @param payCallBack 回调接口
	 */
	void charge(Context context, String itemName, int unitPrice, int defaultAmount,
			String callBackInfo, String callbackUrl, PayCallBack payCallBack);
	
	/**
	 * @deprecated {Keep this method only for compatibility.}
	 */
	@Deprecated
	String getBBSURL();
	
}
