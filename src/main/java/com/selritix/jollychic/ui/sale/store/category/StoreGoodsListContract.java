/*
 * Defines both sides of the store goods list: View2 is what the presenter can read from and call
 * on the screen, and Presenter is what the screen asks for.
 */
package com.selritix.jollychic.ui.sale.store.category;

import android.os.Bundle;

import com.selritix.jollychic.base.activity.BaseView;
import com.selritix.jollychic.ui.sale.store.category.model.StoreGoodsRemoteModel;
import com.selritix.jollychic.ui.sale.store.category.model.StoreSortModel;

public class StoreGoodsListContract {
    interface View2 extends BaseView.ViewMarker {
        public boolean isFirstVisitNet();

        public void setFirstVisitNet(boolean firstVisitNet);

        public int getStoreId();

        public String getCatId();

        public void showFirstVisitNetFailed();

        public void showLoadMoreFailed();

        public void showRefreshFailed();

        /**
         * The fragment replaces its list when pageIndex is 1 and appends otherwise.
         */
        public void showGoodsList(StoreGoodsRemoteModel remoteModel, int pageIndex);
    }

    interface Presenter extends com.selritix.jollychic.base.activity.Presenter.PresenterMarker {
        public void initData(Bundle emptyBundle);

        public void loadFirstPage();

        public void loadNextPage();

        public void refreshGoods();

        /**
         * After each sort change the fragment calls updateSort, then refreshGoods.
         */
        public void updateSort(StoreSortModel sortModel);

        public void selectSort(StoreSortModel sortModel);
    }
}
