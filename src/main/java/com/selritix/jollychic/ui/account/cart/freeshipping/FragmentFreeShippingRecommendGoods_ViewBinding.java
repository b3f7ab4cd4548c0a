/*
 * Connects FragmentFreeShippingRecommendGoods to its layout. The constructor finds the seven views
 * the fragment uses (two lists, the swipe layout, three text views and the back row) by id, checks
 * their types and stores them in the fragment's fields; unbind sets those fields back to null.
 */
package com.selritix.jollychic.ui.account.cart.freeshipping;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;
import com.selritix.jollychic.base.widget.RecyclerViewLoadMore;
import com.selritix.jollychic.ui.widget.SwipeRefreshLayoutForJollyChic;

public class FragmentFreeShippingRecommendGoods_ViewBinding implements Unbinder {
  private FragmentFreeShippingRecommendGoods target;

  @UiThread
  public FragmentFreeShippingRecommendGoods_ViewBinding(FragmentFreeShippingRecommendGoods target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException, naming the field in the message, when the view is
    // absent or of another type, so the layout must keep all seven ids.
    target.rvTable = Utils.findRequiredViewAsType(source, R.id.rv_free_shipping_table, "field 'rvTable'", RecyclerView.class);
    // The goods list must be the load-more RecyclerView subclass, since the fragment sets its
    // load-more listener on it.
    target.rvGoods = Utils.findRequiredViewAsType(source, R.id.rv_free_shipping_goods, "field 'rvGoods'", RecyclerViewLoadMore.class);
    target.srlGoods = Utils.findRequiredViewAsType(source, R.id.srl_free_shipping_goods, "field 'srlGoods'", SwipeRefreshLayoutForJollyChic.class);
    target.tvFreeShippingState = Utils.findRequiredViewAsType(source, R.id.tv_free_shipping_state, "field 'tvFreeShippingState'", TextView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    target.tvFreeShippingPrice = Utils.findRequiredViewAsType(source, R.id.tv_free_shipping_price, "field 'tvFreeShippingPrice'", TextView.class);
    target.llBackToCart = Utils.findRequiredViewAsType(source, R.id.ll_back_to_cart, "field 'llBackToCart'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentFreeShippingRecommendGoods target = this.target;
    // Calling unbind a second time throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvTable = null;
    target.rvGoods = null;
    target.srlGoods = null;
    target.tvFreeShippingState = null;
    target.tvEmpty = null;
    target.tvFreeShippingPrice = null;
    target.llBackToCart = null;
  }
}
