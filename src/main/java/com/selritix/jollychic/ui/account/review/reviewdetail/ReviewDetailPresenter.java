/*
 * Loads a product's reviews page by page and pushes the results into the review-detail view.
 * loadReviews sends a ReviewListTask built from goodsId, pageNumber and filterTag. onResultOk and
 * onResultError pick the outcome by use-case tag and drive the view's list, empty, error and
 * refresh states. pageNumber is shared state: the paging methods change it before each load, and a
 * failed later page rolls it back. restoreState sets goodsId and reviewId, which loadReviews and
 * filterReviews then use.
 */
package com.selritix.jollychic.ui.account.review.reviewdetail;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.selritix.android.libs.common.util.ListUtils;
import com.selritix.jollychic.base.base.entity.model.result.ResultOkModel;
import com.selritix.jollychic.base.base.entity.model.result.base.ResultErrorModel;
import com.selritix.jollychic.base.activity.BasePresenter;
import com.selritix.jollychic.base.activity.BaseView;
import com.selritix.jollychic.base.activity.Presenter;
import com.selritix.jollychic.common.factory.RepositoryProvider;
import com.selritix.jollychic.api.OrderApi;
import com.selritix.jollychic.review.ReviewListTask;
import com.selritix.jollychic.ui.account.review.model.ImageUrlModel;
import com.selritix.jollychic.ui.account.review.model.ReviewDetailModel;
import com.selritix.jollychic.ui.account.review.model.ReviewListModel;
import com.selritix.jollychic.ui.account.review.model.ReviewModel;
import com.selritix.jollychic.ui.account.review.reviewdetail.ReviewDetailContract.ReviewDetailPresenterContract;
import com.selritix.jollychic.ui.account.review.reviewdetail.ReviewDetailContract.ReviewDetailViewContract;

import java.util.ArrayList;
import java.util.List;

public class ReviewDetailPresenter extends BasePresenter implements ReviewDetailPresenterContract {

    /**
     * Set only by restoreState; stays 0 when the bundle holds no model.
     */
    private int goodsId;
    /**
     * Review that filterReviews moves to the front of a list; 0 means none.
     */
    private int reviewId;
    /**
     * Filter sent with every request; changed only by loadReviewsByKey.
     */
    private String filterTag;

    /**
     * One-based page that the next loadReviews call requests.
     */
    private int pageNumber = 1;//分页参数

    public ReviewDetailPresenter(BaseView vi) {
        super(vi);
    }

    @Override
    public Presenter.PresenterMarker getSub() {
        return getPresenterContract();
    }

    public ReviewDetailPresenterContract getPresenterContract() {
        return this;
    }

    @Override
    public boolean onResultOk(@NonNull ResultOkModel result) {
        getView().hideLoading();
        ((ReviewDetailViewContract) getView().getSub()).setFirstVisitNet(false);

        boolean isHandled = true;
        switch (result.getUseCaseTag()) {
            // Only tag 264 is handled; any other tag returns false so it can be handled elsewhere.
            case 264:
                handleReviewList(result);
            break;
            default:
                isHandled = false;
            break;
        }

        return isHandled;
    }

    @Override
    public boolean onResultError(@NonNull ResultErrorModel result) {
        getView().hideLoading();

        boolean isHandled = true;
        switch (result.getUseCaseTag()) {
            case 264:
                // While the view still counts as a first visit, an error only hides the empty
                // view; a failed first page stops the loading indicator and shows the error view
                // instead.
                if (((ReviewDetailViewContract) getView().getSub()).isFirstVisitNet()){
                    ((ReviewDetailViewContract) getView().getSub()).hideEmptyView();
                    isHandled = true;
                } else if (pageNumber == 1) {
                    ((ReviewDetailViewContract) getView().getSub()).showLoading4(false);
                    ((ReviewDetailViewContract) getView().getSub()).showErrorView();
                    isHandled = true;
                } else {
                    ((ReviewDetailViewContract) getView().getSub()).finishRefresh();
                    // A failed later page undoes the increment from refreshReviews, so a failure
                    // on page 3 leaves pageNumber at 2 and the next refresh asks for page 3 again.
                    pageNumber--;
                    ((ReviewDetailViewContract) getView().getSub()).hideErrorView();
                }
            break;
            default:
                isHandled = false;
            break;
        }

        return isHandled;
    }

    @Override
    public void loadReviews() {
        OrderApi favoriteApi = RepositoryProvider.getFavoriteRepository();
        ReviewListTask.ReviewListParams params = new ReviewListTask.ReviewListParams(goodsId, pageNumber, 1);
        params.setFilter(filterTag);

        executeUseCase(new ReviewListTask(createUseCaseBundle(), favoriteApi), params);
    }

    @Override
    public void refreshReviews() {
        // Advances to the next page before loading; onResultError decrements it again if that page
        // fails.
        pageNumber++;
        loadReviews();
    }

    @Override
    public void loadMoreReviews() {
        // Restarts paging from the first page.
        pageNumber = 1;
        loadReviews();
    }

    @Override
    public void restoreState(@NonNull Bundle bundle) {
        // Reads the model stored under "normal_params"; when it is absent, both ids keep their
        // previous values.
        ReviewDetailModel reviewDetailModel = (ReviewDetailModel) bundle.getParcelable("normal_params");
        if (reviewDetailModel != null) {
            reviewId = reviewDetailModel.getReviewId();
            goodsId = reviewDetailModel.getGoodsId();
        }
    }

    @Override
    public void onReviewsLoaded(int position, int index, List<ReviewModel> reviews) {
        // Shows nothing unless both position and index are in range. Every image URL of the chosen
        // review is passed, and index selects the image to start on: index 2 of three images opens
        // the third.
        if (ListUtils.size(reviews) > position) {
            List<ImageUrlModel> list = reviews.get(position).getImgList();
            if (ListUtils.size(list) > index) {
                ArrayList<String> imgUrlList = new ArrayList<>();
                for (int i = 0; i < list.size(); i++) {
                    imgUrlList.add(list.get(i).getImgUrl());
                }

                ((ReviewDetailViewContract) getView().getSub()).showImages(imgUrlList, index);
            }
        }
    }

    //筛选商品的key
    @Override
    public String getSortKey() {
        return filterTag;
    }

    @Override
    public void loadReviewsByKey(String key) {
        // Only stores the key; the next loadReviews sends it.
        filterTag = key;
    }

    @Override
    public int getPageIndex() {
        // Returns goodsId, not pageNumber.
        return goodsId;
    }

    @Override
    public List<ReviewModel> filterReviews(List<ReviewModel> reviews) {
        // Moves the review whose comment id matches reviewId to the front of the same list and
        // returns that list: reviewId 42 turns ids [10, 42, 7] into [42, 10, 7]. With no match, or
        // with reviewId 0, the list comes back unchanged.
        if (reviewId != 0) {
            for (int i = 0; i < reviews.size(); i++) {
                if (reviewId == reviews.get(i).getCommentId()) {
                    reviews.add(0, reviews.remove(i));
                    return reviews;
                }
            }
            return reviews;
        } else {
            return reviews;
        }
    }

    //判断当前的请求，是获取当前评论列表（每次请求完之后）
    private void handleReviewList(@NonNull ResultOkModel result) {
        ReviewListModel model = (ReviewListModel) result.getResult();
        // When the server reports a failure, the model's message is shown instead of the list.
        // Otherwise the view gets a last-page flag from getIsLastPage() == 1, along with the
        // current page.
        if (model.isServerDataOk()) {
            ((ReviewDetailViewContract) getView().getSub()).showEmptyView();
            ((ReviewDetailViewContract) getView().getSub()).showReviewList(model, model.getIsLastPage() == 1, pageNumber);
        } else {
            getView().showErrorMsg(model.getMessage());
        }
    }
}
