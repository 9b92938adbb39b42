/*
 * Implements the game-facing proxy by forwarding each call to one of several pluggable
 * collaborators: a loginer for the old login API, a user manager for the new one, a charger for
 * purchases, an activity stub for lifecycle hooks, an exiter and an extra-data listener. The
 * deprecated charge and pay overloads convert their arguments step by step until they reach the
 * two non-deprecated ones. Those build parameter objects priced in fen and post the charger call
 * to the UI thread. Two flags record which login API has been used, so the old and new APIs cannot
 * be mixed within one instance.
 */
package com.calratra.game.proxy;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.util.Log;

import java.math.BigDecimal;

/**
 * 1,不要随便传null到构造器或各种方法中，否则会导致通用方法失效，如果要禁用某项功能 <br>
 * 可以传入Empty或Dummy对象，这些对象可以吧行为都禁用掉 <br>
 *
 */
public class CommonGameProxy implements XinMeiGameProxy {

    /**
     * Target of the deprecated login and relogin calls; the new API goes through manager instead.
     */
    private XMLoginer loginer;

    /**
     * Set by the deprecated login or relogin; once true, the new login and logout throw
     * IllegalStateException. Nothing resets it, so the choice lasts for the life of the instance.
     */
    private boolean loginApiOldCalled = false;

    /**
     * Counterpart flag set by the new login and logout; once true, the deprecated login and
     * relogin throw.
     */
    private boolean loginApiNewCalled = false;

    /**
     * No constructor sets this, so setXMUserManager must run before the new login, logout or
     * setUserListener, which all dereference it.
     */
    private XMUserManager manager;

    /**
     * Stays null until setXMRoleDataListener is called; setXMRoleData does nothing while it is
     * null.
     */
    private XMRoleDataListener roleDataListener;

    /**
     * Receives every charge and pay request that reaches the two non-deprecated methods, always on
     * the UI thread.
     */
    public XMCharger charger;

    /**
     * Receives each lifecycle hook unchanged; the proxy adds no logic of its own around them.
     */
    private XMActivityStub stub;

    /**
     * Called only from exit, and only on the UI thread.
     */
    private XMExiter exiter;

    private XMExtDataListener extListener;

    public void setXMUserManager(XMUserManager manager) {
        this.manager = manager;
    }

    protected void setXMLoginer(XMLoginer loginer) {
        this.loginer = loginer;
    }

    protected void setXMCharger(XMCharger charger) {
        this.charger = charger;
    }

    /**
     * Defaults to a statistics activity stub and an empty extra-data listener, then chains through
     * the four-argument overload, which adds the empty exiter.
     */
    CommonGameProxy(XMLoginer loginer, XMCharger charger) {
        this(loginer, charger, new XMStatActivityStub(),
                new XMEmptyExtDataListener());
    }

    CommonGameProxy(XMLoginer loginer, XMCharger charger, XMActivityStub stub) {
        this(loginer, charger, stub, new EmptyXMExiter(),
                new XMEmptyExtDataListener());
    }

    CommonGameProxy(XMLoginer loginer, XMCharger charger, XMActivityStub stub,
            XMExtDataListener extListener) {
        this(loginer, charger, stub, new EmptyXMExiter(), extListener);
    }

    CommonGameProxy(XMLoginer loginer, XMCharger charger, XMActivityStub stub,
            XMExiter exiter) {
        this(loginer, charger, stub, exiter, new XMEmptyExtDataListener());
    }

    /**
     * Every other constructor ends here; it only stores the references and does no null checks.
     */
    CommonGameProxy(XMLoginer loginer, XMCharger charger, XMActivityStub stub,
            XMExiter exiter, XMExtDataListener extListener) {
        this.loginer = loginer;
        this.charger = charger;
        this.stub = stub;
        this.exiter = exiter;
        this.extListener = extListener;
    }

    @Override
    @Deprecated
    public void login(Activity context, XMLoginCallBack loginCallBack) {
        Log.e("XM", "Login called");
        // Rejects a switch from the new API. The check runs before the flag is set, so repeated
        // old-style calls pass.
        if (this.loginApiNewCalled) {
            throw new IllegalStateException(
                    "mix use of new and old login api!!!!!!!!!");
        }
        this.loginApiOldCalled = true;
        // Runs before the loginer call, so a debuggable build is switched to the dev environment
        // before login starts.
        detectEnvironment(context);
        loginer.login(context, loginCallBack, XMUtils.getChannel(context));
    }

    @Override
    @Deprecated
    public String getBBSURL() {
        return "http://bbs.forum.example/viewforum.php?f=15";
    }

    @Override
    @Deprecated
    public void relogin(Activity context, XMLoginCallBack loginCallBack) {
        Log.e("XM", "reLogin called");
        if (this.loginApiNewCalled) {
            throw new IllegalStateException(
                    "mix use of new and old login api!!!!!!!!!");
        }
        this.loginApiOldCalled = true;
        // Unlike login, relogin does not call detectEnvironment.
        loginer.relogin(context, loginCallBack, XMUtils.getChannel(context));
    }

    @Override
    @Deprecated
    public void charge(Context context, String chargeID, String chargeName,
            String chargeDesc, String itemName, float unitPrice,
            String callBackInfo, PayCallBack payCallBack) {
        // Uses the package name as the game name and defers to the nine-argument overload.
        this.charge(context, chargeID, chargeName, chargeDesc, itemName,
                unitPrice, callBackInfo, payCallBack,
                XMUtils.getPackageName(context));
    }

    @Override
    @Deprecated
    public void charge(Context context, String chargeID, String chargeName,
            String chargeDesc, String itemName, float unitPrice,
            String callBackInfo, PayCallBack payCallBack, String gameName) {
        // Only itemName, the price, callBackInfo and payCallBack are forwarded; the charge id,
        // name, description and game name are dropped. The float price goes through BigDecimal and
        // XMMoney to a fen count, which intValue truncates. The default amount is fixed at 30 and
        // no callback URL is passed.
        this.charge(context, itemName,
                XMMoney.createFromRMBYuan(new BigDecimal(unitPrice))
                        .valueOfRMBFen().intValue(), 30, callBackInfo, null,
                payCallBack);
    }

    @Override
    public void onCreate(Activity context) {
        // Each lifecycle method forwards straight to the stub on the calling thread.
        stub.onCreate(context);
    }

    @Override
    public void onStop(Activity context) {
        stub.onStop(context);

    }

    @Override
    public void onResume(Activity context) {
        stub.onResume(context);

    }

    @Override
    public void onPause(Activity context) {
        stub.onPause(context);
    }

    @Override
    public void onRestart(Activity context) {
        stub.onRestart(context);
    }

    @Override
    public void onDestroy(Activity context) {
        stub.onDestroy(context);
    }

    @Override
    public void applicationInit(Activity context) {
        stub.applicationInit(context);
    }

    @Override
    public void applicationDestroy(Activity context) {
        stub.applicationDestroy(context);
    }

    @Override
    public void onActivityResult(Activity context, int requestCode,
            int resultCode, Intent data) {
        this.stub.onActivityResult(context, requestCode, resultCode, data);
    }

    @Override
    @Deprecated
    public void charge(Context context, String itemName, BigDecimal unitPrice,
            int amount, String callBackInfo, PayCallBack payCallBack) {
        // Converts yuan to fen by multiplying by 100. intValue truncates toward zero, so 6.5 gives
        // 650 and 0.999 gives 99. No callback URL is passed.
        this.charge(
                context,
                itemName,
                unitPrice.multiply(new BigDecimal(100)).intValue(),
                amount,
                callBackInfo,
                null,
                payCallBack);
    }

    @Override
    @Deprecated
    public void charge(Context context, String itemName, float unitPrice,
            String callBackInfo, PayCallBack payCallBack) {
        // Supplies a fixed charge id and a placeholder name and description, then takes the
        // nine-argument path, where these are dropped again.
        this.charge(context, "1015", "default charge item name",
                "default charge item des ", itemName, unitPrice, callBackInfo,
                payCallBack, XMUtils.getPackageName(context));
    }

    @Override
    public void exit(Activity activity, XMExitCallback callback) {
        // The exiter is always called on the UI thread, whatever thread exit is called from.
        activity.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                exiter.exit(activity, callback);
            }
        });
    }

    @Override
    public void login(final Activity context, final Object customParams) {
        Log.d("XM", "common gameproxy login");
        // Mirror of the check in the deprecated login: the new API is refused once the old one has
        // been used.
        if (this.loginApiOldCalled) {
            throw new IllegalStateException(
                    "mix use of new and old login api!!!!!!!!!");
        }
        this.loginApiNewCalled = true;
        detectEnvironment(context);
        // Only the manager call is posted to the UI thread; setting the flag and detecting the
        // environment happen synchronously on the caller's thread.
        context.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                manager.login(context, XMUtils.getChannel(context),
                        customParams);
            }
        });
    }

    @Override
    public void logout(final Activity context, final Object customParams) {
        if (this.loginApiOldCalled) {
            throw new IllegalStateException(
                    "mix use of new and old login api!!!!!!!!!");
        }
        // Logout also counts as using the new API, so calling it first locks out the old login and
        // relogin.
        this.loginApiNewCalled = true;
        context.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                manager.logout(context, XMUtils.getChannel(context),
                        customParams);
            }
        });
    }

    @Override
    public void setUserListener(Activity context, XMUserListener listener) {
        manager.setUserListener(context, listener);
    }

    @Override
    public void setXMRoleDataListener(XMRoleDataListener listener) {
        this.roleDataListener = listener;
        // Dereferences listener, so passing null throws NullPointerException instead of clearing
        // the listener.
        Log.i("XM", "listener=" + listener.toString());
    }

    @Override
    public void setXMRoleData(Context context, String roleId, String roleName,
            String roleLevel, String zoneId, String zoneName) {
        // Role data that arrives before a listener is registered is discarded, not queued.
        if (this.roleDataListener != null) {
            Log.i("XM", "RoleInfo { roleId=" + roleId + ",roleName="
                    + roleName + ",roleLevel=" + roleLevel + ",zoneId="
                    + zoneId + ",zoneName=" + zoneName + " }");
            Log.i("XM", "roleDataListener=" + roleDataListener.toString());
            Log.i("XM", "roleDataListener="
                    + this.roleDataListener.getClass().getName());

            this.roleDataListener.setXMRoleData(context, roleId, roleName,
                    roleLevel, zoneId, zoneName);

            Log.i("XM", "set RoleInfo End");
        }
    }

    @Override
    public void setExtData(Activity activity, String ext) {
        this.extListener.setExtData(activity, ext);
    }

    private void detectEnvironment(Context context) {

        // Tests the FLAG_DEBUGGABLE bit of the app's own manifest flags. Release builds leave the
        // environment untouched, and nothing here switches it back.
        if ((context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            XMEnvironment.getInstance().setToDevEnvironment();
        }
    }

    @Override
    @Deprecated
    public void pay(Context context, BigDecimal amount, String unitName,
            int count, String callBackInfo, PayCallBack payCallBack) {
        // Same yuan-to-fen conversion as the BigDecimal charge overload, so 12.34 becomes 1234; no
        // callback URL is passed.
        this.pay(context,
                amount.multiply(new BigDecimal(100)).intValue(),
                unitName,
                count,
                callBackInfo,
                null,
                payCallBack);
    }

    @Override
    public void charge(final Context context, final String itemName,
            int unitPrice, int defaultAmount, final String callBackInfo,
            String callbackUrl, PayCallBack payCallBack) {
        // Currency whose unit value is one yuan, so XMChargeParams can express the fen price in
        // yuan.
        final XMCurrency rmbCurrency = new XMCurrency("人民币", "元",
                XMMoney.createFromRMBYuan(new BigDecimal(1)));
        // unitPrice is taken as fen. The fixed charge id 1015 is used, itemName fills the charge
        // name, description and item name, and the package name is left empty.
        final XMChargeParams params = new XMChargeParams(
                callBackInfo,
                XMMoney.createFromRMBFen(new BigDecimal(unitPrice)),
                1015,
                itemName,
                itemName,
                itemName,
                XMUtils.getChannel(context),
                "",
                callbackUrl,
                payCallBack,
                rmbCurrency);
        // The amount is not a constructor argument, so it must be set here before the params reach
        // the charger. The cast that follows requires context to be an Activity and throws
        // ClassCastException otherwise.
        params.setAmmount(defaultAmount);
        ((Activity) context).runOnUiThread(new Runnable() {

            @Override
            public void run() {
                charger.charge(context, params);
            }
        });
    }

    @Override
    public void pay(Context context, int amount, String unitName, int count,
            String callBackInfo, String callbackUrl, PayCallBack payCallBack) {
        // Every argument is logged first; the UI-thread post below then needs context to be an
        // Activity.
        Log.d("XM", "pay context: " + context);
        Log.d("XM", "pay amount: " + amount);
        Log.d("XM", "pay unitName: " + unitName);
        Log.d("XM", "pay count: " + count);
        Log.d("XM", "pay callBackInfo: " + callBackInfo);
        Log.d("XM", "pay callbackUrl: " + callbackUrl);
        Log.d("XM", "pay payCallBack: " + payCallBack);

        ((Activity) context).runOnUiThread(new Runnable() {

            @Override
            public void run() {
                // XMPayParams is built inside the runnable, so on the UI thread; amount is read as
                // fen.
                charger.pay(context, new XMPayParams(
                        XMMoney.createFromRMBFen(new BigDecimal(amount)),
                        unitName,
                        count,
                        callBackInfo,
                        callbackUrl,
                        payCallBack,
                        XMUtils.getChannel(context)));
            }
        });
    }

    @Override
    public void onNewIntent(Intent intent) {
        stub.onNewIntent(intent);

    }

}
