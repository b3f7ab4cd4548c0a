/*
 * Drives the reviews header, detail attributes, size guide and description rows of a goods detail
 * page. The constructor binds the views, and setClickListener wires one listener to the five
 * clickable rows. bindDetail reveals the size guide and text description, and bindReviews fills
 * the review header from a ReviewListModel. bindDetailPart fills the attribute list only on its
 * first successful call, tracked by detailLoaded, and on every call asks GoodsDetailViewHelper to
 * toggle the expandable part.
 */
package com.selritix.jollychic.ui.goods.detail;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selritix.android.libs.common.util.ListUtils;
import com.selritix.android.libs.common.util.ViewUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.manager.language.BusinessLanguage;
import com.selritix.jollychic.ui.account.review.model.ReviewListModel;
import com.selritix.jollychic.ui.account.review.model.ReviewModel;
import com.selritix.jollychic.ui.goods.detail.model.GoodsDetailEventModel;
import com.selritix.jollychic.ui.goods.detail.model.GoodsDetailKeyValue;
import com.selritix.jollychic.ui.goods.detail.model.GoodsDetailModel;
import com.selritix.jollychic.ui.other.func.countly.BiEventReporter;
import com.selritix.jollychic.ui.widget.ratingBar.CBRatingBar;

import java.util.ArrayList;
import java.util.List;

public class GoodsDetailTab extends GoodsDetailBase {

    @BindView(R.id.ivComment)
    ImageView ivCommentPic;
    @BindView(R.id.rlComment)
    RelativeLayout rlComment;
    @BindView(R.id.vsContentComment)
    GoodsDetailReviewView dvContentComment;
    @BindView(R.id.tv_review_text)
    TextView tvReviewText;
    @BindView(R.id.tv_review_avg)
    TextView tvReviewAvg;
    @BindView(R.id.pb_star_avg)
    CBRatingBar cbStarAvg;
    @BindView(R.id.ivDetail)
    ImageView ivDetailPic;
    @BindView(R.id.rlDetail)
    RelativeLayout rlDetail;
    @BindView(R.id.ll_Detail)
    LinearLayout llDetail;
    @BindView(R.id.llSizeGuide)
    LinearLayout llSizeGuide;
    @BindView(R.id.tv_Detail_More)
    TextView tvDetailMore;
    @BindView(R.id.ll_detail_part)
    LinearLayout llDetailPart;
    @BindView(R.id.llDesc)
    LinearLayout llDesc;
    @BindView(R.id.rlDesc)
    RelativeLayout rlDesc;

    /**
     * Becomes true once the attribute list has been filled, so later toggles do not add the
     * entries to llDetail again.
     */
    private boolean detailLoaded;
    private Context context;
    private GoodsDetailViewHelper viewHelper;

    public GoodsDetailTab(View view, Context context, GoodsDetailViewHelper viewHelper) {
        ButterKnife.bind(this, view);
        this.context = context;
        this.viewHelper = viewHelper;
    }


    public void setClickListener(View.OnClickListener listener) {
        ViewUtils.setOnClickListener(listener, new View[]{rlComment, rlDetail, llSizeGuide, tvDetailMore, rlDesc});
    }


    public void bindDetail(GoodsDetailModel detailModel) {
        showSizeGuide(detailModel);
        showDescription(detailModel);
    }


    private void showSizeGuide(GoodsDetailModel goodsModel) {
        // Only the value 1 shows the row; nothing here hides it, so any other value keeps the
        // visibility the layout gave it.
        if (1 == goodsModel.getIsSizeGuide()) {
            llSizeGuide.setVisibility(View.VISIBLE);
        }
    }


    private void showDescription(GoodsDetailModel detailModel) {
        // Type 0 with non-empty text shows the description row; GoodsDetailWebView.loadDetail
        // reads the same field as a URL when the type is 1.
        if (detailModel.getImgTextDetailType() == 0) {
            if (!TextUtils.isEmpty(detailModel.getImgTextDetail())) {
                llDesc.setVisibility(View.VISIBLE);
            }
        }
    }


    public void bindReviews(ReviewListModel reviewListModel) {
        List<ReviewModel> reviewList = reviewListModel.getComments();

        // The row count chooses between the review header and the no-review state; the comment
        // list only decides whether the average stars appear.
        if (reviewListModel.getRowsCount() > 0) {
            // Enabled only when there are reviews, so the row takes no clicks in the empty state.
            rlComment.setEnabled(true);

            String text = context.getString(R.string.review_count, String.valueOf(reviewListModel.getRowsCount()));
            ViewUtils.setText(tvReviewText, text);

            dvContentComment.bindReview(reviewListModel);

            // With a positive row count but an empty comment list, the placeholder image is shown
            // and the average is hidden.
            if (ListUtils.size(reviewList) > 0) {
                ivCommentPic.setVisibility(View.GONE);
                ViewUtils.show(tvReviewAvg, cbStarAvg);

                double avg = reviewListModel.getAvg();
                cbStarAvg.setStarProgress((float)avg);

                // Example: an avg of 4.5 gives "4.5%" in left-to-right languages and "4.5" when
                // right-to-left layout is needed.
                String start = BusinessLanguage.isLanguageNeedRTL() ? "" + avg + "" : avg + "%";
                ViewUtils.setText(tvReviewAvg, start);
            } else {
                ivCommentPic.setVisibility(View.VISIBLE);
                ViewUtils.hide(tvReviewAvg, cbStarAvg);
            }
        } else {
            rlComment.setEnabled(false);

            String text = context.getString(R.string.review_no_review);
            ViewUtils.setText(tvReviewText, text);

            ViewUtils.hide(tvReviewAvg, ivCommentPic, cbStarAvg);
        }
    }


    void bindDetailPart(BiEventReporter reporter, GoodsDetailEventModel eventModel,
                        GoodsDetailModel detailModel) {
        // A null model returns before touching detailLoaded or the expand toggle.
        if (detailModel == null) {
            return;
        }

        if (!detailLoaded) {
            bindGoodsDescList(detailModel);
        }

        // Runs on every call, including the first, after the list has been filled.
        viewHelper.toggleExpand(reporter, llDetailPart, ivDetailPic, eventModel);
    }


    private void bindGoodsDescList(GoodsDetailModel goodsDetailModel) {
        ArrayList<GoodsDetailKeyValue> goodsDescList = goodsDetailModel.getGoodsDescList();

        // An empty list leaves detailLoaded false, so the next call tries to fill it again.
        if (ListUtils.size(goodsDescList) != 0) {
            viewHelper.fillKeyValues(context, llDetail, goodsDescList, false);

            final int detailNumberLimit = 15;
            // More than 15 entries shows the More link: 16 entries show it, 15 do not. Nothing
            // here hides it again.
            if (goodsDescList.size() > detailNumberLimit) {
                tvDetailMore.setVisibility(View.VISIBLE);
            }
            detailLoaded = true;
        }
    }


    public boolean isReviewVisible() {
        // Reports whether the review content view is currently shown, read straight from its
        // visibility.
        return dvContentComment.getVisibility() == View.VISIBLE;
    }
}
