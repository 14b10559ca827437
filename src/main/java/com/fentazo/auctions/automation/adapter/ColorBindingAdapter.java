/*
 * Static setters that the binding layer can call to colour a view: one replaces the background
 * with a solid theme-colour drawable, and the other tints whatever background the view already
 * has.
 */
package com.fentazo.auctions.automation.adapter;

import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import com.fentazo.auctions.automation.ColorManager;

/** Colours views from a ColorManager; without a manager the view is left as it is. */
public class ColorBindingAdapter {

    public static void setThemedBackground(View view, ColorManager colorManager, String color) {
        if (colorManager != null) {
            view.setBackground(new ColorDrawable(colorManager.getThemeColor()));
        }
    }

    public static void setViewTint(View view, ColorManager colorManager) {
        if (colorManager != null) {
            // A tint list recolours the existing background, such as a spinner's, but keeps its
            // shape, unlike the replacement drawable above.
            view.setBackgroundTintList(ColorStateList.valueOf(colorManager.getThemeColor()));
        }
    }
}
