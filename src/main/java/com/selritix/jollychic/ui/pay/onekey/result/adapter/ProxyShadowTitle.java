/*
 * Draws the shadow separator row of the bind-card result list. It claims only BindCardTitleModel
 * items whose type is 2, inflates item_bind_card_result_shadow, and leaves binding empty because
 * the row carries no data.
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

public class ProxyShadowTitle extends AbstractAdapterProxy {
    @Override
    public boolean isForPosition(List data, int position) {
        // Objects of other classes fall through to false, so the type check below only ever sees a
        // BindCardTitleModel.
        if (data.get(position) instanceof BindCardTitleModel) {
            // Type 2 is unique to this proxy; ProxyTitle and ProxyAdTitle claim types 1 and 3 of
            // the same model.
            return ((BindCardTitleModel) data.get(position)).getType() == 2;
        }
        return false;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        return createShadowHolder(parent);
    }

    @Override
    public void bindViewHolder(Object model, int position, RecyclerView.ViewHolder holder) {
        // The casts hold only because isForPosition admitted this model and createViewHolder built
        // a ShadowTitleHolder for it.
        bindShadow((BindCardTitleModel) model, position, (ShadowTitleHolder) holder);
    }

    public ShadowTitleHolder createShadowHolder(ViewGroup parent) {
        // attachToRoot false lets RecyclerView add the row itself, while the row still gets the
        // parent's layout params.
        return new ShadowTitleHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bind_card_result_shadow, parent, false));
    }

    /**
     * Nothing to bind; the separator layout looks the same for every item.
     */
    public void bindShadow(BindCardTitleModel model, int position, ShadowTitleHolder holder) {

    }

    public class ShadowTitleHolder extends ItemViewHolder {

        public ShadowTitleHolder(View itemView) {
            super(itemView);
        }
    }
}
