/*
 * Wires the user name, add time, rating bar and comment text views of a ReviewViewHolder to its
 * layout, and clears them on unbind.
 */
package com.selritix.jollychic.ui.account.review.reviewdetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

public class AdapterReviewList$ReviewViewHolder_ViewBinding implements Unbinder {
  private AdapterReviewList.ReviewViewHolder target;

  @UiThread
  public AdapterReviewList$ReviewViewHolder_ViewBinding(AdapterReviewList.ReviewViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails at binding time if its id is missing or the view has a different type.
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tvUserName, "field 'tvUserName'", TextView.class);
    target.tvAddTime = Utils.findRequiredViewAsType(source, R.id.tvAddTime, "field 'tvAddTime'", TextView.class);
    target.rbComment = Utils.findRequiredViewAsType(source, R.id.rbComment, "field 'rbComment'", RatingBar.class);
    target.tvCommentText = Utils.findRequiredViewAsType(source, R.id.tvCommentText, "field 'tvCommentText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterReviewList.ReviewViewHolder target = this.target;
    // The target is cleared before the fields, so only the first unbind succeeds and any later
    // call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling all four views drops the holder's references to the layout.
    target.tvUserName = null;
    target.tvAddTime = null;
    target.rbComment = null;
    target.tvCommentText = null;
  }
}
