/*
 * Fills the six view fields of the goods row holder from its layout, and empties them on unbind.
 * Every lookup is required: Butter Knife's findRequiredViewAsType throws if the id is missing from
 * the inflated layout or the view has another type, and the message names the field. Unbinding
 * works only once, because the target reference is dropped first.
 */
package com.selritix.jollychic.ui.account.profile;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

public class AdapterAccount$AccountGoodsViewHolder_ViewBinding implements Unbinder {
    private AdapterAccount.AccountGoodsViewHolder target;

    @UiThread
    public AdapterAccount$AccountGoodsViewHolder_ViewBinding(AdapterAccount.AccountGoodsViewHolder target, View source) {
        this.target = target;

        // All six lookups run against the same source view, which is the row root handed in by the
        // holder.
        target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_item_goods_img, "field 'ivImg'", ImageView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_item_goods_price, "field 'tvPrice'", TextView.class);
        target.tvLike = Utils.findRequiredViewAsType(source, R.id.tv_item_goods_like, "field 'tvLike'", TextView.class);
        target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_item_goods_name, "field 'tvGoodsName'", TextView.class);
        target.tvBrand = Utils.findRequiredViewAsType(source, R.id.tv_item_goods_brand, "field 'tvBrand'", TextView.class);
        target.llLabelContainer = Utils.findRequiredViewAsType(source, R.id.ll_item_goods_label_container, "field 'llLabelContainer'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AdapterAccount.AccountGoodsViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is cleared before the fields, so any later unbind call fails the check
        // above and throws.
        this.target = null;

        target.ivImg = null;
        target.tvPrice = null;
        target.tvLike = null;
        target.tvGoodsName = null;
        target.tvBrand = null;
        target.llLabelContainer = null;
    }
}
