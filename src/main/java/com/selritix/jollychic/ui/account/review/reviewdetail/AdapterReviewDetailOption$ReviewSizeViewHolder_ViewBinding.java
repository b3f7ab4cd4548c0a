/*
 * Connects the name and value TextViews of a ReviewSizeViewHolder to views found in its item
 * layout, and clears those references again on unbind.
 */
package com.selritix.jollychic.ui.account.review.reviewdetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

public class AdapterReviewDetailOption$ReviewSizeViewHolder_ViewBinding implements Unbinder {
  private AdapterReviewDetailOption.ReviewSizeViewHolder target;

  @UiThread
  public AdapterReviewDetailOption$ReviewSizeViewHolder_ViewBinding(
      AdapterReviewDetailOption.ReviewSizeViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing or the view has another type; the field
    // description names the field in that error.
    target.tvReviewOptionName = Utils.findRequiredViewAsType(source, R.id.tv_review_option_name, "field 'tvReviewOptionName'", TextView.class);
    target.tvReviewOptionValue = Utils.findRequiredViewAsType(source, R.id.tv_review_option_value, "field 'tvReviewOptionValue'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterReviewDetailOption.ReviewSizeViewHolder target = this.target;
    // unbind works only once: the target is dropped before its fields are cleared, so a second
    // call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the holder from keeping references to its views.
    target.tvReviewOptionName = null;
    target.tvReviewOptionValue = null;
  }
}
