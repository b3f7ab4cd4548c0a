/*
 * Binds the goods image and the count text of an AdapterCheckoutGoods row and releases them. A
 * missing or mistyped view makes construction fail. unbind clears the target first and then each
 * field, so calling it again throws IllegalStateException.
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

public class AdapterCheckoutGoods$ViewHolder_ViewBinding implements Unbinder {

    private AdapterCheckoutGoods.ViewHolder target;

    @UiThread
    public AdapterCheckoutGoods$ViewHolder_ViewBinding(AdapterCheckoutGoods.ViewHolder target, View source) {
        this.target = target;

        // The description string names the field in the error raised when the view cannot be
        // found.
        target.ivGoods = Utils.findRequiredViewAsType(source, R.id.iv_goods, "field 'ivGoods'", ImageView.class);
        target.tvGoodsCount = Utils.findRequiredViewAsType(source, R.id.tv_goods_count, "field 'tvGoodsCount'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AdapterCheckoutGoods.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.ivGoods = null;
        target.tvGoodsCount = null;
    }
}
