/*
 * Fills GoodsListViewHolder's view fields from a root view and clears them again when released.
 * The constructor looks up each field's id under source and checks its type; the quoted string
 * names the field in error messages. unbind works only once: it drops its target reference first,
 * so a second call throws IllegalStateException.
 */
package com.selritix.jollychic.ui.other.func;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;
import com.selritix.jollychic.ui.widget.ImageViewForGoodsList;

public class GoodsListViewHolder_ViewBinding implements Unbinder {
    private GoodsListViewHolder target;

    @UiThread
    public GoodsListViewHolder_ViewBinding(GoodsListViewHolder target, View source) {
        this.target = target;

        // Throws if the id is missing under source or the view has the wrong type, naming the
        // field in the message.
        target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_item_goods_img, "field 'ivImg'", ImageViewForGoodsList.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_item_goods_price, "field 'tvPrice'", TextView.class);
        target.tvLike = Utils.findRequiredViewAsType(source, R.id.tv_item_goods_like, "field 'tvLike'", TextView.class);
        target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_item_goods_name, "field 'tvGoodsName'", TextView.class);
        target.llDescContainer = Utils.findRequiredViewAsType(source, R.id.ll_item_goods_desc_container, "field 'llDescContainer'", LinearLayout.class);
        target.flImgContainer = Utils.findRequiredViewAsType(source, R.id.fl_item_goods_img_container, "field 'flImgContainer'", FrameLayout.class);
        target.tvBrand = Utils.findRequiredViewAsType(source, R.id.tv_item_goods_brand, "field 'tvBrand'", TextView.class);
        target.tvOutStock = Utils.findRequiredViewAsType(source, R.id.tv_item_goods_out_stock, "field 'tvOutStock'", TextView.class);
        target.llLabelContainer = Utils.findRequiredViewAsType(source, R.id.ll_item_goods_label_container, "field 'llLabelContainer'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // A local copy lets the reference be dropped before the fields are cleared.
        GoodsListViewHolder target = this.target;
        // A second call finds the reference already dropped and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls each view reference so the holder no longer points at the row's views.
        target.ivImg = null;
        target.tvPrice = null;
        target.tvLike = null;
        target.tvGoodsName = null;
        target.llDescContainer = null;
        target.flImgContainer = null;
        target.tvBrand = null;
        target.tvOutStock = null;
        target.llLabelContainer = null;
    }
}
