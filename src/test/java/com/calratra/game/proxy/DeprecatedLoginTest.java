/*
 * Checks the old two-argument login path. With no third-party provider, login and relogin each
 * answer onNo3rdLoginProvided at once on the calling thread. Once that path has been used, the
 * native stub's login throws IllegalStateException, so the old and new logins cannot be mixed in
 * one run.
 */
package com.calratra.game.proxy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.util.Arrays;

import org.cocos2dx.herosgame.Herosgame;
import org.cocos2dx.herosgame.HerosgameHost;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DeprecatedLoginTest {

    @Test
    @SuppressWarnings("deprecation")
    public void oldLoginHasNoProviderAndCannotBeMixedWithTheNewOne() {
        Herosgame game = HerosgameHost.start();
        Recorder callback = new Recorder();
        XinMeiGameProxy proxy = GameProxy.getInstance();

        proxy.login(game, (XMLoginCallBack) callback);
        proxy.relogin(game, callback);
        String thread = Thread.currentThread().getName();
        assertEquals(Arrays.asList("no3rdLogin @" + thread, "no3rdLogin @" + thread), callback.events);

        assertThrows(IllegalStateException.class,
                () -> GameProxyNativeStub.getInstance().login("param"));
    }
}
