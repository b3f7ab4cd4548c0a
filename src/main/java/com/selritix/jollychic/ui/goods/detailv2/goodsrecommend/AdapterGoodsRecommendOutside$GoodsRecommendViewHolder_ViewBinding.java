/*
 * Binds the recommendation row's pager, page-dot container and "more" text onto a
 * GoodsRecommendViewHolder, and releases them on unbind. Each lookup is typed, so a missing id, or
 * a view of the wrong class such as a non-RtlViewPager, fails when the binding is constructed.
 * unbind is valid once only.
 */
package com.selritix.jollychic.ui.goods.detailv2.goodsrecommend;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;
import com.selritix.jollychic.ui.widget.viewpager.RtlViewPager;

public class AdapterGoodsRecommendOutside$GoodsRecommendViewHolder_ViewBinding implements Unbinder {
  private AdapterGoodsRecommendOutside.GoodsRecommendViewHolder target;

  @UiThread
  public AdapterGoodsRecommendOutside$GoodsRecommendViewHolder_ViewBinding(
      AdapterGoodsRecommendOutside.GoodsRecommendViewHolder target, View source) {
    this.target = target;

    target.vpGoodsRecommend = Utils.findRequiredViewAsType(source, R.id.vp_goods_detail_recommend, "field 'vpGoodsRecommend'", RtlViewPager.class);
    target.llRecommendPoint = Utils.findRequiredViewAsType(source, R.id.ll_goods_detail_recommend_point, "field 'llRecommendPoint'", LinearLayout.class);
    target.tvMore = Utils.findRequiredViewAsType(source, R.id.tv_more_recommend, "field 'tvMore'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterGoodsRecommendOutside.GoodsRecommendViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // With the target nulled first, any later unbind call throws instead of touching the holder.
    this.target = null;

    target.vpGoodsRecommend = null;
    target.llRecommendPoint = null;
    target.tvMore = null;
  }
}
