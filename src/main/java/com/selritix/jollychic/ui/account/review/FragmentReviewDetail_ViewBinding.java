/*
 * Binds the five views that FragmentReviewDetail declares with @BindView into its fields by
 * resource id, and clears those fields again on unbind.
 */
package com.selritix.jollychic.ui.account.review;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;
import com.selritix.jollychic.base.widget.RecyclerViewLoadMore;
import com.selritix.jollychic.ui.widget.SwipeRefreshLayoutForJollyChic;

public class FragmentReviewDetail_ViewBinding implements Unbinder {
  private FragmentReviewDetail target;

  @UiThread
  public FragmentReviewDetail_ViewBinding(FragmentReviewDetail target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view has another type; the
    // field-name string is used in that error message.
    target.rvReviewList = Utils.findRequiredViewAsType(source, R.id.rv_review_list, "field 'rvReviewList'", RecyclerViewLoadMore.class);
    target.slReviewList = Utils.findRequiredViewAsType(source, R.id.sl_review_list, "field 'slReviewList'", SwipeRefreshLayoutForJollyChic.class);
    target.llayout = Utils.findRequiredViewAsType(source, R.id.llayout, "field 'llayout'", LinearLayout.class);
    target.pbLoading = Utils.findRequiredViewAsType(source, R.id.pbLoading, "field 'pbLoading'", ProgressBar.class);
    target.tvFirstLoadFailed = Utils.findRequiredViewAsType(source, R.id.ivFirstLoadFailed, "field 'tvFirstLoadFailed'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentReviewDetail target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the destroyed views.
    target.rvReviewList = null;
    target.slReviewList = null;
    target.llayout = null;
    target.pbLoading = null;
    target.tvFirstLoadFailed = null;
  }
}
