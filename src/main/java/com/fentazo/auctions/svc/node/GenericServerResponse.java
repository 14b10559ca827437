/*
 * Reply types extend this class so that Gson fills the inherited error field from the reply's
 * error object.
 */
package com.fentazo.auctions.svc.node;

/** The base of the backend's JSON replies: a reply that failed carries an error object. */
public class GenericServerResponse {

    private ServerError error;

    public boolean hasError() {
        return error != null;
    }

    public ServerError getError() {
        return error;
    }
}
