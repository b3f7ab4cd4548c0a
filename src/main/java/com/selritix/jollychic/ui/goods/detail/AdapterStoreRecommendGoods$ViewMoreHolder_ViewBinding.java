/*
 * Attaches the footer cell's "view more" text view to its holder when constructed and drops the
 * reference on unbind; a second unbind throws because the target is cleared first.
 */
package com.selritix.jollychic.ui.goods.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

public class AdapterStoreRecommendGoods$ViewMoreHolder_ViewBinding implements Unbinder {
  private AdapterStoreRecommendGoods.ViewMoreHolder target;

  @UiThread
  public AdapterStoreRecommendGoods$ViewMoreHolder_ViewBinding(AdapterStoreRecommendGoods.ViewMoreHolder target,
      View source) {
    this.target = target;

    // Fails with an error naming the quoted field when the layout lacks this id or the view is not
    // a TextView.
    target.tvViewMore = Utils.findRequiredViewAsType(source, R.id.tv_brand_view_more, "field 'tvViewMore'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterStoreRecommendGoods.ViewMoreHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvViewMore = null;
  }
}
