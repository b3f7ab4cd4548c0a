/*
 * Declares the two interfaces of the goods detail page, kept apart from any implementation.
 * DetailView lists the display and state callbacks a page provides, and Presenter lists the
 * argument, loading, click and item-event entry points that drive it. Model getters on Presenter
 * give a view access to the loaded data.
 */
package com.selritix.jollychic.ui.goods.detailv2;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.selritix.jollychic.base.activity.Presenter.PresenterMarker;
import com.selritix.jollychic.base.activity.BaseView;
import com.selritix.jollychic.ui.goods.detail.model.brand.GoodsBrandRecommendModel;
import com.selritix.jollychic.ui.goods.detailv2.model.GoodsDetailMainGalleryModel;
import com.selritix.jollychic.ui.goods.detailv2.model.GoodsDetailMainRemoteModel;
import com.selritix.jollychic.ui.goods.detailv2.model.UserGoodsInfoModel;
import com.selritix.jollychic.ui.other.func.countly.BiEventReporter;
import com.selritix.jollychic.ui.other.func.model.GoodsGeneralModel;

import java.util.ArrayList;
import java.util.List;

import ly.count.android.sdk.model.ViewTraceModel;

/**
 * The outer class declares no members of its own and only groups the nested interfaces, which are
 * implicitly static.
 */
public class GoodsDetailContract {

    /**
     * Package-private, so only types in this package can implement it or refer to it.
     */
    interface DetailView extends BaseView.ViewMarker {

        void showGallery(ArrayList<GoodsDetailMainGalleryModel> galleryList);

        void showImages(ArrayList<String> imageUrls, int startPos);

        void showBrandRecommend(GoodsBrandRecommendModel recommendModel);

        void showMainInfo(GoodsDetailMainRemoteModel remoteModel);

        void showGoodsGeneral(GoodsGeneralModel goodsGeneralModel);

        void handleActivityResult(Intent resultIntent);

        void showGoodsList(List<GoodsGeneralModel> generalList);

        void showMessage(String message);

        <T> void showItem(T itemData, int position);

        void showUserInfo(UserGoodsInfoModel userGoodsInfoModel);

        void setViewVisibility(View rootView, int visibility);

        void setLoading(boolean isLoading);

        void setCartCount(int cartCount);

        void hideLoading();

        /**
         * The main detail has loaded and is shown: reports the detail view.
         */
        void hideLoading7();

        <T> void updateItem(T itemData, int position);

        void setViewState(View rootView, int state);

        void setRefreshing(boolean isRefreshing);

        void showTab(int position);

        BiEventReporter getItemListener();
    }

    /**
     * Package-private like DetailView, so a presenter is visible only inside this package.
     */
    interface Presenter extends PresenterMarker {

        void refreshPage();

        void bindArguments(Bundle arguments);

        void onViewClick(View rootView);

        void setTraceModel(ViewTraceModel viewTraceModel);

        void updateCartState(boolean isVisible, int cartCount);

        void selectItem(int position);

        void onItemClick(int position, BiEventReporter biEventReporter);

        void loadData();

        void onButtonClick(View rootView);

        void onItemEvent(int position, BiEventReporter biEventReporter);

        GoodsBrandRecommendModel getBrandRecommend();

        GoodsDetailMainRemoteModel getRemoteModel();

        ArrayList<String> getImageUrls();

        GoodsDetailMainRemoteModel getRemoteModelCopy();
    }
}
