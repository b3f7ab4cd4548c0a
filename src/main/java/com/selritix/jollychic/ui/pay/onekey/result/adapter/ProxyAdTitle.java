/*
 * Draws the heading row of the advertisement section in the bind-card result list. It claims only
 * BindCardTitleModel items whose type is 3, inflates a fixed layout for them, and binds nothing,
 * because the row shows no data.
 */
package com.selritix.jollychic.ui.pay.onekey.result.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.adapter.ItemViewHolder;
import com.selritix.jollychic.ui.base.adapter.proxy.AbstractAdapterProxy;
import com.selritix.jollychic.ui.pay.onekey.result.model.BindCardTitleModel;

import java.util.List;

public class ProxyAdTitle extends AbstractAdapterProxy {
    @Override
    public boolean isForPosition(List data, int position) {

        // The instanceof check guards the cast, so any other object at this position, including
        // null, returns false instead of throwing ClassCastException.
        if (data.get(position) instanceof BindCardTitleModel) {
            // Type 3 is what keeps this heading apart from ProxyTitle (type 1) and
            // ProxyShadowTitle (type 2), which test the same model class.
            return ((BindCardTitleModel) data.get(position)).getType() == 3;
        }
        return false;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        return createTitleHolder(parent);
    }

    @Override
    public void bindViewHolder(Object model, int position, RecyclerView.ViewHolder holder) {
        bindTitle((BindCardTitleModel) model, position, (AdTitleHolder) holder);
    }

    public AdTitleHolder createTitleHolder(ViewGroup parent) {
        // Passing parent with attachToRoot false gives the row the parent's layout params without
        // adding it to the parent; RecyclerView attaches it later.
        return new AdTitleHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bind_card_result_ad_title, parent, false));
    }

    /**
     * Left empty because the inflated layout is static, so a recycled holder needs no reset.
     */
    public void bindTitle(BindCardTitleModel model, int position, AdTitleHolder holder) {

    }

    public class AdTitleHolder extends ItemViewHolder {

        public AdTitleHolder(View itemView) {
            super(itemView);
        }
    }
}
