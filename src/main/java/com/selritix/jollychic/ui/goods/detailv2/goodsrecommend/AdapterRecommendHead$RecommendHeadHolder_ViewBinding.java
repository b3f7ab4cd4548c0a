/*
 * Looks up the four views of the recommended-goods header holder by layout id, stores them in its
 * fields, and releases them on unbind.
 */
package com.selritix.jollychic.ui.goods.detailv2.goodsrecommend;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;
import com.selritix.jollychic.ui.widget.AspectRatioImageView;

public class AdapterRecommendHead$RecommendHeadHolder_ViewBinding implements Unbinder {
  private AdapterRecommendHead.RecommendHeadHolder target;

  @UiThread
  public AdapterRecommendHead$RecommendHeadHolder_ViewBinding(
      AdapterRecommendHead.RecommendHeadHolder target, View source) {
    this.target = target;

    target.ivMainGoods = Utils.findRequiredViewAsType(source, R.id.iv_main_goods, "field 'ivMainGoods'", AspectRatioImageView.class);
    target.tvMainGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_main_goods_name, "field 'tvMainGoodsName'", TextView.class);
    // The field showing the main price is bound to the promote-price id, while tvShopPrice takes
    // the shop-price id.
    target.tvMainGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_promote_price, "field 'tvMainGoodsPrice'", TextView.class);
    target.tvShopPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_shop_price, "field 'tvShopPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterRecommendHead.RecommendHeadHolder target = this.target;
    // Clearing target first makes any later unbind throw, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to the header views.
    target.ivMainGoods = null;
    target.tvMainGoodsName = null;
    target.tvMainGoodsPrice = null;
    target.tvShopPrice = null;
  }
}
