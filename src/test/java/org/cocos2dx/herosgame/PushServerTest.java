/*
 * Starts Herosgame, runs the PushServer it started, and checks which queued messages become
 * notifications. A message added with true is posted at its time, and one added with false is not.
 * A later add for the same id replaces the earlier one. Nothing is posted while
 * setNotificate(false) holds or after the service is destroyed. Some messages are added before the
 * service is created, so they must wait for it.
 */
package org.cocos2dx.herosgame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowNotificationManager;

@RunWith(RobolectricTestRunner.class)
public class PushServerTest {

    @Test
    public void noticesArePostedWhenTheirTimeComes() throws InterruptedException {
        Herosgame game = HerosgameHost.start();
        Intent started = shadowOf(game).getNextStartedService();
        // getNextStartedService takes the Intent the game passed to startService; it is reused
        // below so the service runs with what the game sent.
        assertEquals(PushServer.class.getName(), started.getComponent().getClassName());
        PushServer.setNotificate(true);

        PushServer.addMessages(PushMessage.TIREDFULLID, true, "Energy", "Your energy is full", 1);
        PushServer.addMessages(PushMessage.FIRSTFOODID, false, "Lunch", "Lunch is served", 0);
        PushServer.addMessages(PushMessage.SKILLPINTID, false, "Skills", "Not to be shown", 0);
        PushServer.addMessages(PushMessage.EQUIPLOTTOOK, true, "Old", "Replaced", 100);
        ServiceController<PushServer> service = Robolectric.buildService(PushServer.class, started)
                .create().startCommand(0, 1);
        // Re-adds EQUIPLOTTOOK while the service runs; the notice checked below must carry Lottery
        // and Free draw, not Old and Replaced.
        PushServer.addMessages(PushMessage.EQUIPLOTTOOK, true, "Lottery", "Free draw", 1);

        ShadowNotificationManager notices = shadowOf((NotificationManager) RuntimeEnvironment
                .getApplication().getSystemService(Context.NOTIFICATION_SERVICE));
        // waitFor gives up silently after five seconds; a missing notice then comes back null and
        // assertNotice throws.
        HerosgameHost.waitFor(() -> notices.size() >= 2);
        assertNotice(notices.getNotification(PushMessage.TIREDFULLID), "Energy", "Your energy is full");
        assertNotice(notices.getNotification(PushMessage.EQUIPLOTTOOK), "Lottery", "Free draw");

        Calendar soon = Calendar.getInstance();
        soon.add(Calendar.SECOND, 2);
        // Seconds since midnight two seconds from now: 14:05:30, for example, gives 14*3600 + 5*60
        // + 32 = 50732, so this notice must wait about two seconds.
        PushServer.addMessages(PushMessage.FIRSTFOODID, true, "Lunch", "Lunch is served",
                soon.get(Calendar.HOUR_OF_DAY) * 3600 + soon.get(Calendar.MINUTE) * 60
                        + soon.get(Calendar.SECOND));
        // Checked at once, so a notice posted before its time fails here.
        assertNull(notices.getNotification(PushMessage.FIRSTFOODID));
        HerosgameHost.waitFor(() -> notices.size() >= 3);
        assertNotice(notices.getNotification(PushMessage.FIRSTFOODID), "Lunch", "Lunch is served");
        assertNull(notices.getNotification(PushMessage.SKILLPINTID));

        PushServer.setNotificate(false);
        PushServer.addMessages(PushMessage.SKILLPINTID, true, "Skills", "Points are back", 1);
        // A fixed sleep, because the check is that nothing appears, and waitFor only ends early
        // when a condition turns true.
        Thread.sleep(2500);
        assertNull(notices.getNotification(PushMessage.SKILLPINTID));

        PushServer.setNotificate(true);
        service.destroy();
        PushServer.addMessages(PushMessage.SKILLPINTID, true, "Skills", "Points are back", 1);
        Thread.sleep(2500);
        assertNull(notices.getNotification(PushMessage.SKILLPINTID));
    }

    private static void assertNotice(Notification notice, String title, String text) {
        assertEquals(title, notice.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals(text, notice.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    }
}
