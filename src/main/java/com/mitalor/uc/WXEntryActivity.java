/*
 * Bridges game Lua code and the WeChat SDK: regToWX registers the app and keeps a static IWXAPI,
 * the static senders build a webpage share and remember a Lua callback id, and WeChat later starts
 * this activity, whose intent goes to handleIntent so onResp can report the outcome to Lua and
 * close. The static api and luaCallbackFunction are the state shared between the static senders
 * and the activity instance.
 */
package com.mitalor.uc;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.tencent.mm.sdk.openapi.BaseReq;
import com.tencent.mm.sdk.openapi.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.SendMessageToWX;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.mm.sdk.openapi.WXMediaMessage;
import com.tencent.mm.sdk.openapi.WXWebpageObject;

import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
	public static final String APP_ID = "WX_APP_ID_PLACEHOLDER";
    /**
     * Both senders build a request only when the installed app's getWXAppSupportAPI() is at least
     * this value; otherwise Lua receives "unsupportedversion".
     */
    private static final int TIMELINE_SUPPORTED_VERSION = 0x21020001;  
    /**
     * Sentinel meaning no Lua function is waiting; onResp calls Lua only when luaCallbackFunction
     * differs from it.
     */
    public static final int NO_LUA_FUNCTION=-999;

    private static IWXAPI api;
    /**
     * Each send overwrites this, so only the latest share is reported; it goes back to the
     * sentinel after a success, so a repeated success response calls Lua once.
     */
    public static int luaCallbackFunction=NO_LUA_FUNCTION;
    private static WXEntryActivity instance;

    /**
     * Must run before either sender, because both call methods on api.
     */
    public static void regToWX(Activity activity) {
        // 通过WXAPIFactory工厂，获取IWXAPI的实例
        api = WXAPIFactory.createWXAPI(activity, APP_ID, true);
        // 将该app注册到微信
        api.registerApp(APP_ID);
        Log.d("XM", " WXEntryActivity regToWX");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Log.d("XM", " WXEntryActivity onCreate");
        super.onCreate(savedInstanceState);
        // Replaces the api made by regToWX with one bound to this activity, created with the third
        // argument false instead of true.
        api = WXAPIFactory.createWXAPI(this, APP_ID, false);
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        Log.d("XM", " WXEntryActivity onNewIntent");
        super.onNewIntent(intent);
        // Keeps getIntent() in step with the intent the reused activity has just received.
        setIntent(intent);
        api.handleIntent(intent, this);
    } 

    /**
     * Lua hears "uninstall" or "unsupportedversion" at once; a successful share is reported later
     * from onResp, and a cancel or denial produces no Lua call at all.
     */
    public static void sendMsgToFriend(String tilte, String description, float icon, int luaCallbackFunction_) {
    	Log.d("XM", " WXEntryActivity sendMsgToFriend");
    	luaCallbackFunction = luaCallbackFunction_;
        if(!api.isWXAppInstalled()){    //判断是否安装了微信
            Cocos2dxLuaJavaBridge.callLuaFunctionWithString(luaCallbackFunction, "uninstall");
        } else if(api.getWXAppSupportAPI() >= TIMELINE_SUPPORTED_VERSION){
	        System.out.println("sendMsgToFriend");
	        WXWebpageObject webpage = new WXWebpageObject();   
	        webpage.webpageUrl = "http://android.myapp.com/myapp/detail.htm?apkName=com.tencent.tmgp.jjzs";   
	        WXMediaMessage msg = new WXMediaMessage(webpage);   
	        msg.title = tilte;
	        msg.description = description;

	        SendMessageToWX.Req req = new SendMessageToWX.Req();   
	        // Session scene targets a chat; sendMsgToTimeLine differs only in using
	        // WXSceneTimeline here.
	        req.scene = SendMessageToWX.Req.WXSceneSession;   
	        // Tags the request with the current time in milliseconds.
	        req.transaction = String.valueOf(System.currentTimeMillis());
	        req.message = msg;
	        if (api != null)   
	            api.sendReq(req); 
        } else {
            Cocos2dxLuaJavaBridge.callLuaFunctionWithString(luaCallbackFunction, "unsupportedversion");
        }
    }

    public static void sendMsgToTimeLine(String tilte, String description, float icon, int luaCallbackFunction_) {
    	Log.d("XM", " WXEntryActivity sendMsgToTimeLine");
    	luaCallbackFunction = luaCallbackFunction_;
        if(!api.isWXAppInstalled()){    //判断是否安装了微信
            Cocos2dxLuaJavaBridge.callLuaFunctionWithString(luaCallbackFunction, "uninstall");
        } else if(api.getWXAppSupportAPI() >= TIMELINE_SUPPORTED_VERSION){
	    	System.out.println("sendMsgToFriend");
	        WXWebpageObject webpage = new WXWebpageObject();   
	        webpage.webpageUrl = "http://android.myapp.com/myapp/detail.htm?apkName=com.tencent.tmgp.jjzs";   
	        WXMediaMessage msg = new WXMediaMessage(webpage);   
	        msg.title = tilte;
	        msg.description = description;
	          
	        SendMessageToWX.Req req = new SendMessageToWX.Req();   
	        req.scene = SendMessageToWX.Req.WXSceneTimeline;   
	        req.transaction = String.valueOf(System.currentTimeMillis());
	        req.message = msg;   
	        if (api != null)   
	            api.sendReq(req); 
        } else {
            Cocos2dxLuaJavaBridge.callLuaFunctionWithString(luaCallbackFunction, "unsupportedversion");
        }
    }

    /**
     * 处理微信发出的请求，此处仅记录日志
     */
	@Override
	public void onReq(BaseReq req) {
    	Log.d("XM", " WXEntryActivity onReq");
	}

	@Override
	public void onResp(BaseResp resp) {
        Log.d("XM", " WXEntryActivity onResp luaCallbackFunction: " + luaCallbackFunction);
        Log.d("XM", " WXEntryActivity onResp result: " + resp.errCode);
		// Only ERR_OK reaches Lua, and only when a callback id is set; every other code just
		// closes the activity.
		switch (resp.errCode) {  
        case BaseResp.ErrCode.ERR_OK:  
            //分享成功
            if(luaCallbackFunction != NO_LUA_FUNCTION) {
                Cocos2dxLuaJavaBridge.callLuaFunctionWithString(luaCallbackFunction, "success");
                luaCallbackFunction = NO_LUA_FUNCTION;
            }
            break;  
        case BaseResp.ErrCode.ERR_USER_CANCEL:
            //用户取消
            break;  
        case BaseResp.ErrCode.ERR_AUTH_DENIED:  
            //分享拒绝
            break;  
        default:  
            //分享返回
            break;  
        }  
		finish();
	} 
}
