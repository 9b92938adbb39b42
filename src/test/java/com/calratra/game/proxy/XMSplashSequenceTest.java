/*
 * Plays two XMResSplash splashes through an XMSplashSequence on the started game activity and
 * checks that they show in turn. Each background goes in at the root's first free index, and the
 * first image comes from its resource id. Moving the main looper on by SHOW_MILLIS swaps the first
 * splash for the second. After the second interval the listener has run once and the root is back
 * to its starting child count. An empty sequence calls its listener at once.
 */
package com.calratra.game.proxy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.mitalor.uc.R;

import java.time.Duration;

import org.cocos2dx.herosgame.Herosgame;
import org.cocos2dx.herosgame.HerosgameHost;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class XMSplashSequenceTest {

    @Test
    public void splashesShowInTurnThenTheListenerIsCalledOnce() {
        Herosgame game = HerosgameHost.start();
        ViewGroup root = game.findViewById(android.R.id.content);
        // The child count before play gives the index where each splash should appear, whatever
        // the activity already holds.
        int views = root.getChildCount();
        ImageView firstImage = new ImageView(game);
        FrameLayout first = new FrameLayout(game);
        first.addView(firstImage);
        ImageView secondImage = new ImageView(game);
        FrameLayout second = new FrameLayout(game);
        second.addView(secondImage);
        XMSplashSequence sequence = new XMSplashSequence();
        sequence.addSplash(new XMResSplash(first, firstImage, R.drawable.icon));
        sequence.addSplash(new XMResSplash(second, secondImage, android.R.drawable.star_on));
        int[] finished = {0};

        sequence.play(game, () -> finished[0]++);
        assertSame(first, root.getChildAt(views));
        assertEquals(R.drawable.icon, shadowOf(firstImage.getDrawable()).getCreatedFromResId());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(XMBaseImageSplash.SHOW_MILLIS));
        assertSame(second, root.getChildAt(views));
        // The count is one above the start, so the first background was removed before the second
        // was added.
        assertEquals(views + 1, root.getChildCount());
        assertEquals(0, finished[0]);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(XMBaseImageSplash.SHOW_MILLIS));
        assertEquals(1, finished[0]);
        assertEquals(views, root.getChildCount());

        // With no splashes the listener runs right away, with no looper time needed, which takes
        // the count from 1 to 2.
        new XMSplashSequence().play(game, () -> finished[0]++);
        assertEquals(2, finished[0]);
    }
}
