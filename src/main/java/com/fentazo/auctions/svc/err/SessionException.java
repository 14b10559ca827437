/*
 * Marks a backend error that ends the session; ServerException.createInstance chooses it.
 */
package com.fentazo.auctions.svc.err;

public class SessionException extends ServerException {

    public SessionException(String message) {
        super(message);
    }
}
