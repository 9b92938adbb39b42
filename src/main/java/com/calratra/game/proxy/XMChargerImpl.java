/*
 * Sends a payment through the UC game SDK. pay and charge copy the order data from XMPayParams or
 * XMChargeParams into a PaymentInfo and hand it to the SDK. The SDK's asynchronous callback then
 * reports back through the params' PayCallBack.
 */
package com.calratra.game.proxy;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import java.math.BigDecimal;

import cn.uc.gamesdk.UCCallbackListener;
import cn.uc.gamesdk.UCCallbackListenerNullException;
import cn.uc.gamesdk.UCGameSDK;
import cn.uc.gamesdk.info.OrderInfo;
import cn.uc.gamesdk.info.PaymentInfo;

import com.calratra.game.proxy.uc.UCPlatform;

public class XMChargerImpl implements XMCharger {

	@Override
	public void charge(Context context, XMChargeParams params) {
		Log.i("XM", "charge");
		// 支付金额：单价乘以数量，以元为单位
		payUC(context, params.getUnitPriceMoney().multiply(new BigDecimal(params.getAmmount()))
				.valueOfRMBYuan().floatValue(), params.getCallbackInfo(), params.getCallbackUrl(),
				params.getPayCallBack());
	}

	@Override
	public void pay(final Context context, final XMPayParams payParams) {
		Log.i("XM", "pay");
		// 支付金额：数量除以10
		payUC(context, payParams.getCount() / 10f, payParams.getCallbackInfo(),
				payParams.getCallbackUrl(), payParams.getCallBack());
	}

	private void payUC(final Context context, float amount, String callbackInfo,
			String callbackUrl, final PayCallBack callBack) {
		PaymentInfo pInfo = new PaymentInfo();
		// 关联游戏的自定义数据
		pInfo.setCustomInfo("uc_xingtian");
		// 订单号(CP)
		pInfo.setTransactionNumCP(callbackInfo);
		pInfo.setAmount(amount);
		pInfo.setNotifyUrl(callbackUrl);
		
		try {
			UCGameSDK.defaultSDK().pay(context, pInfo, new UCCallbackListener<OrderInfo>() {
				@Override
				public void callback(int statudcode, OrderInfo data) {
					Log.i("XM", "uc pay callback statudcode:" + statudcode );
				    // Status -10 starts the UC login again, and the cast requires that the context
				    // given to pay is an Activity.
				    if(statudcode == -10){// SDK 未初始化：重新登录
						UCPlatform.ucSdkLogin((Activity)context);
						Log.i("XM", "uc pay callback NO_INIT" );
				    }else if (statudcode == 0 && data != null) {
				    	// Only status 0 with non-null order data reaches the game's callback;
				    	// every other outcome is only logged, and the game is not told.
				    	callBack.onSuccess("");
						Log.i("XM", "uc pay callback onSuccess" );
					}
				}
			});
		} catch (UCCallbackListenerNullException e) {
			Log.i("UC", e.getMessage());
		}
		
	}
	
	
	
}
