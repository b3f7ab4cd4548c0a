/*
 * Binds the brand holder's card, logo, name, count text and goods list to the views with matching
 * ids under the given root, and sets those fields back to null in unbind. ButterKnife's
 * findRequiredViewAsType throws when a view with the id is absent or has a different type, so a
 * layout missing any of these five views fails at bind time.
 */
package com.selritix.jollychic.ui.goods.detailv2.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

public class AdapterGoodsDetailBrand$BrandHolder_ViewBinding implements Unbinder {
  private AdapterGoodsDetailBrand.BrandHolder target;

  @UiThread
  public AdapterGoodsDetailBrand$BrandHolder_ViewBinding(AdapterGoodsDetailBrand.BrandHolder target,
      View source) {
    this.target = target;

    target.cvBrandRecommend = Utils.findRequiredViewAsType(source, R.id.cv_brand_recommend, "field 'cvBrandRecommend'", CardView.class);
    target.ivBrandIcon = Utils.findRequiredViewAsType(source, R.id.iv_brand_icon, "field 'ivBrandIcon'", ImageView.class);
    target.tvBrandName = Utils.findRequiredViewAsType(source, R.id.tv_brand_name, "field 'tvBrandName'", TextView.class);
    target.tvBrandNum = Utils.findRequiredViewAsType(source, R.id.tv_brand_num, "field 'tvBrandNum'", TextView.class);
    target.rvBrandGoods = Utils.findRequiredViewAsType(source, R.id.rv_brand_goods, "field 'rvBrandGoods'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterGoodsDetailBrand.BrandHolder target = this.target;
    // The first unbind nulls target, so a repeat call throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cvBrandRecommend = null;
    target.ivBrandIcon = null;
    target.tvBrandName = null;
    target.tvBrandNum = null;
    target.rvBrandGoods = null;
  }
}
