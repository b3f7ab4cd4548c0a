/*
 * Binds the four view fields of the special-offer header holder to views found by id in its row,
 * and clears them on unbind. The constructor stores the holder, and unbind uses that stored
 * reference once, then nulls it so that a repeated call fails.
 */
package com.selritix.jollychic.ui.sale.special;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;
import com.selritix.jollychic.ui.widget.TextViewTime;

/**
 * SpecialIntroViewHolder_ViewBinding
 */


public class AdapterSpecialOfferGoods$SpecialIntroViewHolder_ViewBinding implements Unbinder {
  private AdapterSpecialOfferGoods.SpecialIntroViewHolder target;

  @UiThread
  public AdapterSpecialOfferGoods$SpecialIntroViewHolder_ViewBinding(
      AdapterSpecialOfferGoods.SpecialIntroViewHolder target, View source) {
    this.target = target;

    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_item_special_offer_img, "field 'ivImg'", ImageView.class);
    target.tvBegin = Utils.findRequiredViewAsType(source, R.id.tv_item_special_offer_begin, "field 'tvBegin'", TextView.class);
    // The countdown field must be the app's own TextViewTime; a plain TextView under this id fails
    // the typed lookup.
    target.tvtTime = Utils.findRequiredViewAsType(source, R.id.tvt_item_special_time, "field 'tvtTime'", TextViewTime.class);
    target.tvTimeTip = Utils.findRequiredViewAsType(source, R.id.tv_item_special_time_tip, "field 'tvTimeTip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterSpecialOfferGoods.SpecialIntroViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImg = null;
    target.tvBegin = null;
    target.tvtTime = null;
    target.tvTimeTip = null;
  }
}
