/*
 * Binds the goods-row holder's view fields to child views of its inflated row, and releases them
 * again. The constructor looks each view up by resource id inside the given root and assigns it
 * straight into the holder, so the fields are usable as soon as construction returns. unbind later
 * nulls those same fields. The two calls pair up: each holder gets one binding, and unbind may be
 * called once.
 */
package com.selritix.jollychic.ui.sale.special;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

/**
 * SpecialGoodsViewHolder_ViewBinding
 */


public class AdapterSpecialOfferGoods$SpecialGoodsViewHolder_ViewBinding implements Unbinder {
  private AdapterSpecialOfferGoods.SpecialGoodsViewHolder target;

  @UiThread
  public AdapterSpecialOfferGoods$SpecialGoodsViewHolder_ViewBinding(
      AdapterSpecialOfferGoods.SpecialGoodsViewHolder target, View source) {
    // Kept so unbind can reach the holder; setting it to null on unbind is what marks the binding
    // as cleared.
    this.target = target;

    // Each lookup throws an exception naming the quoted field if the id is missing or the view has
    // another type, so a layout lacking any of these ids fails at holder creation instead of
    // leaving a null field.
    target.ivGoodsImg = Utils.findRequiredViewAsType(source, R.id.iv_special_offer_img, "field 'ivGoodsImg'", ImageView.class);
    target.tvGoodsIntro = Utils.findRequiredViewAsType(source, R.id.tv_special_offer_goods_intro, "field 'tvGoodsIntro'", TextView.class);
    target.tvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_special_offer_goods_price, "field 'tvGoodsPrice'", TextView.class);
    target.pbSold = Utils.findRequiredViewAsType(source, R.id.pb_special_sold, "field 'pbSold'", ProgressBar.class);
    target.tvSoldNum = Utils.findRequiredViewAsType(source, R.id.tv_special_sold_num, "field 'tvSoldNum'", TextView.class);
    target.llSpecialOffNum = Utils.findRequiredViewAsType(source, R.id.ll_special_offer_off_num, "field 'llSpecialOffNum'", LinearLayout.class);
    target.tvOffNum = Utils.findRequiredViewAsType(source, R.id.tv_special_offer_off_num, "field 'tvOffNum'", TextView.class);
    target.ivLabel = Utils.findRequiredViewAsType(source, R.id.iv_special_offer_label, "field 'ivLabel'", ImageView.class);
    target.flSpecialOffNum = Utils.findRequiredViewAsType(source, R.id.fl_special_offer_off_num, "field 'flSpecialOffNum'", FrameLayout.class);
    target.rlSoldOut = Utils.findRequiredViewAsType(source, R.id.rl_special_offer_sold_out, "field 'rlSoldOut'", RelativeLayout.class);
    target.btnBuy = Utils.findRequiredViewAsType(source, R.id.btn_special_offer_goods_buy, "field 'btnBuy'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterSpecialOfferGoods.SpecialGoodsViewHolder target = this.target;
    // A second unbind fails here because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to its row's views once it is unbound.
    target.ivGoodsImg = null;
    target.tvGoodsIntro = null;
    target.tvGoodsPrice = null;
    target.pbSold = null;
    target.tvSoldNum = null;
    target.llSpecialOffNum = null;
    target.tvOffNum = null;
    target.ivLabel = null;
    target.flSpecialOffNum = null;
    target.rlSoldOut = null;
    target.btnBuy = null;
  }
}
