/*
 * Wraps the UC game SDK's singleton for the channel layer. checkNetwork inits the SDK only when a
 * connected network exists; otherwise it shows a toast and leaves the SDK uninited. Init first
 * registers a logout listener that sends float-menu logouts through a fresh UCOnLoginListener over
 * XMUserManagerImpl, then calls initSDK with the UCSdkConfig ids and only logs the result. Login
 * uses the same kind of listener, and exit finishes the activity on one result code.
 */
package com.calratra.game.proxy.uc;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;
import android.widget.Toast;

import cn.uc.gamesdk.UCCallbackListener;
import cn.uc.gamesdk.UCGameSDK;
import cn.uc.gamesdk.info.GameParamInfo;

import com.calratra.game.proxy.XMUserManagerImpl;

/**
 * UC SDK的调用: 初始化、登录、登出、退出和悬浮按钮
 */
public class UCPlatform {

    /**
     * 有网络时初始化SDK, 没有网络时提示玩家
     */
    @SuppressWarnings("deprecation")
    public static void checkNetwork(Activity context) {
        NetworkInfo network = ((ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        // A null NetworkInfo, which happens when no network is active, takes the toast branch just
        // like a disconnected one.
        if (network != null && network.isConnected()) {
            ucSdkInit(context);
        } else {
            // No retry is started here; ChannelTest shows that the first later login is what inits
            // UC.
            Toast.makeText(context, "网络未连接，请检查网络设置", Toast.LENGTH_LONG).show();
        }
    }

    public static void ucSdkInit(final Activity context) {
        GameParamInfo gpi = new GameParamInfo();
        gpi.setCpId(UCSdkConfig.cpId);
        gpi.setGameId(UCSdkConfig.gameId);
        gpi.setServerId(UCSdkConfig.serverId);
        // UC悬浮菜单中的登出通知
        UCGameSDK.defaultSDK().setLogoutNotifyListener(new UCCallbackListener<String>() {
            @Override
            public void callback(int code, String msg) {
                Log.e("UCGameSDK", "登出通知: code=" + code + ",msg=" + msg);
                // A new listener is built for each notice, so nothing is kept between logouts.
                new UCOnLoginListener(context, XMUserManagerImpl.getInstance(null)).onLogOut();
            }
        });
        // The logout listener is already set when initSDK runs; the init callback only writes a
        // log line and changes no state.
        UCGameSDK.defaultSDK().initSDK(context, UCSdkConfig.debugMode, gpi,
                new UCCallbackListener<String>() {
                    @Override
                    public void callback(int code, String msg) {
                        Log.e("UCGameSDK", "UCGameSdk初始化接口返回数据: code=" + code + ",msg=" + msg);
                    }
                });
    }

    public static void ucSdkLogin(Activity context) {
        // Every login gets its own listener, bound to the same user manager.
        UCGameSDK.defaultSDK().login(context,
                new UCOnLoginListener(context, XMUserManagerImpl.getInstance(null)));
    }

    public static void ucSdkLogout() {
        UCGameSDK.defaultSDK().logout();
    }

    /**
     * 玩家选择退出时结束activity, 选择取消时游戏继续
     */
    public static void ucSdkExit(final Activity context) {
        UCGameSDK.defaultSDK().exitSDK(context, new UCCallbackListener<String>() {
            @Override
            public void callback(int code, String msg) {
                // Only result -702 finishes the activity; any other code is ignored and the game
                // keeps running.
                if (code == -702) {
                    context.finish();
                }
            }
        });
    }

    public static void ucSdkCreateFloatButton(Activity context) {
        UCGameSDK.defaultSDK().createFloatButton(context);
    }

    public static void ucSdkShowFloatButton(Activity context) {
        UCGameSDK.defaultSDK().showFloatButton(context, true);
    }
}
