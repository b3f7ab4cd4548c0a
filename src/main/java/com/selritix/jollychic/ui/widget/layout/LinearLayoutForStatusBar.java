/*
 * Lets a LinearLayout fit system windows while ignoring the top inset, so only the bottom inset,
 * such as a navigation bar, is applied as padding.
 */
package com.selritix.jollychic.ui.widget.layout;

import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.util.AttributeSet;
import android.view.WindowInsets;
import android.widget.LinearLayout;

import com.selritix.jollychic.base.tool.ToolApp;

/**
 * <pre>
 *     desc   : linear layout for status bar
 * </pre>
 */
public class LinearLayoutForStatusBar extends LinearLayout {

    public LinearLayoutForStatusBar(Context context) {
        super(context);
    }

    public LinearLayoutForStatusBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final WindowInsets onApplyWindowInsets(WindowInsets insets) {
        // Example: insets of top 72 and bottom 96 reach the layout as (0, 0, 0, 96), so no top
        // padding is added.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH) {
            // keep only the bottom system window inset
            return super.onApplyWindowInsets(insets
                    .replaceSystemWindowInsets(0, 0, 0, insets.getSystemWindowInsetBottom()));
        } else {
            return insets;
        }
    }

    @Override
    protected final boolean fitSystemWindows(Rect insets) {
        // On the older insets path, the top is zeroed when ToolApp.isKitKatOrLater() is true.
        // Otherwise the rectangle is passed on unchanged.
        if (ToolApp.isKitKatOrLater()) {
            insets.top = 0;
            return super.fitSystemWindows(insets);
        } else {
            return super.fitSystemWindows(insets);
        }
    }

}
