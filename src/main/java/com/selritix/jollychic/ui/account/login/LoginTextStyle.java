/*
 * Supplies the two grey text colour resource ids used on the login screens and applies the Lato
 * Bold font from app assets to a Paint.
 */
package com.selritix.jollychic.ui.account.login;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;

import com.selritix.jollychic.R;

/**
 * 样式差
 */
public class LoginTextStyle {

    public int getDarkTextColorRes() {
        return R.color.grey_font1;
    }

    public int getLightTextColorRes() {
        return R.color.grey_font3;
    }

    public void applyLatoBoldFont(Context ctx, Paint tvPaint) {
        // The font file is loaded from assets on every call, and createFromAsset throws if the
        // asset is missing.
        Typeface type = Typeface.createFromAsset(ctx.getAssets(), "font/Lato-Bold.ttf");
        tvPaint.setTypeface(type);
    }

}
