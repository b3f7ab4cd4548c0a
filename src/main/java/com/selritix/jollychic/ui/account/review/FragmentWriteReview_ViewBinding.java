/*
 * Binds the thirteen layout views of the write-review screen to fields of a FragmentWriteReview,
 * and later clears them. The constructor looks up each view by resource id under the given root,
 * casts it to the declared widget type and stores it straight into the fragment's fields, so those
 * fields must not be private. unbind detaches the fragment and nulls every field it set. It may
 * run only once per binding, and after it the fragment's view fields are unusable.
 */
package com.selritix.jollychic.ui.account.review;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;
import com.selritix.jollychic.ui.widget.GridViewHeight;
import com.selritix.jollychic.ui.widget.LinearLayoutForAutoNewLine;
import com.selritix.jollychic.ui.widget.ratingBar.CBRatingBar;

public class FragmentWriteReview_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled in; unbind sets this to null to mark the binding as cleared.
   */
  private FragmentWriteReview target;

  @UiThread
  public FragmentWriteReview_ViewBinding(FragmentWriteReview target, View source) {
    this.target = target;

    target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_write_review, "field 'llContainer'", LinearLayout.class);
    target.rbReviewRate = Utils.findRequiredViewAsType(source, R.id.rb_review_rate, "field 'rbReviewRate'", CBRatingBar.class);
    target.etReview = Utils.findRequiredViewAsType(source, R.id.et_review_content, "field 'etReview'", EditText.class);
    target.pbLoading = Utils.findRequiredViewAsType(source, R.id.pbLoading, "field 'pbLoading'", ProgressBar.class);
    target.gvReviewPhoto = Utils.findRequiredViewAsType(source, R.id.gv_review_photo, "field 'gvReviewPhoto'", GridViewHeight.class);
    target.llLineFeedTag = Utils.findRequiredViewAsType(source, R.id.ll_line_feed_write_review, "field 'llLineFeedTag'", LinearLayoutForAutoNewLine.class);
    target.tvRatingTip = Utils.findRequiredViewAsType(source, R.id.tv_review_rate_tip, "field 'tvRatingTip'", TextView.class);
    target.rvReviewOption = Utils.findRequiredViewAsType(source, R.id.rv_review_options, "field 'rvReviewOption'", RecyclerView.class);
    target.cbReview = Utils.findRequiredViewAsType(source, R.id.cb_review_user_size, "field 'cbReview'", AppCompatCheckBox.class);
    target.rvReviewSize = Utils.findRequiredViewAsType(source, R.id.rv_user_size, "field 'rvReviewSize'", RecyclerView.class);
    target.clReviewSize = Utils.findRequiredViewAsType(source, R.id.cl_review_size, "field 'clReviewSize'", ConstraintLayout.class);
    target.tvPhotoTip = Utils.findRequiredViewAsType(source, R.id.tv_write_review_photo_tip, "field 'tvPhotoTip'", TextView.class);
    target.svReview = Utils.findRequiredViewAsType(source, R.id.sv_write_review, "field 'svReview'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentWriteReview target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llContainer = null;
    target.rbReviewRate = null;
    target.etReview = null;
    target.pbLoading = null;
    target.gvReviewPhoto = null;
    target.llLineFeedTag = null;
    target.tvRatingTip = null;
    target.rvReviewOption = null;
    target.cbReview = null;
    target.rvReviewSize = null;
    target.clReviewSize = null;
    target.tvPhotoTip = null;
    target.svReview = null;
  }
}
