/*
 * Stand-in for UC's game SDK, a sign-in and billing service that is not served and is not rebuilt
 * here. A call before init answers -10. Login succeeds with a session id made for that login.
 * exitSDK asks the player and answers -702 (exit) or -703 (cancel). pay bills nothing and answers
 * unpaid. The float button is a plain "UC" button on the activity; a click on it stands for a
 * logout from UC's own menu. notifyZone and submitExtendData keep and log what they get.
 */
package cn.uc.gamesdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import cn.uc.gamesdk.info.GameParamInfo;
import cn.uc.gamesdk.info.OrderInfo;
import cn.uc.gamesdk.info.PaymentInfo;

import java.util.UUID;

import org.json.JSONObject;

public class UCGameSDK {
    private static final String TAG = "UCGameSDK";
    private static final int NO_INIT = -10;
    private static final int SUCCESS = 0;
    private static final int LOGOUT = -11;
    private static final int UNPAID = -500;
    private static final int EXIT = -702;
    private static final int EXIT_CANCELLED = -703;

    static UCGameSDK sdk = new UCGameSDK();

    private boolean inited;
    private String sid;
    private UCCallbackListener<String> logoutListener;
    private Button floatButton;
    private String[] zone;
    private JSONObject extendData;

    protected UCGameSDK() {
    }

    public static UCGameSDK defaultSDK() {
        return sdk;
    }

    public void setLogoutNotifyListener(UCCallbackListener<String> listener) {
        this.logoutListener = listener;
    }

    public void initSDK(Context context, boolean debugMode, GameParamInfo params,
            UCCallbackListener<String> listener) {
        Log.i(TAG, "initSDK " + params + " debugMode=" + debugMode);
        inited = true;
        listener.callback(SUCCESS, "init success");
    }

    /**
     * Unlike UC's SDK, which shows its own sign-in screen, this signs in at once with no player
     * input and a sid that no UC server issued.
     */
    public void login(Activity activity, UCCallbackListener<String> listener) {
        if (!inited) {
            listener.callback(NO_INIT, "not inited");
            return;
        }
        sid = UUID.randomUUID().toString();
        Log.i(TAG, "login sid=" + sid);
        listener.callback(SUCCESS, "login success");
    }

    public String getSid() {
        return sid;
    }

    public void logout() {
        Log.i(TAG, "logout sid=" + sid);
        sid = null;
        if (logoutListener != null) {
            logoutListener.callback(LOGOUT, "logout success");
        }
    }

    public void exitSDK(Activity activity, final UCCallbackListener<String> listener) {
        if (!inited) {
            listener.callback(NO_INIT, "not inited");
            return;
        }
        new AlertDialog.Builder(activity)
                .setMessage("Exit the game?")
                .setPositiveButton("Exit", (dialog, which) -> listener.callback(EXIT, "exit"))
                .setNegativeButton("Cancel",
                        (dialog, which) -> listener.callback(EXIT_CANCELLED, "cancel"))
                .show();
    }

    public void pay(Context context, PaymentInfo payment, UCCallbackListener<OrderInfo> listener)
            throws UCCallbackListenerNullException {
        if (listener == null) {
            throw new UCCallbackListenerNullException();
        }
        if (!inited) {
            listener.callback(NO_INIT, null);
            return;
        }
        Log.i(TAG, "pay " + payment);
        listener.callback(UNPAID, null);
    }

    public void createFloatButton(Activity activity) {
        floatButton = new Button(activity);
        floatButton.setText("UC");
        floatButton.setVisibility(View.GONE);
        floatButton.setOnClickListener(view -> logout());
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(floatButton,
                new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void showFloatButton(Activity activity, boolean visible) {
        if (floatButton != null) {
            floatButton.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    public void destoryFloatButton(Activity activity) {
        if (floatButton != null) {
            ((ViewGroup) floatButton.getParent()).removeView(floatButton);
            floatButton = null;
        }
    }

    public void notifyZone(String roleName, String zoneId, String partyName) {
        zone = new String[] {roleName, zoneId, partyName};
        Log.i(TAG, "notifyZone roleName=" + roleName + " zoneId=" + zoneId + " partyName=" + partyName);
    }

    public void submitExtendData(String type, JSONObject data) {
        extendData = data;
        Log.i(TAG, "submitExtendData " + type + " " + data);
    }
}
