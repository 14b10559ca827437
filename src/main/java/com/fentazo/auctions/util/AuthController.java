/*
 * Reads the stored auth token from a private shared-preferences file called auth. The request
 * helper test writes that file and key directly, so their names must stay in step with these
 * constants.
 */
package com.fentazo.auctions.util;

import android.content.Context;
import android.content.SharedPreferences;

public class AuthController {

    private static final String PREFS_NAME = "auth";
    private static final String KEY_AUTH_TOKEN = "auth_token";

    private final SharedPreferences mPreferences;

    public AuthController(Context context) {
        mPreferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /** The stored token, or null when none is stored. */
    public String getAuthToken() {
        return mPreferences.getString(KEY_AUTH_TOKEN, null);
    }
}
