/*
 * Subclasses the design library FloatingActionButton with only the three standard view
 * constructors and no added behaviour, so layouts can use it under this package.
 */
package com.selritix.jollychic.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Round floating button of the list pages (back to top, history, add address).
 */
public class FloatingActionButton extends android.support.design.widget.FloatingActionButton {

    public FloatingActionButton(Context context) {
        super(context);
    }

    public FloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FloatingActionButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
