/*
 * The host's part: Android runs here as Robolectric. run() starts Herosgame (created, started,
 * resumed), lets the main looper and the GL thread run, and prints the app's log to standard
 * output. The tests start the game through start().
 */
package org.cocos2dx.herosgame;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.calratra.game.proxy.GameProxyNativeStub;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class HerosgameHost {

    @Test
    public void run() {
        ShadowLog.stream = System.out;
        start();
    }

    public static Herosgame start() {
        Herosgame game = Robolectric.buildActivity(Herosgame.class).create().start().resume().get();
        settle();
        return game;
    }

    /** Lets the main looper and the GL thread run what each hands the other. */
    public static void settle() {
        for (int round = 0; round < 3; round++) {
            shadowOf(Looper.getMainLooper()).idle();
            CountDownLatch done = new CountDownLatch(1);
            GameProxyNativeStub.getInstance().getGLThread().runOnGLThread(done::countDown);
            try {
                done.await(10, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Waits up to five seconds for condition to hold. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int wait = 0; wait < 50 && !condition.getAsBoolean(); wait++) {
            Thread.sleep(100);
        }
    }

    /** The messages that the app logged under tag. */
    public static List<String> logged(String tag) {
        List<String> messages = new ArrayList<String>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }
}
