/*
 * Loads the app's Regular and Bold Lato typefaces from the assets folder of the given context.
 */
package com.selritix.jollychic.ui.other.style;

import android.content.Context;
import android.graphics.Typeface;

/**
 * 字体提供类
 * <p>
 */

public class TypefaceProvider {

    /**
     * These paths are relative to the assets root. A file missing there makes createFromAsset
     * fail.
     */
    private static final String LATO_REGULAR = "font/Lato-Regular.ttf";
    private static final String LATO_BOLD = "font/Lato-Bold.ttf";

    /**
     * Each call builds a new Typeface from the asset. Nothing is cached between calls.
     */
    public Typeface getRegularTypeface(Context context) {
        return Typeface.createFromAsset(context.getAssets(), LATO_REGULAR);
    }

    public Typeface getBoldTypeface(Context context) {
        return Typeface.createFromAsset(context.getAssets(), LATO_BOLD);
    }
}
