/*
 * Draws the main heading row of the bind-card result list. It claims only BindCardTitleModel items
 * whose type is 1, inflates item_bind_card_result_title, and binds nothing, so the heading's
 * content comes entirely from the layout.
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

public class ProxyTitle extends AbstractAdapterProxy {
    @Override
    public boolean isForPosition(List data, int position) {

        // The instanceof test must come first, since the list mixes coupon, coins, advert and
        // title models.
        if (data.get(position) instanceof BindCardTitleModel) {
            // Type 1 picks out this heading; other BindCardTitleModel types go to the shadow or
            // ad-title proxies, or to none.
            return ((BindCardTitleModel) data.get(position)).getType() == 1;
        }
        return false;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        return createTitleHolder(parent);
    }

    @Override
    public void bindViewHolder(Object model, int position, RecyclerView.ViewHolder holder) {
        // The casts hold only because isForPosition admitted this model and createViewHolder built
        // a TitleHolder for it.
        bindTitle((BindCardTitleModel) model, position, (TitleHolder) holder);
    }

    public TitleHolder createTitleHolder(ViewGroup parent) {
        return new TitleHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bind_card_result_title, parent, false));
    }

    /**
     * Left empty because the title layout is static, so a recycled TitleHolder needs no reset.
     */
    public void bindTitle(BindCardTitleModel model, int position, TitleHolder holder) {

    }

    public class TitleHolder extends ItemViewHolder {

        public TitleHolder(View itemView) {
            super(itemView);
        }
    }
}
