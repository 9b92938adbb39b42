/*
 * Bridges calls from the native game side to the Java proxy and sends every result back through
 * the GL thread. init must be called once with the real activity, the proxy and a GL runner. It
 * builds the singleton, then hands it to native code through JniHelper.prepared on the GL thread.
 * Each callback from a caller is wrapped, so the proxy may finish on any thread while the caller's
 * listener only runs through the GL runner. The class extends Activity but is built by its private
 * constructor; all work uses the activity held in the context field.
 */
package com.calratra.game.proxy;

import android.app.Activity;
import android.util.Log;
import android.widget.Toast;

public class GameProxyNativeStub extends Activity {

    /**
     * volatile for the double-checked locking in init.
     */
    private static volatile GameProxyNativeStub instance;

    private Activity context;

    private XinMeiGameProxy gameProxy;

    private XMGLThreadRunner glRunner;

    /**
     * Throws IllegalStateException until init has created the instance.
     */
    public static GameProxyNativeStub getInstance() {
        if (instance == null) {
            throw new IllegalStateException(
                    "get instance before init instance");
        }
        return instance;
    }

    /**
     * Only the first call has any effect; later calls, even with different arguments, are ignored,
     * including their glRunner.
     */
    public static void init(Activity context, XinMeiGameProxy gameProxy,
            XMGLThreadRunner glRunner) {
        if (instance == null) {
            synchronized (GameProxyNativeStub.class) {
                if (instance == null) {
                    instance = new GameProxyNativeStub(context, gameProxy,
                            glRunner);
                    // instance is assigned before this is posted, so the runnable hands native
                    // code the finished stub on the GL thread.
                    glRunner.runOnGLThread(new Runnable() {

                        @Override
                        public void run() {
                            JniHelper.prepared(instance);
                        }
                    });
                }
            }
        }
    }

    public Activity getCoco2dsActivity() {
        return context;
    }

    private GameProxyNativeStub(Activity context, XinMeiGameProxy gameProxy,
            XMGLThreadRunner glRunner) {
        this.context = context;
        this.gameProxy = gameProxy;
        Log.d("XM", "gameproxy: " + gameProxy);
        this.glRunner = glRunner;
    }

    public void setUserListener(final XMUserListener listener) {
        Log.d("XM", "gameproxy: " + this.gameProxy + " context:" + context
                + " listener:" + listener);
        // The wrapper re-posts each login event to the GL thread, so listener never runs on the
        // thread the user manager reports from.
        this.gameProxy.setUserListener(context, new XMUserListener() {

            @Override
            public void onLogout(final Object customParams) {
                glRunner.runOnGLThread(new Runnable() {

                    @Override
                    public void run() {
                        listener.onLogout(customParams);
                    }

                });
            }

            @Override
            public void onLoginSuccess(final XMUser user,
                    final Object customParams) {
                glRunner.runOnGLThread(new Runnable() {

                    @Override
                    public void run() {
                        listener.onLoginSuccess(user, customParams);
                    }

                });

            }

            @Override
            public void onLoginFailed(final String reason,
                    final Object customParams) {
                glRunner.runOnGLThread(new Runnable() {

                    @Override
                    public void run() {
                        listener.onLoginFailed(reason, customParams);
                    }

                });

            }

        });
    }

    /**
     * Posts nothing itself; any thread switch is left to the proxy.
     */
    public void login(String parma) {
        this.gameProxy.login(context, parma);
    }

    public void logout(String param) {
        this.gameProxy.logout(context, param);
    }

    /**
     * The unit price is in fen and is passed on unchanged; only the callback is wrapped so results
     * return on the GL thread.
     */
    public void charge(String itemName, int unitPrice, int defaultNumber,
            String callbackInfo, String callbackUrl, final PayCallBack callback) {
        this.gameProxy.charge(context,
                itemName,
                unitPrice,
                defaultNumber,
                callbackInfo,
                callbackUrl,
                new PayCallBack() {

                    @Override
                    public void onSuccess(final String sucessInfo) {
                        glRunner.runOnGLThread(new Runnable() {

                            @Override
                            public void run() {
                                callback.onSuccess(sucessInfo);
                            }

                        });
                    }

                    @Override
                    public void onFail(final String failInfo) {
                        glRunner.runOnGLThread(new Runnable() {

                            @Override
                            public void run() {
                                callback.onFail(failInfo);
                            }

                        });
                    }

                });
    }

    public void pay(final int amount, final String itemName, final int count,
            final String callbackInfo, final String callbackUrl,
            final PayCallBack callback) {
        // Unlike charge, pay switches to the UI thread itself before calling the proxy.
        this.context.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                Log.d("XM", "native call pay");
                gameProxy.pay(context,
                        amount,
                        itemName,
                        count,
                        callbackInfo,
                        callbackUrl,
                        new PayCallBack() {

                            @Override
                            public void onSuccess(final String sucessInfo) {
                                glRunner.runOnGLThread(new Runnable() {

                                    @Override
                                    public void run() {
                                        callback.onSuccess(sucessInfo);
                                    }

                                });
                            }

                            @Override
                            public void onFail(final String failInfo) {
                                glRunner.runOnGLThread(new Runnable() {

                                    @Override
                                    public void run() {
                                        callback.onFail(failInfo);
                                    }

                                });
                            }

                        });
            }

        });

    }

    public void exit(final XMExitCallback callback) {
        // Both exit outcomes are re-posted to the GL thread.
        gameProxy.exit(context, new XMExitCallback() {

            @Override
            public void onNo3rdExiterProvide() {
                glRunner.runOnGLThread(new Runnable() {

                    @Override
                    public void run() {
                        callback.onNo3rdExiterProvide();
                    }

                });
            }

            @Override
            public void onExit() {
                glRunner.runOnGLThread(new Runnable() {

                    @Override
                    public void run() {
                        callback.onExit();
                    }

                });
            }
        });
    }

    public void setXMRoleData(String roleId, String roleName,
            String roleLevel, String zoneId, String zoneName) {
        Log.d("XMJni", "setXMRoleData " + roleId + " " + roleName + " "
                + roleLevel + " " + zoneId + " " + zoneName);
        this.gameProxy.setXMRoleData(context, roleId, roleName, roleLevel,
                zoneId, zoneName);
    }

    public void setExtData(String json) {
        Log.d("XMJni", "setExtData " + json);
        this.gameProxy.setExtData(context, json);
    }

    /**
     * Reads a manifest meta-data value through the stored activity.
     */
    public String getAndroidManifestMeta(String name) {
        return XMUtils.getManifestMeta(context, name);
    }

    public void makeToast(String msg) {
        // Shows the toast on the calling thread without posting to the UI thread.
        Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
    }

    public void applicationDestroy() {
        // Tears down in lifecycle order on the UI thread: pause, stop, destroy, then application
        // destroy. The sequence is skipped if either field is null.
        context.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                if (gameProxy != null && context != null) {
                    gameProxy.onPause(context);
                    gameProxy.onStop(context);
                    gameProxy.onDestroy(context);
                    gameProxy.applicationDestroy(context);
                }

            }
        });

    }
    
    public XMGLThreadRunner getGLThread(){
    	return this.glRunner;
    }
}
