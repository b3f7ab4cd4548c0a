/*
 * Keeps a page switcher that moves only by code: both constructors turn swiping off with
 * setScanScroll(false), and every single-argument page change jumps straight to the page.
 */
package com.selritix.jollychic.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.selritix.jollychic.ui.widget.viewpager.RtlViewPager;

/**
 * ViewPager whose pages change only from code (tabs), never by swiping.
 */
public class ViewpagerNotScroll extends RtlViewPager {

    public ViewpagerNotScroll(Context context) {
        super(context);
        setScanScroll(false);
    }

    public ViewpagerNotScroll(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScanScroll(false);
    }

    @Override
    public void setCurrentItem(int item) {
        // Passing false for smoothScroll switches pages without the slide animation, even when
        // callers use the one-argument form.
        super.setCurrentItem(item, false);
    }
}
