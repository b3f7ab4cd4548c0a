/*
 * Binds the six views of the product-page review card from an inflated layout onto the view
 * holder's fields, and clears them again on unbind. The constructor does all lookups at once, so a
 * layout missing any of the listed ids fails when the holder is built, not later on first use.
 * unbind() may run only once per binding instance.
 */
package com.selritix.jollychic.ui.goods.detailv2.adapter.review;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;
import com.selritix.jollychic.ui.widget.ratingBar.CBRatingBar;

/**
 * Pdp reviews
 */
public class AdapterGoodsDetailReview$GoodsDetailReviewViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled; it is set to null in unbind() so that a second unbind can be
   * detected.
   */
  private AdapterGoodsDetailReview.GoodsDetailReviewViewHolder target;

  @UiThread
  public AdapterGoodsDetailReview$GoodsDetailReviewViewHolder_ViewBinding(
          AdapterGoodsDetailReview.GoodsDetailReviewViewHolder target, View source) {
    this.target = target;

    // Each lookup finds the view by id and casts it to the given class, failing with an error that
    // names the field if the view is absent or of another type.
    target.rlComment = Utils.findRequiredViewAsType(source, R.id.rlComment, "field 'rlComment'", RelativeLayout.class);
    target.tvReviewText = Utils.findRequiredViewAsType(source, R.id.tv_review_text, "field 'tvReviewText'", TextView.class);
    target.ivCommentPic = Utils.findRequiredViewAsType(source, R.id.ivComment, "field 'ivCommentPic'", ImageView.class);
    target.pbStarAvg = Utils.findRequiredViewAsType(source, R.id.cb_star_avg, "field 'pbStarAvg'", CBRatingBar.class);
    target.tvReviewAvg = Utils.findRequiredViewAsType(source, R.id.tv_review_avg, "field 'tvReviewAvg'", TextView.class);
    target.rvReview = Utils.findRequiredViewAsType(source, R.id.rv_goods_review, "field 'rvReview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterGoodsDetailReview.GoodsDetailReviewViewHolder target = this.target;
    // A second call throws instead of silently doing nothing, so double unbinding shows up at
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to the views so they are not kept alive
    // through it.
    target.rlComment = null;
    target.tvReviewText = null;
    target.ivCommentPic = null;
    target.pbStarAvg = null;
    target.tvReviewAvg = null;
    target.rvReview = null;
  }
}
