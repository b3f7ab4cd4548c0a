/*
 * Feeds a review list whose position 0 is always a header view given through setHeadView, followed
 * by one row per review. onBindViewHolder hands every row to bindSpmTrace, which runs the base
 * bind and then, for review rows, bindReview. bindReview shifts the position by one to reach the
 * review. It fills the name, star rating, text, avatar, date and reply, plus four nested lists for
 * sku options, images, tags and sizes. Each nested list gets a fresh adapter on every bind. Every
 * optional part is shown or hidden on each bind, so recycled rows do not keep another review's
 * state.
 */
package com.selritix.jollychic.ui.goods.detail;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.selritix.android.libs.common.image.ImageLoader;
import com.selritix.android.libs.common.util.ListUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.adapter.BaseRecyclerAdapter;
import com.selritix.jollychic.base.base.adapter.ItemViewHolder;
import com.selritix.jollychic.base.config.AppConfigPrefs;
import com.selritix.jollychic.ui.account.review.model.ImageUrlModel;
import com.selritix.jollychic.ui.account.review.model.ReplyModel;
import com.selritix.jollychic.ui.account.review.model.ReviewModel;
import com.selritix.jollychic.ui.account.review.model.ReviewOptionResultModel;
import com.selritix.jollychic.ui.account.review.model.ReviewUserSizeInfoModel;
import com.selritix.jollychic.ui.account.review.reviewdetail.AdapterReviewDetailOption;
import com.selritix.jollychic.ui.account.review.reviewdetail.AdapterReviewImage;
import com.selritix.jollychic.ui.other.func.dialog.DateFormatter;
import com.selritix.jollychic.ui.other.func.date.GoodsHelper;
import com.selritix.jollychic.ui.widget.ratingBar.CBRatingBar;

import java.util.ArrayList;
import java.util.List;

/**
 * Description:评论详情列表适配器
 */
public class AdapterReviewDetailList extends BaseRecyclerAdapter {

    private View.OnClickListener clickListener;
    /**
     * The header uses type 1; review rows take the base class type, which must not also be 1, or
     * createHolder would build header holders for them.
     */
    private final int            headViewType = 1;
    private       View           headView;

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createHolder returns only ItemViewHolder instances, the review
        // holder included.
        bindSpmTrace((ItemViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public AdapterReviewDetailList(Context context, List<ReviewModel> reviewList, View.OnClickListener clickListener) {
        super(context, reviewList);
        this.clickListener = clickListener;
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is the header whether or not any reviews exist.
        return position == 0 ? headViewType : super.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        // The header row is always counted: no reviews give 1 row, 3 reviews give 4.
        return ListUtils.size(getItems()) > 0 ? getItems().size() + 1 : 1;
    }

    public ItemViewHolder createHolder(@NonNull ViewGroup parent, int viewType) {
        // setHeadView must run before position 0 is first created, because a ViewHolder cannot be
        // built around a null view.
        return viewType == headViewType
                ? new ItemViewHolder(headView)
                : new ReviewDetailViewHolder(getInflater().inflate(R.layout.item_review_detail, parent, false));
    }

    public void bindSpmTrace(@NonNull ItemViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        if (getItemViewType(position) != headViewType) {
            bindReview((ReviewDetailViewHolder) holder, position);
        }
    }

    private void bindReview(ReviewDetailViewHolder holder, int position) {
        // Review rows start at layout position 1, so position 1 reads review index 0; the negative
        // check stops the header position from indexing the list.
        position = position - 1;
        if (position < 0) {
            return;
        }
        // The adapter extends the raw BaseRecyclerAdapter, so entries come back untyped and are
        // cast to ReviewModel here.
        ReviewModel review = (ReviewModel) getItems().get(position);
        if (review == null) {
            return;
        }
        holder.tvUserName.setText(review.getUserName());
        // Stars are scaled by 20 before they reach the rating bar: 4 stars give 80 and 5 give 100.
        holder.rvReviewRating.setStarProgress(review.getStar() * 20);
        if (TextUtils.isEmpty(review.getContent())) {
            // Empty review text hides the view instead of leaving a blank line, and the other
            // branch restores visibility for recycled rows.
            holder.tvReview.setVisibility(View.GONE);
        } else {
            holder.tvReview.setVisibility(View.VISIBLE);
            holder.tvReview.setText(review.getContent());
        }
        // The avatar is loaded against the context with a circle crop, and the default account
        // icon is shown as placeholder.
        String imageName = GoodsHelper.buildImageName(review.getAvatar(), AppConfigPrefs.getInstance().getPicSuffix4());
        ImageLoader.getInstance()
                .load(imageName)
                .with(getContext2())
                .placeholder(R.drawable.iv_my_account_header_icon)
                .transform(new CircleCrop())
                .into(holder.ivUserPhoto);
        // The date line is hidden when the add time is empty; otherwise the raw string is
        // reformatted with the formatter's own pattern.
        DateFormatter formatter = new DateFormatter();
        if (!TextUtils.isEmpty(review.getAddTime())) {
            holder.tvReviewDate.setVisibility(View.VISIBLE);
            holder.tvReviewDate.setText(formatter.formatDateString(review.getAddTime(), formatter.getDatePattern()));
        } else {
            holder.tvReviewDate.setVisibility(View.GONE);
        }
        // bindReviewImages receives this holder in both holder parameters, plus the data index,
        // which it passes to the image adapter together with clickListener.
        bindGoodsSku (holder, GoodsDetailNavigator.toAttrOptions(review.getGoodsAttrList()));
        bindReply    (holder, review.getReplyList());
        bindReviewImages(holder, position, holder, review.getImgList());
        bindTags     (holder, review.getOptionList());
        bindSize     (holder, review.getUserSizeInfoList());
    }

    private void bindGoodsSku(ReviewDetailViewHolder holder, List<ReviewOptionResultModel> goodsSkuList) {
        // A two-column grid with a fresh option adapter is built on each bind; an empty list hides
        // the section.
        if (ListUtils.size(goodsSkuList) > 0) {
            holder.rvGoodsSku.setVisibility(View.VISIBLE);
            holder.rvGoodsSku.setFocusableInTouchMode(false);
            holder.rvGoodsSku.requestFocus();
            AdapterReviewDetailOption optionAdapter = new AdapterReviewDetailOption(getContext2(), goodsSkuList);
            holder.rvGoodsSku.setLayoutManager(new GridLayoutManager(getContext2(), 2));
            holder.rvGoodsSku.setAdapter(optionAdapter);
        } else {
            holder.rvGoodsSku.setVisibility(View.GONE);
        }
    }

    private void bindSize(ReviewDetailViewHolder holder, List<ReviewUserSizeInfoModel> sizeList) {
        // Sizes are converted to option models first, so they share the two-column option adapter
        // used for sku and tags.
        if (ListUtils.size(sizeList) > 0) {
            holder.rvSize.setVisibility(View.VISIBLE);
            holder.rvSize.setFocusableInTouchMode(false);
            holder.rvSize.requestFocus();
            AdapterReviewDetailOption optionAdapter = new AdapterReviewDetailOption(getContext2(), toOptionList(sizeList));
            holder.rvSize.setLayoutManager(new GridLayoutManager(getContext2(), 2));
            holder.rvSize.setAdapter(optionAdapter);
        } else {
            holder.rvSize.setVisibility(View.GONE);
        }
    }

    private List<ReviewOptionResultModel> toOptionList(List<ReviewUserSizeInfoModel> sizeList) {
        // Each size entry becomes a key and value option. For a size of 170.6, the string resource
        // gets "170", the value truncated by intValue, and GoodsHelper's inches text for 170.6.
        List<ReviewOptionResultModel> targetList = new ArrayList<>(sizeList.size());
        for (ReviewUserSizeInfoModel size : sizeList) {
            ReviewOptionResultModel option = new ReviewOptionResultModel();
            option.setKeyName(size.getKeyName());

            double sizeVal = size.getSize();
            option.setValueName(getContext2().getString(R.string.review_size_value, String.valueOf(((Double)sizeVal).intValue()), GoodsHelper.formatSizeInInches(sizeVal)));
            targetList.add(option);
        }
        return targetList;
    }

    private void bindReviewImages(ReviewDetailViewHolder holder, int index, ReviewDetailViewHolder viewHolder, List<ImageUrlModel> discoverImages) {
        if (ListUtils.size(discoverImages) > 0) {
            viewHolder.rvReviewImg.setVisibility(View.VISIBLE);
            // The image adapter receives the review's data index, not its layout position, along
            // with the shared click listener.
            AdapterReviewImage adapterReviewImage = new AdapterReviewImage(getContext2(), discoverImages, clickListener, index);
            viewHolder.rvReviewImg.setLayoutManager(new LinearLayoutManager(getContext2(), LinearLayoutManager.HORIZONTAL, false));
            holder.rvReviewImg.setAdapter(adapterReviewImage);
        } else {
            viewHolder.rvReviewImg.setVisibility(View.GONE);
        }
    }

    private void bindTags(ReviewDetailViewHolder holder, List<ReviewOptionResultModel> optionList) {
        // Tags follow the same show-or-hide rule as sku and sizes, each with its own two-column
        // grid.
        if (ListUtils.size(optionList) > 0) {
            holder.rvReviewTag.setVisibility(View.VISIBLE);
            holder.rvReviewTag.setFocusableInTouchMode(false);
            holder.rvReviewTag.requestFocus();
            AdapterReviewDetailOption optionAdapter = new AdapterReviewDetailOption(getContext2(), optionList);
            holder.rvReviewTag.setLayoutManager(new GridLayoutManager(getContext2(), 2));
            holder.rvReviewTag.setAdapter(optionAdapter);
        } else {
            holder.rvReviewTag.setVisibility(View.GONE);
        }
    }

    private void bindReply(ReviewDetailViewHolder holder, List<ReplyModel> replyList) {
        // Only the first reply is shown, and only when its content is non-empty; any later replies
        // are not displayed.
        if (ListUtils.size(replyList) > 0 && !TextUtils.isEmpty(replyList.get(0).getContent())) {
            holder.tvReviewReply.setVisibility(View.VISIBLE);
            holder.tvReviewReply.setText(String.format(getContext2().getString(R.string.review_response), replyList.get(0).getContent()));
        } else {
            holder.tvReviewReply.setVisibility(View.GONE);
        }
    }

    /**
     * Stores the view that createHolder wraps for position 0; that position is counted even before
     * this is called.
     */
    public void setHeadView(View headView) {
        this.headView = headView;
    }

    /**
     * Row holder for one review; ButterKnife fills its fields from item_review_detail in the
     * constructor, so they are usable once construction returns.
     */
    public class ReviewDetailViewHolder extends ItemViewHolder {


        @BindView(R.id.tv_user_name)
        TextView tvUserName;
        @BindView(R.id.rv_review_rating)
        CBRatingBar rvReviewRating;
        @BindView(R.id.tv_review_date)
        TextView tvReviewDate;
        @BindView(R.id.tv_review)
        TextView tvReview;
        @BindView(R.id.tv_review_reply)
        TextView tvReviewReply;
        @BindView(R.id.rv_review_img)
        RecyclerView rvReviewImg;
        @BindView(R.id.iv_user_photo)
        ImageView ivUserPhoto;
        @BindView(R.id.rl_review_size)
        RecyclerView rvSize;
        @BindView(R.id.rl_review_tag)
        RecyclerView rvReviewTag;
        @BindView(R.id.rv_goods_sku)
        RecyclerView rvGoodsSku;

        ReviewDetailViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
