/*
 * Grid layout manager that catches an IndexOutOfBoundsException thrown while laying out children.
 * Instead of letting it propagate, it logs the error and sends an analytics event labelled with a
 * name supplied by the caller.
 */
package com.selritix.jollychic.ui.widget;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import com.selritix.jollychic.base.manager.ga.ToolsGA;
import com.selritix.jollychic.base.tool.ToolException;

public class ExceptionGridLayoutManager extends GridLayoutManager {

    /**
     * Label sent with the event. Only the (context, spanCount, gaName) constructor sets it, so the
     * other constructors send null.
     */
    private String mGaName;

    public ExceptionGridLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public ExceptionGridLayoutManager(Context context, int spanCount, String gaName) {
        super(context, spanCount);
        mGaName = gaName;
    }

    public ExceptionGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            ToolException.printStackTrace(ExceptionGridLayoutManager.class.getSimpleName(), e);
            ToolsGA.sendEvent("Test","RecycleViewOutOfBounds",mGaName);
        }
    }

}
