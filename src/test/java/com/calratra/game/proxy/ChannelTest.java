/*
 * Drives GameProxyNativeStub the way the native game would, on a Robolectric-hosted game activity,
 * and uses Recorder to take the game's callbacks. Each test resets the UC SDK and then starts the
 * host. Results are read from recorded events, each tagged with the thread it arrived on, and from
 * log lines filtered by tag. Tests call settle() before checking answers that come back on the GL
 * thread.
 */
package com.calratra.game.proxy;

import static org.cocos2dx.herosgame.HerosgameHost.logged;
import static org.cocos2dx.herosgame.HerosgameHost.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import cn.uc.gamesdk.PaidUCGameSDK;
import cn.uc.gamesdk.UCGameSDK;

import java.util.Arrays;
import java.util.Collections;

import org.cocos2dx.herosgame.HerosgameHost;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** The native game's calls into its channel, UC, played through GameProxyNativeStub. */
@RunWith(RobolectricTestRunner.class)
public class ChannelTest {
    private final Recorder game = new Recorder();
    private GameProxyNativeStub stub;

    @Before
    public void freshUC() {
        // Runs before every test so that an install or cancelLogins from an earlier test cannot
        // carry over; the new SDK starts uninited.
        PaidUCGameSDK.reset();
    }

    /**
     * Order matters: the host must be started before the stub instance is fetched, and logs are
     * cleared last so that startup init lines don't count in later log checks.
     */
    private void start() {
        HerosgameHost.start();
        stub = GameProxyNativeStub.getInstance();
        stub.setUserListener(game);
        ShadowLog.clear();
    }

    /** UC's float button, the last one made on the game's activity. */
    private Button floatButton() {
        ViewGroup content = stub.getCoco2dsActivity().findViewById(android.R.id.content);
        // The scan goes from the last child backward so the newest button wins; it returns null
        // when the content view holds no Button.
        for (int index = content.getChildCount() - 1; index >= 0; index--) {
            if (content.getChildAt(index) instanceof Button) {
                return (Button) content.getChildAt(index);
            }
        }
        return null;
    }

    @Test
    public void loginTellsTheGameOnTheGLThreadWithUCsSidAndShowsTheFloatButton() {
        start();
        stub.login("param-1");
        settle();

        String sid = UCGameSDK.defaultSDK().getSid();
        // Recorder prints channel then token, so UC's sid is expected to be the user's token and
        // "UC" the channel id.
        assertEquals(Arrays.asList("login UC " + sid + " param-1 @GLThread"), game.events);
        assertFalse(XMEnvironment.getInstance().isDevEnvironment());
        assertEquals("UC", floatButton().getText());
        assertEquals(View.VISIBLE, floatButton().getVisibility());

        // A click on the float button should cause a logout that carries the last login's custom
        // param, param-1.
        floatButton().performClick();
        settle();
        assertEquals("logout param-1 @GLThread", game.events.get(1));
    }

    @Test
    public void cancelledLoginTellsTheGameItFailed() {
        start();
        // Replaces the SDK after start; its login answers -600, and the game is expected to get
        // one loginFailed with "fail" and its own param.
        PaidUCGameSDK.cancelLogins();
        stub.login("param-3");
        settle();
        assertEquals(Arrays.asList("loginFailed fail param-3 @GLThread"), game.events);
    }

    private void startWithoutNetwork() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, checkNetwork takes its toast branch during start, so UC is not
        // inited.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        start();
    }

    private long ucInits() {
        // Counts initSDK log lines; start clears the log, so only inits that happen after start
        // are counted.
        return logged("UCGameSDK").stream().filter(message -> message.startsWith("initSDK")).count();
    }

    @Test
    public void withoutNetworkUCIsNotInitedAndTheFirstLoginInitsIt() {
        startWithoutNetwork();
        assertEquals("网络未连接，请检查网络设置", ShadowToast.getTextOfLatestToast());
        assertEquals(0, ucInits());

        // First login: UC gets inited (count 1) but the game hears nothing; only the second login
        // produces a success event.
        stub.login("first");
        settle();
        assertEquals(Collections.emptyList(), game.events);
        assertEquals(1, ucInits());
        stub.login("second");
        settle();
        assertEquals(Arrays.asList("login UC " + UCGameSDK.defaultSDK().getSid() + " second @GLThread"),
                game.events);
    }

    @Test
    public void payBeforeUCInitStartsUCsLogin() {
        startWithoutNetwork();
        // Before init, pay is expected to start UC's init and login rather than pay, so no pay
        // event is recorded.
        stub.pay(100, "gold", 65, "order-1", "http://pay.example/notify", game);
        settle();
        assertEquals(1, ucInits());
        assertEquals(Collections.emptyList(), game.events);
    }

    @Test
    public void logoutAsksThePlayerAndCancelLeavesTheGameRunning() {
        start();
        stub.logout("param-2");
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());

        // The negative button leaves the game running: no logout event, and the activity is not
        // finishing.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        settle();
        assertEquals(Collections.emptyList(), game.events);
        assertFalse(stub.getCoco2dsActivity().isFinishing());
    }

    @Test
    public void payGivesUCTheOrderAndTellsTheGameOnlyWhenPaid() {
        start();
        // The 65 passed here is expected to reach UC as amount=6.5; the reset SDK never calls
        // back, so no event is recorded.
        stub.pay(100, "gold", 65, "order-7", "http://pay.example/notify", game);
        settle();
        assertTrue(logged("UCGameSDK").contains(
                "pay customInfo=uc_xingtian transactionNumCP=order-7 amount=6.5 notifyUrl=http://pay.example/notify"));
        assertEquals(Collections.emptyList(), game.events);

        // From here on, pay answers code 0, and the game receives exactly one paid event.
        PaidUCGameSDK.install();
        stub.pay(100, "gold", 65, "order-8", "http://pay.example/notify", game);
        settle();
        assertEquals(Arrays.asList("paid  @GLThread"), game.events);
    }

    @Test
    public void chargeGivesUCUnitPriceTimesAmountInYuanAndTellsTheGameWhenPaid() {
        start();
        // Unit price times count: 1250 × 3 = 3750, logged as 37.5, so the total is sent in
        // hundredths.
        stub.charge("shield", 1250, 3, "order-9", "http://pay.example/notify", game);
        settle();
        assertTrue(logged("UCGameSDK").contains(
                "pay customInfo=uc_xingtian transactionNumCP=order-9 amount=37.5 notifyUrl=http://pay.example/notify"));
        assertEquals(Collections.emptyList(), game.events);

        PaidUCGameSDK.install();
        stub.charge("sword", 600, 2, "order-10", "http://pay.example/notify", game);
        settle();
        assertEquals(Arrays.asList("paid  @GLThread"), game.events);
    }

    @Test
    public void exitShowsUCsExitFlowAndTellsTheGameOnTheGLThread() {
        start();
        // Both callbacks are expected to get onExit: the Recorder records "exit", and the native
        // impl logs xmExitCallBackOnExit.
        stub.exit(game);
        stub.exit(new XMExitCallbackNativeImpl());
        settle();
        assertEquals(Arrays.asList("exit @GLThread"), game.events);
        assertTrue(logged("game").contains("xmExitCallBackOnExit"));

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        // UC's exit dialog is still showing, and its positive button finishes the activity.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();
        assertTrue(stub.getCoco2dsActivity().isFinishing());
    }

    @Test
    public void extDataTellsUCTheZoneAndTheRole() {
        start();
        // For an enterServer message UC should get notifyZone and then loginGameRole data with
        // only five fields in a fixed order; balance and partyName are left out of the second.
        stub.setExtData("{\"_id\":\"enterServer\",\"zoneName\":\"Zone 3\",\"roleId\":\"r9\","
                + "\"roleName\":\"Hero\",\"roleLevel\":\"12\",\"zoneId\":\"3\",\"balance\":\"50\","
                + "\"partyName\":\"Guild\"}");
        assertTrue(logged("UCGameSDK").contains("notifyZone roleName=Hero zoneId=3 partyName=Guild"));
        assertTrue(logged("UCGameSDK").contains("submitExtendData loginGameRole {\"roleId\":\"r9\","
                + "\"roleName\":\"Hero\",\"roleLevel\":\"12\",\"zoneId\":\"3\",\"zoneName\":\"Zone 3\"}"));

        ShadowLog.clear();
        // Text that is not JSON should reach UC with no calls and should throw nothing.
        new XMExtDataListenerImpl().setExtData(stub.getCoco2dsActivity(), "not json");
        assertEquals(Collections.emptyList(), logged("UCGameSDK"));
    }

    @Test
    public void manifestMetaToastAndRoleData() {
        start();
        assertEquals("UC", stub.getAndroidManifestMeta("XM_CHANNEL"));
        // A missing meta key comes back as null through XMUtils's no-value path.
        assertNull(stub.getAndroidManifestMeta("NO_SUCH_META"));

        stub.makeToast("hello");
        assertEquals("hello", ShadowToast.getTextOfLatestToast());

        GameProxy.getInstance().setXMRoleDataListener(game);
        stub.setXMRoleData("r1", "Hero", "7", "2", "Zone 2");
        // Role data reaches the listener on the caller's thread, not the GL thread, unlike the
        // stub's other callbacks.
        assertEquals(Arrays.asList("role r1 Hero 7 2 Zone 2 @" + Thread.currentThread().getName()),
                game.events);
    }

    @Test
    public void releaseResourceReachesTheStatStubAndDestroysTheFloatButton() {
        start();
        stub.login("param-3");
        settle();
        ShadowLog.clear();
        Button button = floatButton();
        Activity activity = stub.getCoco2dsActivity();

        // After a login the float button exists. Release should log pause, stop, destroy and
        // applicationDestroy in order for the current activity, then detach the button.
        new XMNativeApplicationDestroy().releaseResource();
        String name = activity.getClass().getName();
        assertEquals(Arrays.asList("CurrentActivity = " + name + "....onPause", "doOnPause",
                "CurrentActivity = " + name + "....onStop", "doOnStop",
                "CurrentActivity = " + name + "....onDestroy", "doOnDestroy",
                "CurrentActivity = " + name + "....applicationDestroy"), logged("XM"));
        assertNull(button.getParent());
    }
}
