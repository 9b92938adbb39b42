/*
 * Turns UC SDK login results into calls on the shared XMUserManagerImpl: code 0 reads the session
 * id, reports a logged-in XMUser and then creates and shows the floating button; code -10 re-runs
 * SDK initialisation without telling the manager; every other code reports a login failure.
 */
package com.calratra.game.proxy.uc;

import android.app.Activity;
import android.util.Log;

import cn.uc.gamesdk.UCCallbackListener;
import cn.uc.gamesdk.UCGameSDK;

import com.calratra.game.proxy.XMUser;
import com.calratra.game.proxy.XMUserManagerImpl;

/**
 * 登录回调
 */
public class UCOnLoginListener implements UCCallbackListener<String> {

    Activity context;
    XMUserManagerImpl userManager;

	public UCOnLoginListener(Activity context, XMUserManagerImpl userManager){
        this.context = context;
        this.userManager = userManager;
	}

	@Override
	public void callback(int code, String msg) {
		Log.e("UCGameSDK", "UCGameSdk登录接口返回数据:code=" + code
				+",msg=" +msg);
		switch (code) {
		case -10: { // 重新初始化SDK
            UCPlatform.ucSdkInit(context);
			break;
		}
		case 0: { // 登录成功
			String sid = UCGameSDK.defaultSDK().getSid();
			onLoginSuccess(sid);
			    UCPlatform.ucSdkCreateFloatButton(context);
			    UCPlatform.ucSdkShowFloatButton(context);
            break;
		}
		default: // 登录失败或取消
			onLoginFailed();
			break;
		}
	}

    public void onLoginSuccess(String sid) {
        // Only the session id and the channel name "UC" carry data; the other constructor
        // arguments and the channel user id are empty strings.
        XMUser user = new XMUser("", "UC", sid, "", "");
        user.setChannelLabel("UC_LABEL");
        user.setChannelUserId("");
        userManager.onProxyLoginSuccess(user);
    }

    public void onLoginFailed() {
            userManager.onProxyLoginFail();
    }

    /**
     * The callback above never calls this; it only forwards a logout to the manager.
     */
    public void onLogOut() {
        userManager.onProxyLogOut();
    }
}
