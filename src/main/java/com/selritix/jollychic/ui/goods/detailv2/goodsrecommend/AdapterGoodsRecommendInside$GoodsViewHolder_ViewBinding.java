/*
 * Binds the four views of a recommended goods cell, an image, a price, a badge image and a name,
 * onto a GoodsViewHolder, and nulls them on unbind. Any id missing from the layout makes the
 * constructor throw. The binding can be unbound only once, because after the first call the target
 * is gone and a second call throws.
 */
package com.selritix.jollychic.ui.goods.detailv2.goodsrecommend;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

public class AdapterGoodsRecommendInside$GoodsViewHolder_ViewBinding implements Unbinder {
  private AdapterGoodsRecommendInside.GoodsViewHolder target;

  @UiThread
  public AdapterGoodsRecommendInside$GoodsViewHolder_ViewBinding(
      AdapterGoodsRecommendInside.GoodsViewHolder target, View source) {
    this.target = target;

    target.ivGoods = Utils.findRequiredViewAsType(source, R.id.iv_goods_detail_recommend, "field 'ivGoods'", ImageView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_detail_recommend_price, "field 'tvPrice'", TextView.class);
    target.ivSellWell = Utils.findRequiredViewAsType(source, R.id.iv_sell_well, "field 'ivSellWell'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_recommend_goods_name, "field 'tvName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterGoodsRecommendInside.GoodsViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target here is what turns a repeated unbind into the exception above.
    this.target = null;

    target.ivGoods = null;
    target.tvPrice = null;
    target.ivSellWell = null;
    target.tvName = null;
  }
}
