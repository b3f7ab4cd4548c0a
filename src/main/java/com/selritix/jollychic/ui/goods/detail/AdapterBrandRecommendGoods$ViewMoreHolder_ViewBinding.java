/*
 * Attaches the view-more holder to its single text view by id when constructed, and releases it in
 * unbind; a missing or mistyped view makes findRequiredViewAsType throw.
 */
package com.selritix.jollychic.ui.goods.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

public class AdapterBrandRecommendGoods$ViewMoreHolder_ViewBinding implements Unbinder {
  private AdapterBrandRecommendGoods.ViewMoreHolder target;

  @UiThread
  public AdapterBrandRecommendGoods$ViewMoreHolder_ViewBinding(
      AdapterBrandRecommendGoods.ViewMoreHolder target, View source) {
    this.target = target;

    target.tvViewMore = Utils.findRequiredViewAsType(source, R.id.tv_brand_view_more, "field 'tvViewMore'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterBrandRecommendGoods.ViewMoreHolder target = this.target;
    // Nulling target first makes any later unbind call fail here with IllegalStateException
    // instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvViewMore = null;
  }
}
