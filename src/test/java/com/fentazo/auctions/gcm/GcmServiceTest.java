/*
 * Runs GcmService through Robolectric and checks what a push message becomes: a system
 * notification, a broadcast limited to this package that carries the PushNotification, or nothing.
 * The notification and broadcast lists grow over the whole test, so each assertion counts
 * everything delivered so far.
 */
package com.fentazo.auctions.gcm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;

import com.fentazo.auctions.svc.node.PushNotification;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GcmServiceTest {

    private static List<Notification> deliver(Intent message) {
        // The from extra is the sender. The base service removes it before passing the remaining
        // extras on as the message data.
        Robolectric.buildService(GcmService.class, message.putExtra("from", "sender")).create().startCommand(0, 1);
        return shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class))
                .getAllNotifications();
    }

    @Test
    public void messagesBecomeNotificationsOrBroadcasts() {
        // This list is fetched once but read after later deliveries, so the test relies on it
        // showing broadcasts sent afterwards.
        List<Intent> broadcasts = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        assertTrue(deliver(new Intent()).isEmpty());
        assertTrue(broadcasts.isEmpty());

        List<Notification> shown = deliver(new Intent().putExtra("title", "Outbid").putExtra("message", "Lot 12"));
        assertEquals(1, shown.size());
        assertEquals("Outbid", shown.get(0).extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Lot 12", shown.get(0).extras.getString(Notification.EXTRA_TEXT));

        // The total stays at one, so a broadcast-type message adds no notification, only the
        // broadcast checked below.
        assertEquals(1, deliver(new Intent().putExtra("type", "broadcast").putExtra("title", "Sold")).size());
        assertEquals("com.fentazo.auctions.maycoauctions.PushNotification", broadcasts.get(0).getAction());
        assertEquals(RuntimeEnvironment.getApplication().getPackageName(), broadcasts.get(0).getPackage());
        assertEquals("Sold", ((PushNotification) broadcasts.get(0)
                .getSerializableExtra(PushNotification.ARG_NOTIFICATION)).getTitle());
    }
}
