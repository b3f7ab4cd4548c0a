/*
 * Binds the single container view of the "view more" tile that ends the review strip, and releases
 * it on unbind. A layout lacking the id fails when the holder is constructed, and unbinding a
 * second time throws.
 */
package com.selritix.jollychic.ui.goods.detailv2.adapter.review;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

/**
 * Reviews item
 */
public class AdapterGoodsDetailReviewItem$ViewMoreHolder_ViewBinding implements Unbinder {
  private AdapterGoodsDetailReviewItem.ViewMoreHolder target;

  @UiThread
  public AdapterGoodsDetailReviewItem$ViewMoreHolder_ViewBinding(
          AdapterGoodsDetailReviewItem.ViewMoreHolder target, View source) {
    this.target = target;

    // Throws with the field name if the id is missing or the view is not a ConstraintLayout.
    target.clViewMore = Utils.findRequiredViewAsType(source, R.id.cl_goods_detail_review_more, "field 'clViewMore'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterGoodsDetailReviewItem.ViewMoreHolder target = this.target;
    // Guards against a repeated unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clViewMore = null;
  }
}
