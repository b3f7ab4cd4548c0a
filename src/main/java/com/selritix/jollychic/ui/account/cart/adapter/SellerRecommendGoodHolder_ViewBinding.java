/*
 * Binds the seven views of SellerRecommendGoodHolder by resource id and clears them again in
 * unbind. The constructor must run before the holder uses any bound field, and unbind may run only
 * once per binding.
 */
package com.selritix.jollychic.ui.account.cart.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;
import com.selritix.jollychic.ui.widget.ImageViewForGoodsList;

/**
 * ViewBinding
 */
public class SellerRecommendGoodHolder_ViewBinding implements Unbinder {

    private SellerRecommendGoodHolder target;

    @UiThread
    public SellerRecommendGoodHolder_ViewBinding(SellerRecommendGoodHolder target, View source) {
        this.target = target;

        // Each lookup is required: if the item layout lacks a view with that id, or the view has
        // another type, binding fails here with a message naming the field, instead of leaving a
        // null field that breaks later.
        target.ivGoodImg = Utils.findRequiredViewAsType(source, R.id.iv_item_goods_img, "field 'ivGoodImg'", ImageViewForGoodsList.class);
        target.tvBrand = Utils.findRequiredViewAsType(source, R.id.tv_item_goods_brand, "field 'tvBrand'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_item_goods_name, "field 'tvName'", TextView.class);
        target.tvWish = Utils.findRequiredViewAsType(source, R.id.tv_item_goods_like, "field 'tvWish'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_item_goods_price, "field 'tvPrice'", TextView.class);
        target.llLabelContainer = Utils.findRequiredViewAsType(source, R.id.ll_item_goods_label_container, "field 'llLabelContainer'", LinearLayout.class);
        target.tvOutStock = Utils.findRequiredViewAsType(source, R.id.tv_item_goods_out_stock, "field 'tvOutStock'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is read and nulled before the fields are cleared, so a second unbind finds
        // null and throws rather than touching the holder again.
        SellerRecommendGoodHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // After this the holder no longer references its views, and any bind method called on it
        // would hit null fields.
        target.ivGoodImg = null;
        target.tvBrand = null;
        target.tvName = null;
        target.tvWish = null;
        target.tvPrice = null;
        target.llLabelContainer = null;
        target.tvOutStock = null;
    }

}
