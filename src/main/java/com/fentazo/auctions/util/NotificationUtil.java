/*
 * Shows a push message as a system notification whose title and text come from the
 * PushNotification, posted on a default-importance channel whose name comes from a string
 * resource.
 */
package com.fentazo.auctions.util;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;

import com.fentazo.auctions.R;
import com.fentazo.auctions.svc.node.PushNotification;

public class NotificationUtil {

    private static final String CHANNEL_ID = "push";

    public static void sendNotification(Context context, PushNotification pn) {
        NotificationManager manager = context.getSystemService(NotificationManager.class);
        // Creating a channel with an id that already exists does not make a second channel, so
        // this can run on every send.
        manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                context.getString(R.string.push_channel_name), NotificationManager.IMPORTANCE_DEFAULT));
        Notification notification = new Notification.Builder(context, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.stat_notify_chat)
                .setContentTitle(pn.getTitle())
                .setContentText(pn.getMessage())
                .build();
        // The current time, cut down to an int, is the notification id, so notifications usually
        // don't replace each other. Two sent in the same millisecond would share an id.
        manager.notify((int) System.currentTimeMillis(), notification);
    }
}
