/*
 * Connects GoodsDetailPrice to its layout in the ButterKnife style. The constructor looks up seven
 * TextViews by id inside the source view and writes them into the target's package-private fields;
 * a missing id stops binding with an error that names the field. unbind clears the target
 * reference and then nulls every field, so a second unbind throws instead of silently doing
 * nothing.
 */
package com.selritix.jollychic.ui.goods.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

public class GoodsDetailPrice_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null here marks the bindings as already released.
   */
  private GoodsDetailPrice target;

  @UiThread
  public GoodsDetailPrice_ViewBinding(GoodsDetailPrice target, View source) {
    this.target = target;

    // The quoted field name is used only in the error message when the id is absent from the
    // source view.
    target.tvPromotePriceFirstLine = Utils.findRequiredViewAsType(source, R.id.tv_promotePrice_firstLine, "field 'tvPromotePriceFirstLine'", TextView.class);
    target.tvShopPriceFirstLine = Utils.findRequiredViewAsType(source, R.id.tv_shopPrice_firstLine, "field 'tvShopPriceFirstLine'", TextView.class);
    target.tvDiscountFirstLine = Utils.findRequiredViewAsType(source, R.id.tv_discount_firstLine, "field 'tvDiscountFirstLine'", TextView.class);
    target.tvShopPriceSecondLine = Utils.findRequiredViewAsType(source, R.id.tv_shopPrice_secondLine, "field 'tvShopPriceSecondLine'", TextView.class);
    target.tvDiscountSecondLine = Utils.findRequiredViewAsType(source, R.id.tv_discount_secondLine, "field 'tvDiscountSecondLine'", TextView.class);
    target.tvTagNew = Utils.findRequiredViewAsType(source, R.id.tv_tag_new, "field 'tvTagNew'", TextView.class);
    target.tvPriceTips = Utils.findRequiredViewAsType(source, R.id.tv_price_tips, "field 'tvPriceTips'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsDetailPrice target = this.target;
    // Guards against a double unbind, which would otherwise null the fields of an already released
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the target drop its references to the views after unbinding.
    target.tvPromotePriceFirstLine = null;
    target.tvShopPriceFirstLine = null;
    target.tvDiscountFirstLine = null;
    target.tvShopPriceSecondLine = null;
    target.tvDiscountSecondLine = null;
    target.tvTagNew = null;
    target.tvPriceTips = null;
  }
}
