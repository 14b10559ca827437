/*
 * Holds the throwable of a session failure so that it can be posted to EventBus subscribers.
 */
package com.fentazo.auctions.event;

public class SessionErrorEvent {

    private final Throwable mError;

    public SessionErrorEvent(Throwable error) {
        mError = error;
    }

    public Throwable getError() {
        return mError;
    }
}
