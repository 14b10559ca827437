/*
 * Resolves the theme and button-text colour resources through the given context; each getter reads
 * the resource on every call, so nothing is cached.
 */
package com.fentazo.auctions.automation;

import android.content.Context;

import com.fentazo.auctions.R;

public class ColorManager {

    private final Context mContext;

    public ColorManager(Context context) {
        mContext = context;
    }

    public int getThemeColor() {
        return mContext.getColor(R.color.theme_color);
    }

    public int getBtnTextColor() {
        return mContext.getColor(R.color.btn_text_color);
    }
}
