/*
 * Connects GoodsDetailReviewView to its inflated layout in the ButterKnife style. The constructor
 * finds seven views by id, including the custom CBRatingBar and two RecyclerViews, and casts each
 * to its field type; a missing id fails with an error naming the field. unbind releases the
 * target, then nulls each field, and throws if it is called a second time.
 */
package com.selritix.jollychic.ui.goods.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;
import com.selritix.jollychic.ui.widget.ratingBar.CBRatingBar;

public class GoodsDetailReviewView_ViewBinding implements Unbinder {
  /**
   * A null value marks the bindings as cleared.
   */
  private GoodsDetailReviewView target;

  @UiThread
  public GoodsDetailReviewView_ViewBinding(GoodsDetailReviewView target, View source) {
    this.target = target;

    // The quoted field name appears only in the error raised when the id is missing or has the
    // wrong type.
    target.llGoodsReview = Utils.findRequiredViewAsType(source, R.id.ll_goods_review, "field 'llGoodsReview'", LinearLayout.class);
    target.ivUserPhoto = Utils.findRequiredViewAsType(source, R.id.iv_user_photo, "field 'ivUserPhoto'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.rvReviewRating = Utils.findRequiredViewAsType(source, R.id.rv_review_rating, "field 'rvReviewRating'", CBRatingBar.class);
    target.tvReview = Utils.findRequiredViewAsType(source, R.id.tv_review, "field 'tvReview'", TextView.class);
    target.rvReviewImg = Utils.findRequiredViewAsType(source, R.id.rv_review_img, "field 'rvReviewImg'", RecyclerView.class);
    target.rvGoodsSku = Utils.findRequiredViewAsType(source, R.id.rv_goods_sku, "field 'rvGoodsSku'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsDetailReviewView target = this.target;
    // Prevents a second unbind from running against a released target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulled after the target reference is cleared, so the view no longer holds its children
    // through these fields.
    target.llGoodsReview = null;
    target.ivUserPhoto = null;
    target.tvUserName = null;
    target.rvReviewRating = null;
    target.tvReview = null;
    target.rvReviewImg = null;
    target.rvGoodsSku = null;
  }
}
