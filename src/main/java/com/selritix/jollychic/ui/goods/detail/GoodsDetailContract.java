/*
 * Declares the view and presenter interfaces for the product-detail screen, pairing a view side,
 * marked by BaseView.ViewMarker, with a presenter side, marked by Presenter.PresenterMarker. The
 * view exposes rendering, loading and navigation calls, while the presenter exposes model access,
 * state restore, list interaction and trace settings. Several signatures match across the two
 * sides, such as position getters and setters and BiEventReporter items.
 */
package com.selritix.jollychic.ui.goods.detail;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.SparseArray;
import android.view.View;

import com.selritix.jollychic.base.activity.Presenter;
import com.selritix.jollychic.base.activity.BaseView;
import com.selritix.jollychic.data.entity.serial.WebViewBundle;
import com.selritix.jollychic.ui.account.profile.model.RelRecommendGoodsModel;
import com.selritix.jollychic.ui.account.review.model.ReviewListModel;
import com.selritix.jollychic.ui.goods.coupon.model.GoodsCouponListModel;
import com.selritix.jollychic.ui.goods.detail.model.GoodsDetailBundle;
import com.selritix.jollychic.ui.goods.detail.model.GoodsDetailModel;
import com.selritix.jollychic.ui.goods.detail.model.GoodsNoticeInfoModel;
import com.selritix.jollychic.ui.goods.detail.model.brand.GoodsBrandRecommendModel;
import com.selritix.jollychic.ui.goods.detail.model.shop.ShopRecommendModel;
import com.selritix.jollychic.ui.other.func.countly.BiEventReporter;
import com.selritix.jollychic.ui.other.func.model.GoodsGeneralModel;
import com.selritix.jollychic.ui.other.func.model.HomeAdvertModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import ly.count.android.sdk.model.ViewTraceModel;

/**
 * 描述：商品详情-MVP。
 */
public interface GoodsDetailContract {

	/**
	 * Rendering side of the contract. Its show and update pairs take the same model types, for
	 * example GoodsDetailModel, GoodsBrandRecommendModel and ShopRecommendModel.
	 */
	interface GoodsDetailView extends BaseView.ViewMarker {

		GoodsDetailHeadView getHeadView();

		/**
		 * 显示推荐的优惠券列表。
		 */
		void showCouponList(GoodsCouponListModel couponListModel);

		void updateCouponList(GoodsCouponListModel couponListModel);

		/**
		 * 展示推荐商品列表。
		 */
		void showRelRecommend(RelRecommendGoodsModel relRecommendGoodsModel, int requestCode);

		void openWebView(WebViewBundle viewBundle);

		/**
		 * 显示GeneralModel。
		 */
		void showGeneralModel(GoodsGeneralModel generalModel);

		/**
		 * 更新自定义tab的当前index。
		 */
		void setPageIndex(int pageIndex);

		/**
		 * 设置标题。
		 */
		void setTitle(String goodsName);

		void showGoodsDetail(GoodsDetailModel detailModel);

		/**
		 * Returns BiEventReporter, the same type that the presenter's onItemClick and
		 * onItemLongClick receive.
		 */
		BiEventReporter getAdapter();

		void showReviewList(ReviewListModel reviewListModel);

		/**
		 * Its int result matches the argument of the presenter's setCurrentPosition.
		 */
		int getCurrentPosition();

		void setVisible(boolean visible);

		void updateBrandRecommend(GoodsBrandRecommendModel brandRecommendModel);

		/**
		 * 显示品牌推荐信息。
		 */
		void showBrandRecommend(GoodsBrandRecommendModel brandRecommendModel);

		void showHomeAdverts(ArrayList<HomeAdvertModel> homeAdvertModels);

		void updateShopRecommend(ShopRecommendModel shopRecommendModel);

		/**
		 * 显示推荐的店铺模块信息。
		 */
		void showShopRecommend(ShopRecommendModel shopRecommendModel);

		/**
		 * 显示GoodsDetail头部中的销量和评价数量。
		 */
		void updateGoodsDetail(GoodsDetailModel detailModel);

		void updateSkuInfo(GoodsDetailModel detailModel);

		String getPageTitle();

		/**
		 * 更新GoodsDetail头部的价格信息。
		 */
		void updatePriceInfo(GoodsDetailModel detailModel);

		void hideLoading();

		void showMessage(String message);

		void startIntent(Intent intent);

		/**
		 * 我要补货回显。
		 */
		void showNoticeInfo(GoodsNoticeInfoModel goodsNoticeInfoModel);

		/**
		 * 设置view的enabled状态
		 */
		void setViewEnabled(boolean isEnabled);

		void showLoading();

		void showToast(int resId);

		/**
		 * 加载更多推荐商品失败。
		 */
		void finishLoadMore();

		/**
		 * 打开品牌推荐页。
		 */
		void openBrandRecommend();

	}

	/**
	 * Logic side of the contract, which supplies the detail model, the bundle and the brand model
	 * to the view.
	 */
	interface GoodsDetailPresenter extends Presenter.PresenterMarker {

		GoodsDetailModel getGoodsDetailModel();

		GoodsDetailBundle getGoodsDetailBundle();

		GoodsBrandRecommendModel getBrandRecommendModel();

		void setCurrentPosition(int currentPosition);

		void hideEmptyView();

		/**
		 * 提供对外的恢复方法。
		 */
		void restoreState(Bundle savedInstanceState);

		/**
		 * Takes the same arguments as Android's onActivityResult, so activity results can be
		 * forwarded unchanged.
		 */
		void handleActivityResult(int requestCode, int resultCode, Intent data);

		void showEmptyView();

		void setClickView(View view);

		/**
		 * Receives the list position together with a BiEventReporter for the item, and
		 * onItemLongClick has the same shape.
		 */
		void onItemClick(int position, BiEventReporter event);

		/**
		 * 获取相关商品通用GeneralModel列表。
		 */
		List<GoodsGeneralModel> getGeneralModels();

		/**
		 * The SparseArray maps int keys to strings and must not be null.
		 */
		void setTagArray(@NonNull SparseArray<String> tagArray);

		void loadMore();

		void onItemLongClick(int position, BiEventReporter event);

		void refreshPage();

		/**
		 * 设置spm实体对象。
		 */
		void setViewTraceModel(ViewTraceModel viewTraceModel);

		/**
		 * Takes a two-level map of strings, where each outer key maps to an inner string-to-string
		 * map.
		 */
		void setTrackInfo(Map<String, Map<String, String>> trackInfo);

		/**
		 * 表示是否加载数据中。
		 */
		void setLoadingState(boolean isLoading);

		void setRefreshing(boolean isRefreshing);

	}

}
