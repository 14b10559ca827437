package com.fentazo.auctions.gcm;

import android.content.Intent;
import android.os.Bundle;

import com.fentazo.auctions.svc.node.PushNotification;
import com.fentazo.auctions.util.LogUtil;
import com.fentazo.auctions.util.NotificationUtil;
import com.google.android.gms.gcm.GcmListenerService;

/**
 * Handles incoming GCM messages. Broadcast-type messages are relayed inside the app, and all
 * others become system notifications.
 */
public class GcmService extends GcmListenerService {

    private static final String TAG = "GcmService";
    private static final String ACTION_PUSH_NOTIFICATION = "com.fentazo.auctions.maycoauctions.PushNotification";

    @Override
    public void onMessageReceived(String from, Bundle data) {

        LogUtil.LOGD(TAG, "GCM Message = " + data);
        // An empty bundle is ignored, so nothing is shown or broadcast.
        if (!data.isEmpty()) {
            PushNotification pn = new PushNotification(data);

            if (pn != null && pn.isBroadcastMessage()) {
				/*
				 * this is a broadcast message, so instead of showing a
				 * notification, we send an ordered broadcast to other receivers
				 * in the app
				 */
                Intent intent = new Intent();
                intent.setAction(ACTION_PUSH_NOTIFICATION);
                intent.putExtra(PushNotification.ARG_NOTIFICATION, pn);
                intent.setPackage(getPackageName());
                // Receivers run one at a time in priority order, and any of them may abort
                // delivery to later ones. The package keeps it to this app's own receivers.
                sendOrderedBroadcast(intent, null);
            } else {
                NotificationUtil.sendNotification(getApplicationContext(), pn);
            }
        }
    }

    @Override
    public void onDeletedMessages() {
        // nothing to do here
    }

    @Override
    public void onMessageSent(String msgId) {
        // nothing to do here
    }

    @Override
    public void onSendError(String msgId, String error) {
        // nothing to do here
    }
}
