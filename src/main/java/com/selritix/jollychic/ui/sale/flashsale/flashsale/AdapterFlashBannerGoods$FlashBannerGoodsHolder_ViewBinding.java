/*
 * Butter Knife binding for a banner goods row. The constructor looks up the row's image and price
 * views by id in the source view and stores them in the holder's fields. unbind clears those
 * fields and this binding's reference to the holder.
 */
package com.selritix.jollychic.ui.sale.flashsale.flashsale;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

public class AdapterFlashBannerGoods$FlashBannerGoodsHolder_ViewBinding implements Unbinder {
  private AdapterFlashBannerGoods.FlashBannerGoodsHolder target;

  @UiThread
  public AdapterFlashBannerGoods$FlashBannerGoodsHolder_ViewBinding(
      AdapterFlashBannerGoods.FlashBannerGoodsHolder target, View source) {
    this.target = target;

    // A missing view or one of the wrong type makes the lookup fail with an error that names the
    // field.
    target.ivBannerGoods = Utils.findRequiredViewAsType(source, R.id.iv_banner_goods, "field 'ivBannerGoods'", ImageView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterFlashBannerGoods.FlashBannerGoodsHolder target = this.target;
    // Each binding can be cleared only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBannerGoods = null;
    target.tvPrice = null;
  }
}
