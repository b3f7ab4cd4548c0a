/*
 * Declares the two view contracts for the flash-sale goods screen. FlashGoodsPageView covers the
 * page itself: its loading state, saving and restoring state, tab selection, retry, paging
 * requests and goods clicks. FlashGoodsTabView covers what the tab container renders: the title,
 * the advert, the tab list, the per-tab FragmentFlashGoods pages and the requester those pages
 * use. FragmentFlashGoods works through the requester, so a page's requestPage result becomes the
 * fragment's requestId.
 */
package com.selritix.jollychic.ui.sale.flashsale.flashsale;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.RadioGroup;

import com.selritix.jollychic.base.activity.Presenter;
import com.selritix.jollychic.base.activity.BaseView;
import com.selritix.jollychic.ui.other.func.countly.BiEventReporter;
import com.selritix.jollychic.ui.other.func.model.HomeAdvertModel;
import com.selritix.jollychic.ui.sale.flashsale.model.FlashSaleTabModel;
import com.selritix.jollychic.ui.sale.flashsale.model.GoodsFlashSaleModel;

import java.util.List;

/**
 * Description：接口和p的集合
 */

public interface FlashGoodsContract {

    interface FlashGoodsPageView extends Presenter.PresenterMarker {

        void setLoadingState(boolean loadingState);

        boolean isLoaded();

        void restoreState(@NonNull Bundle outState);

        void showEmpty();

        void onTabChecked(RadioGroup group, int checkedId);

        int getTabPosition();

        void onRetry();

        /**
         * Takes a 1-based page number, the tab's time and the tab id, and returns an id for the
         * request.
         */
        int requestPage(int page, long time, int tabId);

        void onGoodsClicked(GoodsFlashSaleModel goodsModel);

        FragmentFlashGoods getCurrentFragment();

        HomeAdvertModel getAdvert();

        String getSourceSpm();

        List<FlashSaleTabModel> getTabs();

    }

    interface FlashGoodsTabView extends BaseView.ViewMarker {

        void showTitle(String title);

        boolean isFirstVisitNet();

        void setFirstVisitNet(boolean firstVisitNet);

        void showAdvert(HomeAdvertModel advertModel);

        /**
         * autoPosition is the tab to select automatically once the tabs are set.
         */
        void setTabs(List<FlashSaleTabModel> tabs, int autoPosition);

        /**
         * position is passed along with the page list for the pager that will show those pages.
         */
        void setTabFragments(int position, List<FragmentFlashGoods> pages);

        void setSelectedTab(int tabPosition);

        View.OnClickListener getRetryListener();

        BiEventReporter getImpressHelper();

        FlashGoodsRequester getRequester();

        void hideContent();
    }

}
