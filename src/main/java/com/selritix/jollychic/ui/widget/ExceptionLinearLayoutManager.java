/*
 * Layout manager that wraps each layout pass in a catch for IndexOutOfBoundsException. It logs the
 * error and sends an analytics event tagged with the gaName given at construction, so the list
 * skips that pass instead of crashing the app.
 */
package com.selritix.jollychic.ui.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.selritix.jollychic.base.manager.ga.ToolsGA;
import com.selritix.jollychic.base.tool.ToolException;

/**
 * LinearLayoutManager that survives the "inconsistency detected" index errors RecyclerView throws
 * when the data changes under a running layout: the error is logged and reported with the page
 * name instead of crashing.
 */
public class ExceptionLinearLayoutManager extends LinearLayoutManager {

    /**
     * Label sent with the event, so reports show which list failed.
     */
    private String mGaName;

    public ExceptionLinearLayoutManager(Context context, String gaName) {
        super(context);
        mGaName = gaName;
    }

    public ExceptionLinearLayoutManager(Context context, int orientation, boolean reverseLayout, String gaName) {
        super(context, orientation, reverseLayout);
        mGaName = gaName;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            ToolException.printStackTrace(ExceptionLinearLayoutManager.class.getSimpleName(), e);
            // Category "Test", action "RecycleViewOutOfBounds", label mGaName.
            ToolsGA.sendEvent("Test", "RecycleViewOutOfBounds", mGaName);
        }
    }

}
