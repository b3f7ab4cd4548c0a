/*
 * Looks up each view that GoodsDetailBrandRecommend binds, by id in the source view, and assigns
 * it to the matching field; unbind clears those fields again.
 */
package com.selritix.jollychic.ui.goods.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

public class GoodsDetailBrandRecommend_ViewBinding implements Unbinder {
  private GoodsDetailBrandRecommend target;

  @UiThread
  public GoodsDetailBrandRecommend_ViewBinding(GoodsDetailBrandRecommend target, View source) {
    this.target = target;

    // ButterKnife's required lookups throw when an id is missing or, for the typed ones, when the
    // view has another class, so the layout must contain all five views.
    target.vBrandRecommend = Utils.findRequiredView(source, R.id.view_brand_recommend, "field 'vBrandRecommend'");
    target.ivBrandIcon = Utils.findRequiredViewAsType(source, R.id.iv_brand_icon, "field 'ivBrandIcon'", ImageView.class);
    target.tvBrandName = Utils.findRequiredViewAsType(source, R.id.tv_brand_name, "field 'tvBrandName'", TextView.class);
    target.tvBrandNum = Utils.findRequiredViewAsType(source, R.id.tv_brand_num, "field 'tvBrandNum'", TextView.class);
    target.rvBrandGoods = Utils.findRequiredViewAsType(source, R.id.rv_brand_goods, "field 'rvBrandGoods'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsDetailBrandRecommend target = this.target;
    // A second unbind fails here because the first call already dropped the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vBrandRecommend = null;
    target.ivBrandIcon = null;
    target.tvBrandName = null;
    target.tvBrandNum = null;
    target.rvBrandGoods = null;
  }
}
