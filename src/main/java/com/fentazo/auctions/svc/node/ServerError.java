/*
 * Gson fills code and message from a reply's error object. The code decides whether the error is a
 * session error, and the message becomes the exception text.
 */
package com.fentazo.auctions.svc.node;

public class ServerError {

    private String code;
    private String message;

    public String getMessage() {
        return message;
    }

    /** An expired or invalid token ends the session. */
    public boolean isSessionError() {
        return "expired_token".equals(code) || "invalid_token".equals(code);
    }
}
