/*
 * Connects each @BindView field of SellerGoodHolder to its view in the row layout. The constructor
 * looks up each id in the source view and casts it to the field's type. A lookup fails with an
 * exception when the id is missing or the view has a different class. unbind clears the same
 * fields to null and can run only once.
 */
package com.selritix.jollychic.ui.account.cart.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatCheckBox;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;
import com.selritix.jollychic.ui.widget.TextViewTime;

public class SellerGoodHolder_ViewBinding implements Unbinder {
  private SellerGoodHolder target;

  @UiThread
  public SellerGoodHolder_ViewBinding(SellerGoodHolder target, View source) {
    this.target = target;

    target.tvCountDown = Utils.findRequiredViewAsType(source, R.id.tv_cart_good_count_down, "field 'tvCountDown'", TextViewTime.class);
    target.ivGoodImg = Utils.findRequiredViewAsType(source, R.id.ivGoodsIco, "field 'ivGoodImg'", ImageView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tvGoodsName, "field 'tvGoodsName'", TextView.class);
    target.llSku = Utils.findRequiredViewAsType(source, R.id.llSku, "", LinearLayout.class);
    target.tvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tvGoodsPrice, "field 'tvGoodsPrice'", TextView.class);
    target.tvStockTip = Utils.findRequiredViewAsType(source, R.id.tvStockTip, "field 'tvStockTip'", TextView.class);
    target.cbBag = Utils.findRequiredViewAsType(source, R.id.cbShoppingBag, "", AppCompatCheckBox.class);
    target.layoutBagNormal = Utils.findRequiredViewAsType(source, R.id.layoutBagNormal, "field 'layoutBagNormal'", LinearLayout.class);
    target.rlSku = Utils.findRequiredViewAsType(source, R.id.rl_sku, "", RelativeLayout.class);
    target.ivDecrease = Utils.findRequiredViewAsType(source, R.id.iv_shop_bag_decrease, "field 'ivDecrease'", ImageView.class);
    target.ivIncrease = Utils.findRequiredViewAsType(source, R.id.iv_shop_bag_increase, "field 'ivIncrease'", ImageView.class);
    target.tvQty4Edit = Utils.findRequiredViewAsType(source, R.id.tv_shop_bag_edit_qty, "field 'tvQty4Edit'", TextView.class);
    target.tvGoodType = Utils.findRequiredViewAsType(source, R.id.tv_good_type, "field 'tvGoodType'", TextView.class);
    target.tvSpecialOfferTip = Utils.findRequiredViewAsType(source, R.id.tv_special_offer_tip, "field 'tvSpecialOfferTip'", TextView.class);
    target.tvCutPrice = Utils.findRequiredViewAsType(source, R.id.tv_cart_cut_price, "field 'tvCutPrice'", TextView.class);
    target.tvLocalWareTip = Utils.findRequiredViewAsType(source, R.id.tv_good_local_ware_tip, "field 'tvLocalWareTip'", TextView.class);
  }

  /**
   * Subclasses overriding this must call super.
   */
  @Override
  @CallSuper
  public void unbind() {
    SellerGoodHolder target = this.target;
    // A second unbind throws, because the target reference was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCountDown = null;
    target.ivGoodImg = null;
    target.tvGoodsName = null;
    target.llSku = null;
    target.tvGoodsPrice = null;
    target.tvStockTip = null;
    target.cbBag = null;
    target.layoutBagNormal = null;
    target.rlSku = null;
    target.ivDecrease = null;
    target.ivIncrease = null;
    target.tvQty4Edit = null;
    target.tvGoodType = null;
    target.tvSpecialOfferTip = null;
    target.tvCutPrice = null;
    target.tvLocalWareTip = null;
  }
}
