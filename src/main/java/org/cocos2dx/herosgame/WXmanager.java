/*
 * Static helper for the WeChat SDK: registerWeixin creates the API object and registers the app
 * id, and shareToWeixin sends a fixed web page link to the timeline. Sharing does nothing until
 * registration has produced a non-null API.
 */
package org.cocos2dx.herosgame;

import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.SendMessageToWX;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.mm.sdk.openapi.WXMediaMessage;
import com.tencent.mm.sdk.openapi.WXWebpageObject;

public class WXmanager {
	
	private static IWXAPI weixinAPI;
	
	 public static void registerWeixin(String appId) {
	        weixinAPI = WXAPIFactory.createWXAPI(Herosgame.getContext(), appId, true);
	        if (weixinAPI != null) {
	            weixinAPI.registerApp(appId);
	        }
    } 
	 public static void shareToWeixin() {
		 
		 WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = "http://android.myapp.com/myapp/detail.htm?apkName=com.tencent.tmgp.jjzs";
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = "测试";
        msg.description = "测试微信分享";
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.scene = SendMessageToWX.Req.WXSceneTimeline;
        // The current time in ms gives each request its own transaction id.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        if (weixinAPI != null) {
		weixinAPI.sendReq(req);
        }
    }
}
