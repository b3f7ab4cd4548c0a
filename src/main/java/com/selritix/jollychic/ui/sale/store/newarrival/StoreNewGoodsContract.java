/*
 * Pairs the view callbacks the presenter drives with the single request the fragment starts.
 */
package com.selritix.jollychic.ui.sale.store.newarrival;

import com.selritix.jollychic.base.activity.BaseView;
import com.selritix.jollychic.base.activity.Presenter;
import com.selritix.jollychic.ui.sale.store.newarrival.model.StoreNewGoodsRemoteModel;

/**
 * 类描述：StoreNewGoodsContract
 */
public interface StoreNewGoodsContract {

    interface StoreNewGoodsView extends BaseView.ViewMarker {

        void showGoods(StoreNewGoodsRemoteModel remoteModel);

        /**
         * Called when the goods request fails, and the fragment responds by showing its failure
         * layout.
         */
        void getStoreId2();

        /**
         * Supplies the store id that the presenter uses as the request parameter.
         */
        int getCatId();

    }

    interface StoreNewGoodsPresenter extends Presenter.PresenterMarker {

        void requestGoods();

    }


}
