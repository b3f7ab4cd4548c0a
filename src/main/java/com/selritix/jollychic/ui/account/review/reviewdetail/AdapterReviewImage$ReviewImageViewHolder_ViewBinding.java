/*
 * Links the ImageView of a ReviewImageViewHolder to its layout view and releases that reference on
 * unbind.
 */
package com.selritix.jollychic.ui.account.review.reviewdetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

public class AdapterReviewImage$ReviewImageViewHolder_ViewBinding implements Unbinder {
  private AdapterReviewImage.ReviewImageViewHolder target;

  @UiThread
  public AdapterReviewImage$ReviewImageViewHolder_ViewBinding(
      AdapterReviewImage.ReviewImageViewHolder target, View source) {
    this.target = target;

    // Fails at binding time if iv_review_image is missing or is not an ImageView.
    target.ivReviewImage = Utils.findRequiredViewAsType(source, R.id.iv_review_image, "field 'ivReviewImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterReviewImage.ReviewImageViewHolder target = this.target;
    // A second unbind throws, because the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivReviewImage = null;
  }
}
