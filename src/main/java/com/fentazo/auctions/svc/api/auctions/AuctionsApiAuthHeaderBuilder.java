/*
 * Builds Authorization header values: a Bearer header from the AuthController's token when one
 * exists, otherwise a Basic header from fixed client credentials or from a given email and
 * password.
 */
package com.fentazo.auctions.svc.api.auctions;

import android.util.Base64;

import com.fentazo.auctions.util.AuthController;

class AuctionsApiAuthHeaderBuilder {

    private AuthController mAuthController;

    public AuctionsApiAuthHeaderBuilder(AuthController authController) {
        this.mAuthController = authController;
    }

    public String buildBasicAuthHeader() {
        String basicAuth = "YOUR_CLIENT_ID" + ":" + "YOUR_CLIENT_SECRET";
        return "Basic " + Base64.encodeToString(basicAuth.getBytes(), Base64.NO_WRAP);
    }

    public String buildBasicAuthHeader(String email, String pwd) {
        String basicAuth = email + ":" + pwd;
        return "Basic " + Base64.encodeToString(basicAuth.getBytes(), Base64.NO_WRAP);
    }

    public String getAuthHeader() {
        String authToken = mAuthController.getAuthToken();
        if (authToken != null) {
            return "Bearer " + authToken;
        }

        // A null token falls back to the client Basic header, so this method never returns null.
        return buildBasicAuthHeader();
    }
}
