/*
 * vlayout delegate adapter that always reports a single item: the View given to its constructor.
 * This lets a fixed view sit among other delegate adapters in one list.
 */
package com.selritix.jollychic.ui.sale.store;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.a.m;
import com.selritix.jollychic.base.base.adapter.ItemViewHolder;

public class SingleViewAdapter extends DelegateAdapter.Adapter<SingleViewAdapter.SingleViewHolder> {

    private View view;

    public SingleViewAdapter(View view) {
        this.view = view;
    }

    @Override
    @NonNull
    public SingleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every call wraps the same View instance, and onBindViewHolder is empty, so the view's
        // content is never rebound by this adapter.
        return new SingleViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SingleViewHolder holder, int position) {
    
    }

    @Override
    public int getItemCount() {
        // Fixed at one item, whatever the view holds.
        return 1;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new m();
    }

    /**
     * Plain holder; all of its content comes from the constructor's view.
     */
    static class SingleViewHolder extends ItemViewHolder {

        SingleViewHolder(View itemView) {
            super(itemView);
        }
    }
}
