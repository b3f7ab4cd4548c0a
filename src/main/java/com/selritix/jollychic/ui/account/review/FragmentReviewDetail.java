/*
 * Shows a product's review list under a header with the average score, a star rating and clickable
 * filter tags; all loading is handed to a ReviewDetailPresenter, and results come back through the
 * view-contract callbacks. initVariable lets the presenter restore its state, initView builds the
 * header from item_review_head, initListener wires clicks, pull-to-refresh and load-more, and
 * bindData starts the first load. showReviewList builds the adapter and header on the first
 * non-empty result, then replaces or appends items according to loadMode. A tag click changes the
 * presenter's sort key, restyles the tags and sends an analytics event. When the tag block is
 * taller than two rows it collapses to two, with a toggle to expand it.
 */
package com.selritix.jollychic.ui.account.review;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.selritix.android.libs.common.util.DensityUtils;
import com.selritix.android.libs.common.util.ListUtils;
import com.selritix.android.libs.common.util.ViewUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.activity.BaseView;
import com.selritix.jollychic.base.activity.Presenter;
import com.selritix.jollychic.base.manager.language.BusinessLanguage;
import com.selritix.jollychic.base.widget.RecyclerViewLoadMore;
import com.selritix.jollychic.common.titlebar.ToolbarHelper;
import com.selritix.jollychic.ui.account.order.refund.FragmentRefundExampleImg;
import com.selritix.jollychic.ui.account.review.model.NestedListTagModel;
import com.selritix.jollychic.ui.account.review.model.ReviewDetailModel;
import com.selritix.jollychic.ui.account.review.model.ReviewListModel;
import com.selritix.jollychic.ui.account.review.model.ReviewModel;
import com.selritix.jollychic.ui.account.review.model.ReviewTagModel;
import com.selritix.jollychic.ui.account.review.reviewdetail.ReviewDetailContract;
import com.selritix.jollychic.ui.account.review.reviewdetail.ReviewDetailPresenter;
import com.selritix.jollychic.ui.base.dialog.BaseFragment;
import com.selritix.jollychic.ui.base.dialog.FragmentUtils;
import com.selritix.jollychic.ui.goods.detail.AdapterReviewDetailList;
import com.selritix.jollychic.ui.widget.CustomSnackBar;
import com.selritix.jollychic.ui.widget.ExceptionLinearLayoutManager;
import com.selritix.jollychic.ui.widget.LinearLayoutForAutoNewLine;
import com.selritix.jollychic.ui.widget.SwipeRefreshLayoutForJollyChic;
import com.selritix.jollychic.ui.widget.ratingBar.CBRatingBar;

import java.util.ArrayList;
import java.util.List;

/**
 * Desc:  评论详情界面 （更多评论）
 */
public class FragmentReviewDetail extends BaseFragment<ReviewDetailContract.ReviewDetailPresenterContract, ReviewDetailContract.ReviewDetailViewContract> implements ReviewDetailContract.ReviewDetailViewContract {

    private static final String TAG = "Jollychic:" + FragmentReviewDetail.class.getSimpleName();

    @BindView(R.id.llayout)
    LinearLayout llayout;

    @BindView(R.id.pbLoading)
    ProgressBar pbLoading;

    @BindView(R.id.rv_review_list) RecyclerViewLoadMore rvReviewList;

    @BindView(R.id.sl_review_list) SwipeRefreshLayoutForJollyChic slReviewList;

    @BindView(R.id.ivFirstLoadFailed) TextView tvFirstLoadFailed;

    /**
     * Header inflated in initView and attached to the adapter only when the adapter is first
     * created; the six view fields below are looked up inside it.
     */
    private View headerView;
    private TextView avgText;
    private LinearLayoutForAutoNewLine tagContainer;
    private LinearLayout moreTagLayout;
    private TextView moreTagText;
    private ImageView tagArrow;
    private CBRatingBar starRating;

    private AdapterReviewDetailList reviewAdapter;

    /**
     * False means the tag container is held to collapsedLines rows; toggleTagExpand flips it after
     * switching the views.
     */
    private boolean tagExpanded;
    /**
     * Page index read from the presenter after its state is restored; used only as a value in the
     * tag-click analytics event.
     */
    private int sourceId;

    private final int collapsedLines = 2;

    @Override
    public ReviewDetailContract.ReviewDetailViewContract getSub() {
        return asView();
    }

    /**
     * The model goes into the argument Bundle under the key "normal_params" before the fragment is
     * returned.
     */
    public static FragmentReviewDetail newInstance(@NonNull ReviewDetailModel reviewDetailModel) {
        Bundle args = new Bundle();
        args.putParcelable("normal_params", reviewDetailModel);
        FragmentReviewDetail fragmentReviewDetail = new FragmentReviewDetail();
        fragmentReviewDetail.setArguments(args);
        return fragmentReviewDetail;
    }

    @Override
    protected void showTitleBarView(@NonNull Bundle bundle) {
        ToolbarHelper.setLeftClickListener(mFragmentView, mainActivity.titleLeftClickListener);
        //显示标题栏
        ToolbarHelper.setupCenterTitle(mFragmentView, (byte) 2,
                R.string.text_detail_comment, null);
    }

    @Override
    public int getContainerViewResId() {
        return R.layout.fragment_comment;
    }

    @Override
    public void initVariable(@NonNull Bundle savedInstanceState) {
        // Order matters: the presenter restores its state before getPageIndex is read, so sourceId
        // comes from the restored presenter.
        getPre().getSub().restoreState(savedInstanceState);
        sourceId = getPre().getSub().getPageIndex();
    }

    @Override
    public void initView(@NonNull Bundle savedInstanceState) {
        // The empty-state layout stays hidden until showEmptyView makes it visible.
        llayout.setVisibility(View.GONE);
        rvReviewList.setLayoutManager(new ExceptionLinearLayoutManager(getContext(), getTagGAScreenName()));
        // Inflated against rvReviewList with attachToRoot false, so the list supplies the layout
        // params while the adapter places the view as its header.
        headerView = LayoutInflater.from(getContext()).inflate(R.layout.item_review_head, rvReviewList, false);
        avgText = headerView.findViewById(R.id.tv_review_avg);
        tagContainer = headerView.findViewById(R.id.ll_review_tag);
        moreTagLayout = headerView.findViewById(R.id.ll_tag_more);
        moreTagText = headerView.findViewById(R.id.tv_more_tag);
        tagArrow = headerView.findViewById(R.id.iv_tag_arrow);
        starRating = headerView.findViewById(R.id.cb_star);
    }

    @Override
    public void initListener(@NonNull Bundle savedInstanceState) {
        setViewsOnClickListener(tvFirstLoadFailed, moreTagLayout);
        rvReviewList.setOnLoadMoreListener(loadMoreListener);
        slReviewList.setOnRefreshListenerForJollyChic(refreshListener);
    }

    @Override
    public void bindData(@NonNull Bundle savedInstanceState) {
        getPre().getSub().loadReviews();
    }

    @Override
    public String getTagClassName() {
        return TAG;
    }

    @Override
    public String getTagGAScreenName() {
        return "Comment";
    }

    @Override
    public short getPageCode() {
        return 47;
    }

    @Override
    public Presenter<ReviewDetailContract.ReviewDetailPresenterContract, ReviewDetailContract.ReviewDetailViewContract> createPresenter() {
        return new ReviewDetailPresenter(this);
    }

    public ReviewDetailContract.ReviewDetailViewContract asView() {
        return this;
    }

    /**
     * 显示评论列表
     */
    @Override
    public void showReviewList(ReviewListModel reviewListModel, boolean isLast, int loadMode) {
        List<ReviewModel> reviewList = reviewListModel.getComments();
        if (ListUtils.size(reviewList) > 0) {
            // First non-empty result: the adapter is built from the presenter's filtered list, the
            // header is attached, load-more is enabled unless isLast, and the average and tags are
            // drawn; later results never redraw the header.
            if (null == reviewAdapter) {
                reviewAdapter = new AdapterReviewDetailList(getContext(), getPre().getSub().filterReviews(reviewList), this);
                reviewAdapter.setHeadView(headerView);
                rvReviewList.setAdapter(reviewAdapter);
                rvReviewList.setLoadMoreEnable(!isLast);
                showAvgAndTags(reviewListModel.getAvg(), reviewListModel.getTagList());
            } else {
                // loadMode 1: refresh, otherwise append
                if (loadMode == 1) {
                    // Refresh (loadMode 1) scrolls to the top, stops the spinner and replaces the
                    // items wholesale.
                    rvReviewList.smoothScrollToPosition(0);
                    slReviewList.setRefreshing(false);
                    reviewAdapter.setItems(reviewList);
                    rvReviewList.getAdapter().notifyDataSetChanged();
                } else {
                    // Count is taken before addAll so it reflects the list prior to appending; the
                    // inserted range is reported from there for reviewList.size() items.
                    int lastPosition = rvReviewList.getAdapter().getItemCount() - 1;
                    reviewAdapter.addAll(reviewList);
                    rvReviewList.getAdapter().notifyItemRangeInserted(lastPosition, reviewList.size());
                }
                // Load-more stays enabled only while more pages remain.
                rvReviewList.loadMoreFinish(!isLast);
            }
        } else {
            // An empty comment list ends here, whichever loadMode was requested.
            onEmptyResult(loadMode);
        }
    }

    /**
     * Stops both indicators and disables load-more; only a refresh with an existing adapter clears
     * the shown reviews, so an empty appended page keeps the earlier ones.
     */
    public void onEmptyResult(int loadMode) {
        slReviewList.setRefreshing(false);
        rvReviewList.loadMoreFinish(false);
        if (loadMode == 1 && null != reviewAdapter) {
            reviewAdapter.clear();
            rvReviewList.getAdapter().notifyDataSetChanged();
        }
    }

    /**
     * 展示空数据提示
     */
    @Override
    public void showEmptyView() {
        llayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        // Besides the base behaviour, hides the progress bar bound to pbLoading.
        pbLoading.setVisibility(View.GONE);
    }

    /**
     * 展示首次请求失败界面
     */
    @Override
    public void showErrorView() {
        CustomSnackBar.showSnackForFirstVisitNetFailed(mFragmentView, this);
    }

    /**
     * 展示刷新界面
     */
    @Override
    public void showLoading4(boolean isRefresh) {
        slReviewList.setRefreshing(isRefresh);
    }

    /**
     * 提示刷新失败
     */
    @Override
    public void hideEmptyView() {
        CustomSnackBar.showSnackForRefreshFailed(mFragmentView, this);
    }

    /**
     * 提示加载更多失败
     */
    @Override
    public void hideErrorView() {
        CustomSnackBar.showSnackForLoadMoreFailed(mFragmentView, this);
    }

    /**
     * 列表加载更多失败
     */
    @Override
    public void finishRefresh() {
        rvReviewList.loadMoreFailed();
    }

    @Override
    public void showImages(ArrayList<String> imgList, int selectedPosition) {
        addBackFragmentForResult(this, FragmentRefundExampleImg.newInstance(imgList, selectedPosition));
    }

    /**
     * Handles review images, tag views and the more-tag toggle by id; any other id falls through
     * with no action.
     */
    @Override
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_review_image:
                // The clicked image carries a NestedListTagModel under id_item_tag, giving the
                // review's index and the image's index within it; both go to the presenter with
                // the adapter's current items.
                NestedListTagModel tagModel = (NestedListTagModel) view.getTag(R.id.id_item_tag);
                int commentIndex = tagModel.getParentPosition();
                int imageIndex = tagModel.getSelfPosition();
                getPre().getSub().onReviewsLoaded(commentIndex, imageIndex, reviewAdapter.getItems());
                break;
            case R.id.review_tag:
                onTagClicked(view);
                break;
            case R.id.ll_tag_more:
                toggleTagExpand();
                break;
        }
    }

    /**
     * 请求回来的评论平均分和标签
     */
    public void showAvgAndTags(double avg, List<ReviewTagModel> tagModels) {
        starRating.setStarProgress((float) avg);
        String avgStr;
        // The percent sign is appended only for non-RTL languages, e.g. avg 92.5 becomes "92.5%"
        // before it is placed into review_avg.
        if (BusinessLanguage.isLanguageNeedRTL()) {
            avgStr = "" + avg + "";
        } else {
            avgStr = avg + "%";
        }
        ViewUtils.setText(avgText, getString(R.string.review_avg, avgStr));
        addTagViews(tagModels);
    }

    /**
     * 添加标签，隐藏、展示更多标签
     */
    private void addTagViews(List<ReviewTagModel> tagModels) {
        // 有标签
        if (ListUtils.size(tagModels) > 0) {
            // Clearing first keeps repeated calls from stacking duplicate tags.
            tagContainer.removeAllViews();
            // The listener runs at the next pre-draw, after the loop below has added the children
            // and the container has been measured, and removes itself so it fires once.
            tagContainer.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    // Rows are estimated by integer division: a measured height of 130 minus a
                    // bottom margin of 10 gives 120, and a first child of 30 plus an item margin
                    // of 10 gives 40, so 3 rows; 3 exceeds 2, so the container is cut to 2 lines
                    // and the toggle shown. The size check above guarantees child 0 exists.
                    if ((tagContainer.getMeasuredHeight() - tagContainer.getPMarginBottom()) / (tagContainer.getChildAt(0).getMeasuredHeight() + tagContainer.getItemMargBottom()) > collapsedLines) {
                        tagContainer.setLines(collapsedLines);
                        tagContainer.requestLayout();
                        ViewUtils.show(moreTagLayout);
                    } else {
                        // 隐藏更多按钮
                        ViewUtils.hide(moreTagLayout);
                    }
                    tagContainer.getViewTreeObserver().removeOnPreDrawListener(this);
                    // Returning false cancels this frame's draw, so the container is first drawn
                    // after the collapsed relayout.
                    return false;
                }
            });
            for (int i = 0; i < tagModels.size(); i++) {
                TextView tagText = createTagView(tagModels.get(i));
                // The first tag starts styled as selected; the others keep the normal style set in
                // createTagView.
                if (i == 0) {
                    applyTagStyle(tagText, true);
                }
                tagContainer.addView(tagText);
            }
        }
    }

    /**
     * Expanded uses setLines(0), collapsed uses collapsedLines; the label and arrow switch with
     * it, and the flag flips only after the views are updated.
     */
    private void toggleTagExpand() {
        if (tagExpanded) {
            ViewUtils.setText(moreTagText, R.string.more);
            tagArrow.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_review_tag_expand_down));
            tagContainer.setLines(collapsedLines);
            tagContainer.requestLayout();
        } else {
            ViewUtils.setText(moreTagText, R.string.review_pack_up);
            tagArrow.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_review_tag_expand_up));
            tagContainer.setLines(0);
            tagContainer.requestLayout();
        }
        tagExpanded = !tagExpanded;
    }

    private TextView createTagView(ReviewTagModel tagModel) {
        TextView tagView = new TextView(getContext());
        // Text combines the tag name and count through review_tag; the tag id as a String becomes
        // the view tag that onTagClicked and refreshTagStates compare with the sort key.
        ViewUtils.setText(tagView, getContext().getString(R.string.review_tag, tagModel.getName(), String.valueOf(tagModel.getNum())));
        // Every tag view shares the id review_tag, so onViewClick recognises any of them with one
        // case.
        tagView.setId(R.id.review_tag);
        tagView.setTag(String.valueOf(tagModel.getId()));
        tagView.setOnClickListener(this);
        tagView.setTextColor(ContextCompat.getColor(getContext(), R.color.grey_font2));
        tagView.setTextSize(12);
        tagView.setPadding(DensityUtils.dp2px(getContext(),12), DensityUtils.dp2px(getContext(), 6), DensityUtils.dp2px(getContext(), 12), DensityUtils.dp2px(getContext(), 6));
        tagView.setGravity(Gravity.CENTER);
        tagView.setEllipsize(TextUtils.TruncateAt.END);
        tagView.setMaxLines(1);
        tagView.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_filter_suggest_normal));
        return tagView;
    }

    /**
     * 标签被点击，重新加载
     *
     * @param tagView 点击到的标签
     */
    private void onTagClicked(View tagView) {
        String tag = (String) tagView.getTag();
        // Clicking the active tag does nothing. Otherwise loading shows, the presenter gets the
        // new key via loadReviewsByKey, loadMoreReviews is called, the tags are restyled against
        // the presenter's key and an event with sourceId and the tag id is sent.
        if (!tag.equals(getPre().getSub().getSortKey())) {
            showLoading();
            getPre().getSub().loadReviewsByKey(tag);
            getPre().getSub().loadMoreReviews();
            refreshTagStates();
            sendCountlyEvent("review_list_label_click", new String[]{"", ""}, new String[]{String.valueOf(sourceId), String.valueOf(tag)});
        }
    }

    /**
     * 切换标签的显示状态
     */
    private void refreshTagStates() {
        // Nothing to restyle when the container is missing or has no tags.
        if (null == tagContainer || tagContainer.getChildCount() <= 0) {
            return;
        }
        for (int index = 0; index < tagContainer.getChildCount(); index++) {
            View view = tagContainer.getChildAt(index);
            // Only TextView children are restyled; a tag is selected when its view tag equals the
            // presenter's sort key.
            if (view instanceof TextView) {
                TextView tagView = (TextView) view;
                applyTagStyle(tagView, getPre().getSub().getSortKey().equals(tagView.getTag()));
            }
        }
    }

    private void applyTagStyle(TextView tagView, boolean isSelected) {
        int bgResId = isSelected ? R.drawable.bg_filter_suggest_select : R.drawable.bg_filter_suggest_normal;
        tagView.setBackground(ContextCompat.getDrawable(getActivityCtx(), bgResId));
        tagView.setTextColor(ContextCompat.getColor(getContext(), isSelected ? R.color.white : R.color.grey_font2));
    }

    private SwipeRefreshLayoutForJollyChic.OnRefreshListenerForJollyChic refreshListener
            = new SwipeRefreshLayoutForJollyChic.OnRefreshListenerForJollyChic() {
        @Override
        public void onRefresh() {
            // Pull-to-refresh calls loadMoreReviews only while FragmentUtils reports the fragment
            // as still valid.
            if (!FragmentUtils.isFragmentInvalid((Fragment) FragmentReviewDetail.this)) {
                getPre().getSub().loadMoreReviews();
            }
        }
    };

    private RecyclerViewLoadMore.OnLoadMoreListener loadMoreListener = new RecyclerViewLoadMore.OnLoadMoreListener() {
        @Override
        public void onLoadMore() {
            // Reaching the end of the list calls refreshReviews, with no validity check.
            getPre().getSub().refreshReviews();
        }
    };
}
