/*
 * Starts Herosgame through HerosgameHost and checks the log for each startup step: the native game
 * prepared with GameProxyNativeStub, the XM lines for applicationInit and onResume, and UC's
 * initSDK with cpId 70588 and gameId 722441.
 */
package org.cocos2dx.herosgame;

import static org.cocos2dx.herosgame.HerosgameHost.logged;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HerosgameStartTest {

    @Test
    public void herosgameComesUpAndTheNativeGameIsPrepared() {
        HerosgameHost.start();

        assertTrue(logged("game").get(0).startsWith("prepared com.calratra.game.proxy.GameProxyNativeStub@"));
        assertTrue(logged("XM").contains("CurrentActivity = org.cocos2dx.herosgame.Herosgame....applicationInit"));
        assertTrue(logged("XM").contains("CurrentActivity = org.cocos2dx.herosgame.Herosgame....onResume"));
        assertTrue(logged("UCGameSDK").contains("initSDK cpId=70588 gameId=722441 serverId=0 debugMode=false"));
    }
}
