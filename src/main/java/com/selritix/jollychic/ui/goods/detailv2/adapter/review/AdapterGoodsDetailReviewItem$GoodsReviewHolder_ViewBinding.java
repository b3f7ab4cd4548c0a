/*
 * Binds the eight views of one review tile (avatar, name, rating, image, text, variant and image
 * count) onto the tile holder's fields, and clears them on unbind. All lookups happen in the
 * constructor, so a layout without one of these ids fails as soon as the holder is created. Each
 * binding instance supports one unbind.
 */
package com.selritix.jollychic.ui.goods.detailv2.adapter.review;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;
import com.selritix.jollychic.ui.widget.ratingBar.CBRatingBar;

/**
 * Reviews item
 */
public class AdapterGoodsDetailReviewItem$GoodsReviewHolder_ViewBinding implements Unbinder {
  /**
   * Target holder, nulled on unbind so a repeated unbind can be detected.
   */
  private AdapterGoodsDetailReviewItem.GoodsReviewHolder target;

  @UiThread
  public AdapterGoodsDetailReviewItem$GoodsReviewHolder_ViewBinding(
          AdapterGoodsDetailReviewItem.GoodsReviewHolder target, View source) {
    this.target = target;

    // Each call locates the view by id and casts it to the expected class, raising an error that
    // mentions the field name if it is missing or mismatched.
    target.clReview = Utils.findRequiredViewAsType(source, R.id.cl_review_item, "field 'clReview'", ConstraintLayout.class);
    target.ivUserPhoto = Utils.findRequiredViewAsType(source, R.id.iv_user_photo, "field 'ivUserPhoto'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.rbReviewRating = Utils.findRequiredViewAsType(source, R.id.cb_review_rating, "field 'rbReviewRating'", CBRatingBar.class);
    target.ivReviewImage = Utils.findRequiredViewAsType(source, R.id.iv_review_image, "field 'ivReviewImage'", ImageView.class);
    target.tvReview = Utils.findRequiredViewAsType(source, R.id.tv_review, "field 'tvReview'", TextView.class);
    target.tvReviewSku = Utils.findRequiredViewAsType(source, R.id.tv_review_sku, "field 'tvReviewSku'", TextView.class);
    target.tvImageNum = Utils.findRequiredViewAsType(source, R.id.tv_review_img_num, "field 'tvImageNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterGoodsDetailReviewItem.GoodsReviewHolder target = this.target;
    // Unbinding twice throws rather than being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases every view reference held by the holder's fields.
    target.clReview = null;
    target.ivUserPhoto = null;
    target.tvUserName = null;
    target.rbReviewRating = null;
    target.ivReviewImage = null;
    target.tvReview = null;
    target.tvReviewSku = null;
    target.tvImageNum = null;
  }
}
