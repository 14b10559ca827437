/*
 * Copies the title, message and type out of a push message's data Bundle into a Serializable
 * value, so the value can travel in an Intent extra under ARG_NOTIFICATION.
 */
package com.fentazo.auctions.svc.node;

import android.os.Bundle;

import java.io.Serializable;

public class PushNotification implements Serializable {

    public static final String ARG_NOTIFICATION = "push_notification";
    private static final String TYPE_BROADCAST = "broadcast";

    private final String mTitle;
    private final String mMessage;
    private final String mType;

    /**
     * A key that is missing leaves its field null.
     */
    public PushNotification(Bundle data) {
        mTitle = data.getString("title");
        mMessage = data.getString("message");
        mType = data.getString("type");
    }

    public String getTitle() {
        return mTitle;
    }

    public String getMessage() {
        return mMessage;
    }

    public boolean isBroadcastMessage() {
        // The constant comes first, so a null type gives false instead of throwing.
        return TYPE_BROADCAST.equals(mType);
    }
}
