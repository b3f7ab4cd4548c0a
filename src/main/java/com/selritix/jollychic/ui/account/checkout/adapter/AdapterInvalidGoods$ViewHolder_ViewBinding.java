/*
 * Binds the three views of an invalid-goods row to the ViewHolder's fields by resource id, and
 * clears them again on unbind. The constructor must run before unbind, and unbind works only once
 * per binding.
 */
package com.selritix.jollychic.ui.account.checkout.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

public class AdapterInvalidGoods$ViewHolder_ViewBinding implements Unbinder {

    private AdapterInvalidGoods.ViewHolder target;

    @UiThread
    public AdapterInvalidGoods$ViewHolder_ViewBinding(AdapterInvalidGoods.ViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from the inflated row or the view has
        // another type. The quoted field name is used in that error, so a layout change that drops
        // one of these ids fails as soon as the row is created.
        target.ivGoods = Utils.findRequiredViewAsType(source, R.id.iv_item_invalid_goods, "field 'ivGoods'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_item_invalid_goods_name, "field 'tvName'", TextView.class);
        target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_item_invalid_goods_count, "field 'tvCount'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        AdapterInvalidGoods.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivGoods = null;
        target.tvName = null;
        target.tvCount = null;
    }
}
