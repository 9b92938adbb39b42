/*
 * Stand-in for WeChat's old SDK (not served here). The WeChat app is a host this machine lacks;
 * the API talks to it as an app would: it asks the PackageManager for WeChat's package, hands a
 * request to WeChat in an Intent to that package, and turns the Intent that WeChat sends back into
 * a BaseResp (or a BaseReq) for the handler.
 */
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

public class WXAPIFactory {
    public static final String WECHAT_PACKAGE = "com.tencent.mm";
    public static final String ACTION_SEND = "com.tencent.mm.sdk.openapi.SEND";
    public static final String EXTRA_APP_ID = "wx_app_id";
    public static final String EXTRA_CALLER = "wx_caller";
    public static final String EXTRA_TRANSACTION = "wx_transaction";
    public static final String EXTRA_SCENE = "wx_scene";
    public static final String EXTRA_TITLE = "wx_title";
    public static final String EXTRA_DESCRIPTION = "wx_description";
    public static final String EXTRA_WEBPAGE_URL = "wx_webpage_url";
    public static final String EXTRA_ERR_CODE = "wx_err_code";

    /**
     * checkSignature is ignored. In WeChat's SDK, true has the API check the installed WeChat
     * app's signature before using it, while this stub accepts any package named com.tencent.mm.
     */
    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new WXAPI(context, appId);
    }

    private static class WXAPI implements IWXAPI {
        private final Context context;
        private String appId;

        WXAPI(Context context, String appId) {
            this.context = context;
            this.appId = appId;
        }

        @Override
        public boolean registerApp(String appId) {
            this.appId = appId;
            Log.i("WXAPI", "registerApp " + appId);
            return true;
        }

        @Override
        public boolean isWXAppInstalled() {
            return wechat() != null;
        }

        @SuppressWarnings("deprecation")
        @Override
        public int getWXAppSupportAPI() {
            PackageInfo wechat = wechat();
            return wechat == null ? 0 : wechat.versionCode;
        }

        private PackageInfo wechat() {
            try {
                return context.getPackageManager().getPackageInfo(WECHAT_PACKAGE, 0);
            } catch (PackageManager.NameNotFoundException e) {
                return null;
            }
        }

        @Override
        public boolean sendReq(BaseReq req) {
            if (!isWXAppInstalled()) {
                return false;
            }
            Intent intent = new Intent(ACTION_SEND).setPackage(WECHAT_PACKAGE)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .putExtra(EXTRA_APP_ID, appId)
                    .putExtra(EXTRA_CALLER, context.getPackageName())
                    .putExtra(EXTRA_TRANSACTION, req.transaction);
            if (req instanceof SendMessageToWX.Req) {
                SendMessageToWX.Req send = (SendMessageToWX.Req) req;
                intent.putExtra(EXTRA_SCENE, send.scene)
                        .putExtra(EXTRA_TITLE, send.message.title)
                        .putExtra(EXTRA_DESCRIPTION, send.message.description)
                        .putExtra(EXTRA_WEBPAGE_URL, send.message.mediaObject.webpageUrl);
            }
            context.startActivity(intent);
            return true;
        }

        @Override
        public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
            if (intent == null || !intent.hasExtra(EXTRA_TRANSACTION)) {
                return false;
            }
            if (intent.hasExtra(EXTRA_ERR_CODE)) {
                BaseResp resp = new BaseResp();
                resp.errCode = intent.getIntExtra(EXTRA_ERR_CODE, 0);
                resp.transaction = intent.getStringExtra(EXTRA_TRANSACTION);
                handler.onResp(resp);
            } else {
                BaseReq req = new BaseReq();
                req.transaction = intent.getStringExtra(EXTRA_TRANSACTION);
                handler.onReq(req);
            }
            return true;
        }
    }
}
