/*
 * Attaches a brand-goods row holder to its views. The constructor looks up the image and price
 * views by id and stores them in the holder's fields, and unbind clears them again.
 * findRequiredViewAsType throws when a view is missing or has the wrong type, naming the field in
 * its message.
 */
package com.selritix.jollychic.ui.goods.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

public class AdapterBrandRecommendGoods$GoodsHolder_ViewBinding implements Unbinder {
  private AdapterBrandRecommendGoods.GoodsHolder target;

  @UiThread
  public AdapterBrandRecommendGoods$GoodsHolder_ViewBinding(
      AdapterBrandRecommendGoods.GoodsHolder target, View source) {
    this.target = target;

    target.ivGoodsImg = Utils.findRequiredViewAsType(source, R.id.iv_brand_goods_img, "field 'ivGoodsImg'", ImageView.class);
    target.tvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_brand_goods_price, "field 'tvGoodsPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterBrandRecommendGoods.GoodsHolder target = this.target;
    // target is nulled on the first call, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivGoodsImg = null;
    target.tvGoodsPrice = null;
  }
}
