/*
 * Shows one customer review inside a goods detail page as a self-inflating LinearLayout. The
 * two-argument constructor inflates the review layout, binds its views with ButterKnife and turns
 * off focus on the image list. bindReview takes only the first comment of a ReviewListModel and
 * fills in the name, star count, up to two lines of text, a circle-cropped avatar, a two-column
 * attribute grid and a horizontal image strip. The block hides itself when there are no comments.
 * The listener given to setOnClickListener is kept in a field and handed to the review row and the
 * image adapter at bind time, so it must be set before bindReview.
 */
package com.selritix.jollychic.ui.goods.detail;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.selritix.android.libs.common.image.ImageLoader;
import com.selritix.android.libs.common.util.ListUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.config.AppConfigPrefs;
import com.selritix.jollychic.ui.account.review.model.ImageUrlModel;
import com.selritix.jollychic.ui.account.review.model.ReviewListModel;
import com.selritix.jollychic.ui.account.review.model.ReviewModel;
import com.selritix.jollychic.ui.account.review.model.ReviewOptionResultModel;
import com.selritix.jollychic.ui.account.review.reviewdetail.AdapterReviewDetailOption;
import com.selritix.jollychic.ui.account.review.reviewdetail.AdapterReviewImage;
import com.selritix.jollychic.ui.other.func.date.GoodsHelper;
import com.selritix.jollychic.ui.widget.ratingBar.CBRatingBar;

import java.util.List;

public class GoodsDetailReviewView extends LinearLayout {

    /**
     * Holds the simple class name; nothing in this class reads it.
     */
    protected final String tag = GoodsDetailReviewView.class.getSimpleName();
    @BindView(R.id.ll_goods_review)
    LinearLayout llGoodsReview;
    @BindView(R.id.iv_user_photo)
    ImageView ivUserPhoto;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.rv_review_rating)
    CBRatingBar rvReviewRating;
    @BindView(R.id.tv_review)
    TextView tvReview;
    @BindView(R.id.rv_review_img)
    RecyclerView rvReviewImg;
    @BindView(R.id.rv_goods_sku)
    RecyclerView rvGoodsSku;

    /**
     * Set by setOnClickListener and read during showReview, so a listener set after binding is not
     * applied until the next bindReview.
     */
    private View.OnClickListener clickListener;

    /**
     * Inflates nothing and binds no views; only the two-argument constructor does both.
     */
    public GoodsDetailReviewView(Context context) {
        super(context);
    }

    public GoodsDetailReviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflated without attaching, then added explicitly, so the layout's root becomes this
        // view's only child before binding looks for the ids.
        View view = LayoutInflater.from(context).inflate(R.layout.view_detial_commend, this, false);
        this.addView(view);
        ButterKnife.bind(this);
        // Must run after binding, because it uses rvReviewImg.
        configureRecyclerViews();
    }

    private void configureRecyclerViews() {
        rvReviewImg.setFocusable(false);
        rvReviewImg.setFocusableInTouchMode(false);
    }

    public void bindReview(ReviewListModel reviewModel) {
        List<ReviewModel> commendList = reviewModel.getComments();
        // A null or empty comment list hides the whole block.
        if (commendList != null && commendList.size() > 0) {
            this.showReview(commendList);
        } else {
            this.hideView();
        }
    }

    private void showReview(List<ReviewModel> commendList) {
        // Only the first comment is displayed; if it is null, the view's visibility and contents
        // stay as they were.
        ReviewModel reviewListModel = commendList.get(0);
        if (reviewListModel != null) {
            tvUserName.setText(reviewListModel.getUserName());
            rvReviewRating.setStarCount(reviewListModel.getStar());
            // Long review text is cut to two lines with a trailing ellipsis.
            tvReview.setMaxLines(2);
            tvReview.setEllipsize(TextUtils.TruncateAt.END);
            // Empty content hides the text view so that no blank line takes up space.
            if (TextUtils.isEmpty(reviewListModel.getContent())) {
                tvReview.setVisibility(View.GONE);
            } else {
                tvReview.setVisibility(View.VISIBLE);
                tvReview.setText(reviewListModel.getContent());
            }

            // The avatar URL is built from the review's avatar plus a configured suffix; load
            // failures fall back to the default account icon.
            ImageLoader.getInstance().load(GoodsHelper.buildImageName(reviewListModel.getAvatar(),
                    AppConfigPrefs.getInstance().getPicSuffix4())).with(getContext())
                    .error(R.drawable.iv_my_account_header_icon).transform(new CircleCrop()).into(ivUserPhoto);
            // Converts the review's goods attributes into option models for the grid adapter.
            setSku(GoodsDetailNavigator.toAttrOptions(reviewListModel.getGoodsAttrList()));
            setReviewImg(reviewListModel.getImgList());
            llGoodsReview.setOnClickListener(clickListener);
            // Visibility is set only after all children are filled, which undoes an earlier
            // hideView.
            this.setVisibility(View.VISIBLE);
        }
    }

    private void setSku(List<ReviewOptionResultModel> goodsAttrList) {
        // With no attributes the grid is hidden; otherwise a new adapter is built each time.
        if (ListUtils.size(goodsAttrList) > 0) {
            rvGoodsSku.setVisibility(View.VISIBLE);
            rvGoodsSku.setFocusableInTouchMode(false);
            rvGoodsSku.requestFocus();
            AdapterReviewDetailOption adapterReviewDetailOption = new AdapterReviewDetailOption(getContext(), goodsAttrList);
            // Attributes are laid out two per row.
            rvGoodsSku.setLayoutManager(new GridLayoutManager(getContext(), 2));
            rvGoodsSku.setAdapter(adapterReviewDetailOption);
        } else {
            rvGoodsSku.setVisibility(View.GONE);
        }
    }

    private void setReviewImg(List<ImageUrlModel> reviewImgList) {
        if (ListUtils.size(reviewImgList) > 0) {
            rvReviewImg.setVisibility(View.VISIBLE);
            // The image adapter receives the same stored click listener as the review row.
            AdapterReviewImage adapterReviewImage = new AdapterReviewImage(getContext(), reviewImgList, clickListener, 0);
            rvReviewImg.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
            rvReviewImg.setAdapter(adapterReviewImage);
        } else {
            rvReviewImg.setVisibility(View.GONE);
        }
    }

    private void hideView() {
        this.setVisibility(View.GONE);
    }

    /**
     * Overridden so that the listener is kept for the inner review row and images instead of being
     * registered on this layout itself.
     */
    @Override
    public void setOnClickListener(OnClickListener listener) {
        this.clickListener = listener;
    }
}
