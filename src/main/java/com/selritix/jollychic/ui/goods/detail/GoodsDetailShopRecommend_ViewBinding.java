/*
 * Looks up the five views of a GoodsDetailShopRecommend in a source view by id and assigns them to
 * its fields, and unbind clears them again. Each lookup passes the field description and the
 * expected class, so a view that is missing or of the wrong type at an id is reported when binding
 * runs, not when the field is first used.
 */
package com.selritix.jollychic.ui.goods.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

public class GoodsDetailShopRecommend_ViewBinding implements Unbinder {
  private GoodsDetailShopRecommend target;

  @UiThread
  public GoodsDetailShopRecommend_ViewBinding(GoodsDetailShopRecommend target, View source) {
    this.target = target;

    target.cvShopRecommend = Utils.findRequiredViewAsType(source, R.id.cv_shop_recommend, "field 'cvShopRecommend'", CardView.class);
    target.ivShopIcon = Utils.findRequiredViewAsType(source, R.id.iv_shop_icon, "field 'ivShopIcon'", ImageView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.tvShopNum = Utils.findRequiredViewAsType(source, R.id.tv_shop_num, "field 'tvShopNum'", TextView.class);
    target.rvShopGoods = Utils.findRequiredViewAsType(source, R.id.rv_shop_goods, "field 'rvShopGoods'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsDetailShopRecommend target = this.target;
    // Binding can be cleared once only; a second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields, so this binder never points at the object again.
    this.target = null;

    // Nulling every field drops the target's references to the views.
    target.cvShopRecommend = null;
    target.ivShopIcon = null;
    target.tvShopName = null;
    target.tvShopNum = null;
    target.rvShopGoods = null;
  }
}
