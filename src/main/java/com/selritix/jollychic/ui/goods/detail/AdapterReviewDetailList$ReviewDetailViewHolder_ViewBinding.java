/*
 * Connects a review row holder to its layout. The constructor finds ten views by resource id in
 * the row's root view, casts each to the field's type and assigns it to the holder. unbind drops
 * the holder reference and nulls every field. Several fields hold nested RecyclerView lists.
 * rvSize and rvReviewTag are looked up under rl_ ids rather than rv_ ids, so any change to the
 * layout ids must follow these exact names. A second unbind throws, because the first clears the
 * holder reference it checks.
 */
package com.selritix.jollychic.ui.goods.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;
import com.selritix.jollychic.ui.widget.ratingBar.CBRatingBar;

public class AdapterReviewDetailList$ReviewDetailViewHolder_ViewBinding implements Unbinder {
    private AdapterReviewDetailList.ReviewDetailViewHolder target;

    @UiThread
    public AdapterReviewDetailList$ReviewDetailViewHolder_ViewBinding(AdapterReviewDetailList.ReviewDetailViewHolder target, View source) {
        this.target = target;

        // An id absent from the inflated layout makes its lookup fail with an error naming the
        // quoted field, which stops row creation.
        target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
        target.rvReviewRating = Utils.findRequiredViewAsType(source, R.id.rv_review_rating, "field 'rvReviewRating'", CBRatingBar.class);
        target.tvReviewDate = Utils.findRequiredViewAsType(source, R.id.tv_review_date, "field 'tvReviewDate'", TextView.class);
        target.tvReview = Utils.findRequiredViewAsType(source, R.id.tv_review, "field 'tvReview'", TextView.class);
        target.tvReviewReply = Utils.findRequiredViewAsType(source, R.id.tv_review_reply, "field 'tvReviewReply'", TextView.class);
        target.rvReviewImg = Utils.findRequiredViewAsType(source, R.id.rv_review_img, "field 'rvReviewImg'", RecyclerView.class);
        target.ivUserPhoto = Utils.findRequiredViewAsType(source, R.id.iv_user_photo, "field 'ivUserPhoto'", ImageView.class);
        target.rvSize = Utils.findRequiredViewAsType(source, R.id.rl_review_size, "field 'rvSize'", RecyclerView.class);
        target.rvReviewTag = Utils.findRequiredViewAsType(source, R.id.rl_review_tag, "field 'rvReviewTag'", RecyclerView.class);
        target.rvGoodsSku = Utils.findRequiredViewAsType(source, R.id.rv_goods_sku, "field 'rvGoodsSku'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AdapterReviewDetailList.ReviewDetailViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvUserName = null;
        target.rvReviewRating = null;
        target.tvReviewDate = null;
        target.tvReview = null;
        target.tvReviewReply = null;
        target.rvReviewImg = null;
        target.ivUserPhoto = null;
        target.rvSize = null;
        target.rvReviewTag = null;
        target.rvGoodsSku = null;
    }
}
