/*
 * Assigns the fourteen views of a GoodsDetailTab from a source view by id, and unbind clears all
 * of them. Each lookup passes the field description and the class the field expects, so a missing
 * view or one of another type at an id shows up when binding runs. The layout must therefore hold
 * every one of these ids with the matching view class. After unbind the target holds no views, and
 * the binder cannot be used again.
 */
package com.selritix.jollychic.ui.goods.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;
import com.selritix.jollychic.ui.widget.ratingBar.CBRatingBar;

public class GoodsDetailTab_ViewBinding implements Unbinder {
  private GoodsDetailTab target;

  @UiThread
  public GoodsDetailTab_ViewBinding(GoodsDetailTab target, View source) {
    this.target = target;

    target.ivCommentPic = Utils.findRequiredViewAsType(source, R.id.ivComment, "field 'ivCommentPic'", ImageView.class);
    target.rlComment = Utils.findRequiredViewAsType(source, R.id.rlComment, "field 'rlComment'", RelativeLayout.class);
    // The id vsContentComment must hold a GoodsDetailReviewView, since the lookup checks the view
    // against that class.
    target.dvContentComment = Utils.findRequiredViewAsType(source, R.id.vsContentComment, "field 'dvContentComment'", GoodsDetailReviewView.class);
    target.tvReviewText = Utils.findRequiredViewAsType(source, R.id.tv_review_text, "field 'tvReviewText'", TextView.class);
    target.tvReviewAvg = Utils.findRequiredViewAsType(source, R.id.tv_review_avg, "field 'tvReviewAvg'", TextView.class);
    // The average rating bar must be the project's CBRatingBar type.
    target.cbStarAvg = Utils.findRequiredViewAsType(source, R.id.pb_star_avg, "field 'cbStarAvg'", CBRatingBar.class);
    target.ivDetailPic = Utils.findRequiredViewAsType(source, R.id.ivDetail, "field 'ivDetailPic'", ImageView.class);
    target.rlDetail = Utils.findRequiredViewAsType(source, R.id.rlDetail, "field 'rlDetail'", RelativeLayout.class);
    target.llDetail = Utils.findRequiredViewAsType(source, R.id.ll_Detail, "field 'llDetail'", LinearLayout.class);
    target.llSizeGuide = Utils.findRequiredViewAsType(source, R.id.llSizeGuide, "field 'llSizeGuide'", LinearLayout.class);
    target.tvDetailMore = Utils.findRequiredViewAsType(source, R.id.tv_Detail_More, "field 'tvDetailMore'", TextView.class);
    target.llDetailPart = Utils.findRequiredViewAsType(source, R.id.ll_detail_part, "field 'llDetailPart'", LinearLayout.class);
    target.llDesc = Utils.findRequiredViewAsType(source, R.id.llDesc, "field 'llDesc'", LinearLayout.class);
    target.rlDesc = Utils.findRequiredViewAsType(source, R.id.rlDesc, "field 'rlDesc'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsDetailTab target = this.target;
    // Binding can be cleared once only; a second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each bound field is nulled so the target keeps no view references after unbind.
    target.ivCommentPic = null;
    target.rlComment = null;
    target.dvContentComment = null;
    target.tvReviewText = null;
    target.tvReviewAvg = null;
    target.cbStarAvg = null;
    target.ivDetailPic = null;
    target.rlDetail = null;
    target.llDetail = null;
    target.llSizeGuide = null;
    target.tvDetailMore = null;
    target.llDetailPart = null;
    target.llDesc = null;
    target.rlDesc = null;
  }
}
