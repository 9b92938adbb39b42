/*
 * Checks WeChat sharing from the game under Robolectric. installWeChat registers a WeChat package
 * of a chosen version with the shadow package manager. sentToWeChat takes the next started
 * activity and checks that it targets WeChat. replyFromWeChat creates WXEntryActivity from an
 * intent carrying a transaction and an error code. Lua learns results through logged
 * Cocos2dxLuaJavaBridge calls that carry the share's id and a status word.
 */
package com.mitalor.uc;

import static org.cocos2dx.herosgame.HerosgameHost.logged;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import com.tencent.mm.sdk.openapi.BaseResp;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.util.Arrays;
import java.util.Collections;

import org.cocos2dx.herosgame.Herosgame;
import org.cocos2dx.herosgame.HerosgameHost;
import org.cocos2dx.herosgame.WXmanager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {
    /**
     * Expected as the webpage URL of every shared message, whether sent by WXEntryActivity or
     * WXmanager.
     */
    private static final String PAGE = "http://android.myapp.com/myapp/detail.htm?apkName=com.tencent.tmgp.jjzs";

    @SuppressWarnings("deprecation")
    private static void installWeChat(int version) {
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = WXAPIFactory.WECHAT_PACKAGE;
        wechat.versionCode = version;
        wechat.applicationInfo = new ApplicationInfo();
        wechat.applicationInfo.packageName = WXAPIFactory.WECHAT_PACKAGE;
        // Registering the package is what turns WeChat from missing into installed for the share
        // calls that follow.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wechat);
    }

    private static Intent sentToWeChat() {
        Intent sent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WXAPIFactory.WECHAT_PACKAGE, sent.getPackage());
        return sent;
    }

    private static WXEntryActivity replyFromWeChat(int errCode) {
        Intent reply = new Intent(RuntimeEnvironment.getApplication(), WXEntryActivity.class)
                .putExtra(WXAPIFactory.EXTRA_TRANSACTION, "1")
                .putExtra(WXAPIFactory.EXTRA_ERR_CODE, errCode);
        return Robolectric.buildActivity(WXEntryActivity.class, reply).create().get();
    }

    @Test
    public void sharingNeedsARecentEnoughWeChat() {
        WXEntryActivity.regToWX(HerosgameHost.start());
        // WeChat is not installed yet, so id 11 is answered "uninstall"; with version 0x21020000
        // installed, id 12 is answered "unsupportedversion".
        WXEntryActivity.sendMsgToFriend("Heroes", "Join me", 0, 11);
        installWeChat(0x21020000);
        WXEntryActivity.sendMsgToTimeLine("Heroes", "Join me", 0, 12);

        assertEquals(Arrays.asList("callLuaFunctionWithString 11 uninstall",
                "callLuaFunctionWithString 12 unsupportedversion"), logged("Cocos2dxLuaJavaBridge"));
    }

    @Test
    public void sharingHandsTheMessageToWeChat() {
        installWeChat(0x21020001);
        WXEntryActivity.regToWX(HerosgameHost.start());
        WXEntryActivity.sendMsgToFriend("Heroes", "Join me", 0, 13);
        Intent friend = sentToWeChat();
        // Scene 0 marks a friend share and scene 1 a timeline share.
        assertEquals(0, friend.getIntExtra(WXAPIFactory.EXTRA_SCENE, -1));
        assertEquals("Heroes", friend.getStringExtra(WXAPIFactory.EXTRA_TITLE));
        assertEquals("Join me", friend.getStringExtra(WXAPIFactory.EXTRA_DESCRIPTION));
        assertEquals(PAGE, friend.getStringExtra(WXAPIFactory.EXTRA_WEBPAGE_URL));
        // Reusing id 13 is harmless here: no reply comes back, so Lua is not called at all.
        WXEntryActivity.sendMsgToTimeLine("Heroes 2", "Join us", 0, 13);
        Intent timeline = sentToWeChat();
        assertEquals(1, timeline.getIntExtra(WXAPIFactory.EXTRA_SCENE, -1));
        assertEquals("Heroes 2", timeline.getStringExtra(WXAPIFactory.EXTRA_TITLE));
        assertEquals(Collections.emptyList(), logged("Cocos2dxLuaJavaBridge"));
    }

    @Test
    public void weChatsReplyAnswersLuaOnceAndFinishes() {
        installWeChat(0x21020001);
        WXEntryActivity.regToWX(HerosgameHost.start());
        WXEntryActivity.sendMsgToFriend("Heroes", "Join me", 0, 14);

        // Each reply finishes the entry activity, but only the first OK reply answers Lua; the
        // second OK adds nothing.
        assertTrue(replyFromWeChat(BaseResp.ErrCode.ERR_OK).isFinishing());
        assertTrue(replyFromWeChat(BaseResp.ErrCode.ERR_OK).isFinishing());
        WXEntryActivity.sendMsgToFriend("Heroes", "Join me", 0, 15);
        // After a fresh share with id 15, neither the cancel nor the auth-denied reply adds a Lua
        // call.
        assertTrue(replyFromWeChat(BaseResp.ErrCode.ERR_USER_CANCEL).isFinishing());
        assertTrue(replyFromWeChat(BaseResp.ErrCode.ERR_AUTH_DENIED).isFinishing());

        assertEquals(Arrays.asList("callLuaFunctionWithString 14 success"), logged("Cocos2dxLuaJavaBridge"));
    }

    @Test
    public void wxManagerSharesToTheTimeline() {
        installWeChat(0x21020001);
        HerosgameHost.start();
        // The app id given here is expected back as the intent's app id, and shareToWeixin is
        // expected to use the timeline scene.
        WXmanager.registerWeixin("wx-app");
        WXmanager.shareToWeixin();

        Intent timeline = sentToWeChat();
        assertEquals(1, timeline.getIntExtra(WXAPIFactory.EXTRA_SCENE, -1));
        assertEquals("wx-app", timeline.getStringExtra(WXAPIFactory.EXTRA_APP_ID));
        assertEquals(PAGE, timeline.getStringExtra(WXAPIFactory.EXTRA_WEBPAGE_URL));
    }
}
