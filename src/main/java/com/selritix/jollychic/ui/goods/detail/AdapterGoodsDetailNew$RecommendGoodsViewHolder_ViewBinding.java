/*
 * Connects a recommended-goods row holder to its layout. The constructor finds six views by
 * resource id in the row's root view and stores each in the matching holder field. unbind drops
 * the holder reference and then nulls each field. The constructor must finish before the adapter
 * binds any data. unbind may run only once, because a second call finds no holder and throws.
 */
package com.selritix.jollychic.ui.goods.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;
import com.selritix.jollychic.ui.widget.ImageViewForGoodsList;

public class AdapterGoodsDetailNew$RecommendGoodsViewHolder_ViewBinding implements Unbinder {
    private AdapterGoodsDetailNew.RecommendGoodsViewHolder target;

    @UiThread
    public AdapterGoodsDetailNew$RecommendGoodsViewHolder_ViewBinding(AdapterGoodsDetailNew.RecommendGoodsViewHolder target, View source) {
        this.target = target;

        // Each lookup fails with an error naming the quoted field if the view is missing from the
        // inflated layout, so a layout that drops one of these ids breaks row creation.
        target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_item_goods_img, "field 'ivImg'", ImageViewForGoodsList.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_item_goods_price, "field 'tvPrice'", TextView.class);
        target.tvLike = Utils.findRequiredViewAsType(source, R.id.tv_item_goods_like, "field 'tvLike'", TextView.class);
        target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_item_goods_name, "field 'tvGoodsName'", TextView.class);
        target.tvBrand = Utils.findRequiredViewAsType(source, R.id.tv_item_goods_brand, "field 'tvBrand'", TextView.class);
        target.llLabelContainer = Utils.findRequiredViewAsType(source, R.id.ll_item_goods_label_container, "field 'llLabelContainer'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AdapterGoodsDetailNew.RecommendGoodsViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivImg = null;
        target.tvPrice = null;
        target.tvLike = null;
        target.tvGoodsName = null;
        target.tvBrand = null;
        target.llLabelContainer = null;
    }
}
