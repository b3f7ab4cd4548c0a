/*
 * Supplies exactly one row, inflated from view_how_about, whatever the size of the list given to
 * the constructor; the holder only wraps the inflated view and binds no data to it.
 */
package com.selritix.jollychic.ui.sale.search.result.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.adapter.BaseDelegateAdapter;
import com.selritix.jollychic.base.base.adapter.ItemViewHolder;

import java.util.List;

public class HowAboutAdapter extends BaseDelegateAdapter<HowAboutAdapter.HowAboutHolder, Object> {

    public HowAboutAdapter(Context context, List linkList) {
        super(context, linkList);
    }

    /**
     * Fixed at one, so the block is laid out even when linkList is empty.
     */
    @Override
    public int getItemCount() {
        return 1;
    }

    @Override
    public HowAboutHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = getInflater().inflate(R.layout.view_how_about, parent, false);
        return new HowAboutHolder(itemView);
    }

    class HowAboutHolder extends ItemViewHolder {

        HowAboutHolder(View view) {
            super(view);
        }

    }
}
