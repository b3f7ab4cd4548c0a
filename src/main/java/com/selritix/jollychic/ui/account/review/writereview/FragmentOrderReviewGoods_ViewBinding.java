/*
 * Binds and releases the fragment's RecyclerView and ProgressBar fields for ButterKnife. The
 * constructor looks both views up by id in the given root view, and unbind clears both fields.
 */
package com.selritix.jollychic.ui.account.review.writereview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

public class FragmentOrderReviewGoods_ViewBinding implements Unbinder {
  private FragmentOrderReviewGoods target;

  @UiThread
  public FragmentOrderReviewGoods_ViewBinding(FragmentOrderReviewGoods target, View source) {
    this.target = target;

    target.rvOrderReview = Utils.findRequiredViewAsType(source, R.id.rv_order_review, "field 'rvOrderReview'", RecyclerView.class);
    target.pbLoading = Utils.findRequiredViewAsType(source, R.id.pbLoading, "field 'pbLoading'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentOrderReviewGoods target = this.target;
    // A second unbind call throws, because the first call nulls the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvOrderReview = null;
    target.pbLoading = null;
  }
}
