/*
 * Sets out the view and presenter sides of the review-detail screen. The view shows the review
 * list, enlarged images, loading, empty and error states, and keeps a flag for whether a network
 * request is still needed. The presenter loads, refreshes, pages, filters and restores reviews,
 * and receives each loaded page through onReviewsLoaded with the current and total page numbers.
 */
package com.selritix.jollychic.ui.account.review.reviewdetail;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.selritix.jollychic.base.activity.Presenter;
import com.selritix.jollychic.base.activity.BaseView;
import com.selritix.jollychic.ui.account.review.model.ReviewListModel;
import com.selritix.jollychic.ui.account.review.model.ReviewModel;

import java.util.ArrayList;
import java.util.List;

public interface ReviewDetailContract {

	interface ReviewDetailViewContract extends BaseView.ViewMarker {

		/**
		 * 展示评论列表
		 * @param reviewListModel 评论列表model
		 * @param isLoadMore 是否是上拉加载
		 * @param totalNumber 评论数量
		 */
		void showReviewList(ReviewListModel reviewListModel, boolean isLoadMore, int totalNumber);

		/**
		 * 显示大图
		 * @param imgUrlsStr 图片地址集合
		 * @param index 当前索引
		 */
		void showImages(ArrayList<String> imgUrlsStr, int index);

		/**
		 * 显示/隐藏进度条
		 */
		void showLoading4(boolean isLoading);

		/**
		 * 显示空布局
		 */
		void showEmptyView();

		/**
		 * 隐藏空布局
		 */
		void hideEmptyView();

		/**
		 * 展示网络错误View
		 */
		void showErrorView();

		/**
		 * 隐藏网络错误View
		 */
		void hideErrorView();

		/**
		 * Ends the refresh state on the view.
		 */
		void finishRefresh();


		/**
		 * 是否需要网络请求
		 *
		 * @return 状态
		 */
		boolean isFirstVisitNet();

		/**
		 * 标记需要网络请求
		 *
		 * @param firstVisitNet 状态
		 */
		void setFirstVisitNet(boolean firstVisitNet);
	}

	interface ReviewDetailPresenterContract extends Presenter.PresenterMarker {

		void loadReviews();

		/**
		 * The saved Bundle must not be null.
		 */
		void restoreState(@NonNull Bundle savedState);

		/**
		 * keyId is a String here, unlike the int keyId in the size models.
		 */
		void loadReviewsByKey(String keyId);

		void refreshReviews();

		void loadMoreReviews();

		/**
		 * Receives one loaded page: its number, the total page count and that page's reviews.
		 */
		void onReviewsLoaded(int pageCurrent, int pageTotal, List<ReviewModel> reviewModelList);

		String getSortKey();

		/**
		 * Takes a list of reviews and returns a list of ReviewModel.
		 */
		List<ReviewModel> filterReviews(List<ReviewModel> reviewModelList);

		int getPageIndex();

	}
}
