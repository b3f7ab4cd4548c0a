/*
 * Provides one blank row: getItemCount is fixed at 1, and the holder wraps a bare View created in
 * code, with no layout inflated.
 */
package com.selritix.jollychic.ui.sale.store.home.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.selritix.jollychic.base.base.adapter.BaseDelegateAdapter;
import com.selritix.jollychic.base.base.adapter.ItemViewHolder;

import java.util.List;

/**
 * 空白占位
 */
public class SpacerAdapter extends BaseDelegateAdapter {

    public SpacerAdapter(Context context, List items) {
        super(context, items);
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    @Override
    public SpacerViewHolder onCreateViewHolder(ViewGroup group, int viewType) {
        // The View gets no layout params here, so its size comes from the defaults that the
        // RecyclerView's layout manager assigns.
        View view = new View(getContext());
        return new SpacerViewHolder(view);
    }

    class SpacerViewHolder extends ItemViewHolder {

        public SpacerViewHolder(View itemView) {
            super(itemView);
        }
    }
}
