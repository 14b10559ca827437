/*
 * Passes debug messages to Android's Log.d under the given tag.
 */
package com.fentazo.auctions.util;

import android.util.Log;

public class LogUtil {

    public static void LOGD(String tag, String message) {
        Log.d(tag, message);
    }
}
