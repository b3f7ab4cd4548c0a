/*
 * Renders the single review-summary card on the product detail page: the review count, the average
 * rating as stars plus text, and a horizontal strip of individual comments. Layout, binding and
 * attach/detach callbacks each delegate to a public helper, so the same logic can be reached from
 * outside the RecyclerView callbacks. The data is the one ReviewListModel passed to the
 * constructor and read back as the first item. Attaching and detaching the card registers and
 * unregisters the holder as a section with the host fragment.
 */
package com.selritix.jollychic.ui.goods.detailv2.adapter.review;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selritix.android.libs.common.util.ListUtils;
import com.selritix.android.libs.common.util.DensityUtils;
import com.selritix.android.libs.common.util.ViewUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.adapter.ItemViewHolder;
import com.selritix.jollychic.base.base.adapter.ViewHolderMarker;
import com.selritix.jollychic.base.manager.language.BusinessLanguage;
import com.selritix.jollychic.ui.account.review.model.ReviewListModel;
import com.selritix.jollychic.ui.account.review.model.ReviewModel;
import com.selritix.jollychic.ui.base.dialog.BaseFragment;
import com.selritix.jollychic.ui.goods.detailv2.FragmentGoodsDetailReform;
import com.selritix.jollychic.ui.goods.detailv2.GoodsDetailValues;
import com.selritix.jollychic.ui.goods.detailv2.adapter.BaseGoodsDetailAdapter;
import com.selritix.jollychic.ui.widget.decoration.HeadMarginItemDecoration;
import com.selritix.jollychic.ui.widget.ratingBar.CBRatingBar;

import java.util.List;

/**
 * Pdp reviews
 */
public class AdapterGoodsDetailReview extends BaseGoodsDetailAdapter {


    /**
     * The review list model is handed to the base adapter, and bindReview later reads it back as
     * items.get(0); currentItemType is also passed through to the base.
     */
    public AdapterGoodsDetailReview(BaseFragment host,
                                    ReviewListModel reviewModelObj, int currentItemType) {

        super(host, reviewModelObj, currentItemType);

    }

    @Override
    public void bindSpmTrace(ItemViewHolder holder, int position) {
        // Routed to bindReview, which calls the base bindSpmTrace itself before binding, so
        // tracing and view binding always happen together.
        bindReview((GoodsDetailReviewViewHolder) holder, position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every bind goes through bindReview, and the cast assumes createReviewHolder produced the
        // holder.
        bindReview((GoodsDetailReviewViewHolder) holder, position);
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createReviewHolder(parent, viewType);
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        // Casts and delegates so that the host fragment learns about the section whenever the card
        // is shown.
        attachHolder((GoodsDetailReviewViewHolder) holder);
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        // Mirror of the attach path, so the host drops the section once the card is off screen.
        detachHolder((GoodsDetailReviewViewHolder) holder);
    }

    public @NonNull
    GoodsDetailReviewViewHolder createReviewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = getInflater()
                .inflate(R.layout.item_goods_detail_review, parent, false);
        return new GoodsDetailReviewViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // The adapter always shows exactly one card, whatever the item list holds; an empty or
        // null model is handled inside bindReview.
        return 1;
    }



    /**
     * Chooses one of three states. If there are reviews and comments, the count, average and
     * comment strip are shown. If there are reviews but no comments, only the count is shown. If
     * the model is missing or has no reviews, the "no review" state is shown.
     */
    public void bindReview(final GoodsDetailReviewViewHolder holder, int position) {//评论

        // The base trace binding runs first on every bind, including calls that arrive through
        // bindSpmTrace.
        super.bindSpmTrace(holder,position);

        // Guards both an empty item list and a null first element before casting, so a missing
        // model falls through to the empty state.
        if (ListUtils.isNotEmpty(getItems()) && getItems().get(0) != null) {
            holder.rlComment.setOnClickListener(clickListener);
            ReviewListModel reviewListModel = (ReviewListModel) getItems().get(0);
            List<ReviewModel> commentList = reviewListModel.getComments();
            // Enabling the container and showing the comment icon here undoes what bindEmpty may
            // have done on an earlier bind of the same holder. For example, a row count of 12
            // formats the review_count string with "12".
            if (reviewListModel.getRowsCount() > 0) {
                holder.ivCommentPic.setVisibility(View.VISIBLE);
                holder.rlComment.setEnabled(true);
                String strReviewText = getContext2()
                        .getString(R.string.review_count,String.valueOf(reviewListModel.getRowsCount()));
                ViewUtils.setText(holder.tvReviewText, strReviewText);

                // The row count can be positive while the comment list is empty or null;
                // ListUtils.getSize is used so a null list counts as 0.
                if (ListUtils.getSize(commentList) > 0) {
                    bindAverage(holder, reviewListModel);
                    holder.bindComments(commentList);
                } else {
                    // With no comments to show, the average and strip are hidden, but the count
                    // text and clickable container stay visible.
                    ViewUtils.hide(holder.tvReviewAvg, holder.pbStarAvg, holder.rvReview);
                }
            } else {
                bindEmpty(holder);
            }
        } else {
            bindEmpty(holder);
        }
    }

    /**
     * Shows the average widgets, which bindEmpty may have hidden before. The same average value
     * drives both the star bar and the text.
     */
    private void bindAverage(final GoodsDetailReviewViewHolder holder, ReviewListModel reviewModelObj) {
        ViewUtils.show(holder.tvReviewAvg, holder.pbStarAvg);
        double avg = reviewModelObj.getAvg();
        holder.pbStarAvg.setStarProgress((float) avg);
        String strAve;
        // In right-to-left languages the average is shown without a suffix. For example, avg 4.5
        // gives "4.5" in RTL and "4.5%" otherwise.
        if (BusinessLanguage.isLanguageNeedRTL()) {
            strAve = "" + avg + "";
        } else {
            strAve = avg + "%";
        }
        ViewUtils.setText(holder.tvReviewAvg, strAve);
    }

    private void bindEmpty(final GoodsDetailReviewViewHolder holder) {
        // Disabling the container stops the shared click listener from firing when there is
        // nothing to open.
        holder.rlComment.setEnabled(false);
        String strReviewText = getContext2().getString(R.string.review_no_review);
        ViewUtils.setText(holder.tvReviewText, strReviewText);
        ViewUtils.hide(holder.tvReviewAvg, holder.pbStarAvg, holder.ivCommentPic, holder.rvReview);
    }

    public void attachHolder(@NonNull GoodsDetailReviewViewHolder holder) {
        // The host is cast to FragmentGoodsDetailReform, so this adapter must only be hosted by
        // that fragment type or a ClassCastException is thrown.
        super.onViewAttachedToWindow(holder);
        ((FragmentGoodsDetailReform)host).setSection(holder);
    }

    public void detachHolder(@NonNull GoodsDetailReviewViewHolder holder){
        // Calls the base detach before removing the section from the host, mirroring attachHolder.
        super.onViewDetachedFromWindow(holder);
        ((FragmentGoodsDetailReform)host).clearSection(holder);
    }

    /**
     * The holder for the single card. It exposes its view type and its item view's top edge as
     * primary and secondary values, and it keeps the nested comment adapter across binds.
     */
    class GoodsDetailReviewViewHolder extends ItemViewHolder implements ViewHolderMarker,GoodsDetailValues {

        /**
         * Created lazily on the first bindComments call and reused afterwards, so the comment list
         * it shows is the one from that first call until a rebind is flagged.
         */
        private AdapterGoodsDetailReviewItem reviewAdapter;

        @BindView(R.id.rlComment)
        RelativeLayout rlComment;
        @BindView(R.id.tv_review_text)
        TextView tvReviewText;
        @BindView(R.id.ivComment)
        ImageView ivCommentPic;
        @BindView(R.id.cb_star_avg)
        CBRatingBar pbStarAvg;
        @BindView(R.id.tv_review_avg)
        TextView tvReviewAvg;
        @BindView(R.id.rv_goods_review)
        RecyclerView rvReview;


        public GoodsDetailReviewViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields; they must be set before the nested RecyclerView is
            // configured below.
            ButterKnife.bind(this, itemView);

            // Making the nested list non-focusable keeps it from taking focus inside the outer
            // page.
            rvReview.setFocusable(false);
            rvReview.setFocusableInTouchMode(false);
            // Margins of 16dp and 5dp are converted to pixels for the current screen density
            // before being handed to the decoration.
            rvReview.addItemDecoration(new HeadMarginItemDecoration(
                    DensityUtils.dip2px(getContext2(), 16),
                    DensityUtils.dip2px(getContext2(), 5)));
        }

        private void bindComments(List<ReviewModel> commentList) {

            // A pending rebind discards the cached adapter and clears the flag, so the code below
            // builds a fresh adapter from the new comment list.
            if(isRebindPending()){
                reviewAdapter = null;
                setRebindPending(false);
            }

            rvReview.setVisibility(View.VISIBLE);
            // The layout manager and adapter are set only when a new adapter is made. Repeat binds
            // without a pending rebind leave the strip showing its earlier data.
            if (reviewAdapter == null) {
                reviewAdapter = new AdapterGoodsDetailReviewItem(getContext2(), commentList, clickListener,host);
                rvReview.setLayoutManager(new LinearLayoutManager(getContext2(), LinearLayoutManager.HORIZONTAL, false));
                rvReview.setAdapter(reviewAdapter);
            }
        }

        @Override
        public int getPrimaryValue() {
            // The primary value is the holder's view type.
            return getViewType();
        }

        @Override
        public int getSecondaryValue() {
            // The secondary value is the card's current top offset within its parent, so it
            // changes as the page scrolls.
            return getItemView().getTop();
        }
    }

}
