/*
 * Binds the five view fields of the shop recommendation holder to views found in its inflated item
 * layout, and clears them again on unbind.
 */
package com.selritix.jollychic.ui.goods.detailv2.adapter;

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

public class AdapterGoodsDetailStore$StoreViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled; it becomes null once unbind runs, which is how a second unbind
   * is detected.
   */
  private AdapterGoodsDetailStore.StoreViewHolder target;

  @UiThread
  public AdapterGoodsDetailStore$StoreViewHolder_ViewBinding(
      AdapterGoodsDetailStore.StoreViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the layout lacks the id or the view found is not of the requested
    // type, so the layout must contain all five views.
    target.cvShopRecommend = Utils.findRequiredViewAsType(source, R.id.cv_shop_recommend, "field 'cvShopRecommend'", CardView.class);
    target.ivShopIcon = Utils.findRequiredViewAsType(source, R.id.iv_shop_icon, "field 'ivShopIcon'", ImageView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.tvShopNum = Utils.findRequiredViewAsType(source, R.id.tv_shop_num, "field 'tvShopNum'", TextView.class);
    target.rvShopGoods = Utils.findRequiredViewAsType(source, R.id.rv_shop_goods, "field 'rvShopGoods'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterGoodsDetailStore.StoreViewHolder target = this.target;
    // Unbind may run only once per binding; a second call fails here before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to the item views.
    target.cvShopRecommend = null;
    target.ivShopIcon = null;
    target.tvShopName = null;
    target.tvShopNum = null;
    target.rvShopGoods = null;
  }
}
