/*
 * Keeps a single horizontal LinearLayout as the scroll view's only child and fills it with one
 * view per adapter position. setAdapter moves the shared observer from the old adapter to the new
 * one and rebuilds at once. Later data changes rebuild the row through the observer, and
 * invalidation empties it. No views are recycled: each rebuild asks the adapter for fresh views.
 */
package com.selritix.jollychic.ui.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

/**
 * Horizontally scrolling row of the views of a ListAdapter (the goods pictures of an order). All
 * rows are built at once, which suits the short lists it shows; the row is rebuilt when the
 * adapter's data changes.
 */
public class HorizontalListView extends HorizontalScrollView {

    private final LinearLayout container;
    private ListAdapter adapter;

    /**
     * Registered on at most one adapter at a time, so only the current adapter's changes reach the
     * row.
     */
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            populate();
        }

        @Override
        public void onInvalidated() {
            // Invalidation only clears the row; it is refilled at the next onChanged or
            // setAdapter.
            container.removeAllViews();
        }
    };

    public HorizontalListView(Context context) {
        this(context, null);
    }

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.HORIZONTAL);
        addView(container, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public ListAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(ListAdapter adapter) {
        // Unregistering before the swap stops the old adapter's later changes from rebuilding a
        // row that now shows the new adapter.
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        // Runs even for a null adapter, which leaves the row empty.
        populate();
    }

    private void populate() {
        // Removing first means a rebuild never keeps views from the previous data.
        container.removeAllViews();
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < adapter.getCount(); i++) {
            // A null convertView makes the adapter inflate a new view for every position on each
            // rebuild.
            View child = adapter.getView(i, null, container);
            container.addView(child);
        }
    }
}
