/*
 * Measures the list tall enough for every row so that an outer scroll view or list item does the
 * scrolling; the offered height is swapped for a very large AT_MOST one before ListView measures.
 */
package com.selritix.jollychic.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * ListView that shows all its rows (for use inside a ScrollView or a list item).
 */
public class ListViewHeight extends ListView {

    public ListViewHeight(Context context) {
        super(context);
    }

    public ListViewHeight(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ListViewHeight(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // MAX_VALUE >> 2 stays within the size bits of a MeasureSpec; AT_MOST makes ListView sum
        // all its row heights rather than fill the offered space.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
