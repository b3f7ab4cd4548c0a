/*
 * Attaches the goods cell's image and price views to its holder when constructed, and clears them
 * on unbind, which may run only once per binding.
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

public class AdapterStoreRecommendGoods$GoodsHolder_ViewBinding implements Unbinder {
  private AdapterStoreRecommendGoods.GoodsHolder target;

  @UiThread
  public AdapterStoreRecommendGoods$GoodsHolder_ViewBinding(AdapterStoreRecommendGoods.GoodsHolder target,
      View source) {
    this.target = target;

    target.ivGoodsImg = Utils.findRequiredViewAsType(source, R.id.iv_brand_goods_img, "field 'ivGoodsImg'", ImageView.class);
    target.tvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_brand_goods_price, "field 'tvGoodsPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterStoreRecommendGoods.GoodsHolder target = this.target;
    // The target is cleared before the fields, so a second unbind call hits this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivGoodsImg = null;
    target.tvGoodsPrice = null;
  }
}
