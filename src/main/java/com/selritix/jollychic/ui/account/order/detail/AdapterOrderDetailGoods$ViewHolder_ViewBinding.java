/*
 * Connects the seven views of an order-detail goods row to AdapterOrderDetailGoods.ViewHolder: the
 * image, name, SKU container, quantity, price, refund button and label. It clears them again on
 * unbind. Each lookup throws if its id is absent from the row layout or the view has the wrong
 * type, so item_list_order_detail_goods must keep all seven ids. unbind can run once; after that
 * the target is null and another call throws IllegalStateException.
 */
package com.selritix.jollychic.ui.account.order.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

public class AdapterOrderDetailGoods$ViewHolder_ViewBinding implements Unbinder {

    private AdapterOrderDetailGoods.ViewHolder target;

    @UiThread
    public AdapterOrderDetailGoods$ViewHolder_ViewBinding(AdapterOrderDetailGoods.ViewHolder target, View source) {
        this.target = target;

        target.ivGoodsImg = Utils.findRequiredViewAsType(source, R.id.iv_item_order_detail_goods, "field 'ivGoodsImg'", ImageView.class);
        target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_item_order_detail_goods_name, "field 'tvGoodsName'", TextView.class);
        target.llSku = Utils.findRequiredViewAsType(source, R.id.ll_item_order_detail_goods_sku, "", LinearLayout.class);
        target.tvQty = Utils.findRequiredViewAsType(source, R.id.tv_item_order_detail_goods_qty, "field 'tvQty'", TextView.class);
        target.tvNumMoney = Utils.findRequiredViewAsType(source, R.id.tv_item_order_detail_goods_price, "field 'tvNumMoney'", TextView.class);
        // The adapter changes this button's id on every bind. The holder still keeps this
        // reference, which is how later binds reach the same button.
        target.btnReturn = Utils.findRequiredViewAsType(source, R.id.btn_item_order_detail_return, "field 'btnReturn'", Button.class);
        target.tvGoodType = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_good_type, "field 'tvGoodType'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AdapterOrderDetailGoods.ViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling the fields drops the holder's references to the row's views.
        target.ivGoodsImg = null;
        target.tvGoodsName = null;
        target.llSku = null;
        target.tvQty = null;
        target.tvNumMoney = null;
        target.btnReturn = null;
        target.tvGoodType = null;
    }
}
