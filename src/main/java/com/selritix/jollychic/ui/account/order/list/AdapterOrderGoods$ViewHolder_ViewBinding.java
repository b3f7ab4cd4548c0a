/*
 * Looks up the six views of one goods row and stores them in AdapterOrderGoods.ViewHolder. The
 * holder's constructor triggers this through ButterKnife.bind on a freshly inflated row. Each
 * lookup throws when its id is missing from the layout or the view's class does not match. unbind
 * nulls all six fields and may run once per binding; a second call throws IllegalStateException
 * because the target reference is cleared first.
 */
package com.selritix.jollychic.ui.account.order.list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

public class AdapterOrderGoods$ViewHolder_ViewBinding implements Unbinder {
  private AdapterOrderGoods.ViewHolder target;

  @UiThread
  public AdapterOrderGoods$ViewHolder_ViewBinding(AdapterOrderGoods.ViewHolder target,
      View source) {
    this.target = target;

    target.ivGoodsImg = Utils.findRequiredViewAsType(source, R.id.iv_item_my_order_goods, "field 'ivGoodsImg'", ImageView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_item_my_order_goods_name, "field 'tvGoodsName'", TextView.class);
    // The sku container holds the dynamic sku text views that the adapter clears and refills on
    // each row.
    target.llSku = Utils.findRequiredViewAsType(source, R.id.ll_item_my_order_goods_sku, "", LinearLayout.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_item_my_order_goods_num, "field 'tvNum'", TextView.class);
    target.tvNumMoney = Utils.findRequiredViewAsType(source, R.id.tv_item_my_order_goods_price, "field 'tvNumMoney'", TextView.class);
    target.tvGoodType = Utils.findRequiredViewAsType(source, R.id.tv_order_good_type, "field 'tvGoodType'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterOrderGoods.ViewHolder target = this.target;
    // Reading and clearing the target before touching the fields is what turns a repeated unbind
    // into an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivGoodsImg = null;
    target.tvGoodsName = null;
    target.llSku = null;
    target.tvNum = null;
    target.tvNumMoney = null;
    target.tvGoodType = null;
  }
}
