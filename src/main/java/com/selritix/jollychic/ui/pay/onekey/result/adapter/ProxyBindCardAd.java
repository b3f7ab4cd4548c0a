/*
 * Shows each HomeAdvertModel in the bind-card result list as a single image banner. The image is
 * loaded from the advert's URL into the holder's ImageView. A tap goes to the shared fragment,
 * which can read the advert back from the view's tag.
 */
package com.selritix.jollychic.ui.pay.onekey.result.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selritix.android.libs.common.image.ImageLoader;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.adapter.ItemViewHolder;
import com.selritix.jollychic.ui.base.adapter.proxy.AbstractAdapterProxy;
import com.selritix.jollychic.ui.base.dialog.BaseFragment;
import com.selritix.jollychic.ui.other.func.model.HomeAdvertModel;

import java.util.List;

public class ProxyBindCardAd extends AbstractAdapterProxy {

    /**
     * The fragment that receives banner taps; it is also passed to the image loader's with().
     */
    private BaseFragment clickListener;

    public ProxyBindCardAd(BaseFragment clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public boolean isForPosition(List data, int position) {
        return data.get(position) instanceof HomeAdvertModel;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        return inflateAdHolder(parent);
    }

    @Override
    public void bindViewHolder(Object model, int position, RecyclerView.ViewHolder holder) {
        bindAd((HomeAdvertModel) model, position, (ViewHolder) holder);
    }

    public ViewHolder inflateAdHolder(ViewGroup parent) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bind_card_result_ad, parent, false));
    }

    public void bindAd(HomeAdvertModel ad, int position, ViewHolder holder) {
        // The placeholder is shown until the URL loads, and centerCrop fills the banner's bounds.
        ImageLoader.getInstance().load(ad.getImgUrl()).with(clickListener).centerCrop()
                .placeholder(R.drawable.bg_default_download)
                .into(holder.ivAd);
        // The listener and the tag are set again on every bind, so a recycled holder reports the
        // advert it now shows rather than the one it was first bound to.
        holder.ivAd.setOnClickListener(clickListener);
        // The advert is stored under a dedicated key, so it does not collide with the default tag
        // slot.
        holder.ivAd.setTag(R.id.key_tag_glide_ad_image, ad);
    }

    public class ViewHolder extends ItemViewHolder {

        @BindView(R.id.iv_item_bind_card_result)
        ImageView ivAd;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills ivAd from the inflated layout; bindAd dereferences it without a null check.
            ButterKnife.bind(this, itemView);
        }
    }
}
