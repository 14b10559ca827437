/*
 * The checked exception for an error object in a backend reply. The factory chooses the subclass
 * from the error's code, so callers can catch session errors on their own.
 */
package com.fentazo.auctions.svc.err;

import com.fentazo.auctions.svc.node.ServerError;

public class ServerException extends Exception {

    public ServerException(String message) {
        super(message);
    }

    /** A SessionException for a session error, else a ServerException. */
    public static ServerException createInstance(ServerError error) {
        // The session case returns the subclass, so a catch of ServerException still catches it.
        if (error.isSessionError()) {
            return new SessionException(error.getMessage());
        }
        return new ServerException(error.getMessage());
    }
}
