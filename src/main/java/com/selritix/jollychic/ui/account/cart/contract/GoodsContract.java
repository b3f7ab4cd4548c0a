/*
 * Pairs a goods list view with its presenter. The presenter holds the goods list, removes entries,
 * refreshes, and saves and restores its state through a Bundle. The view shows group-add goods,
 * promotions and an empty state.
 */
package com.selritix.jollychic.ui.account.cart.contract;

import android.os.Bundle;

import com.selritix.jollychic.base.activity.BaseView;
import com.selritix.jollychic.base.activity.Presenter;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.GroupAddGoodsModel;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.PromoteGiftListModel;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.SellerPromotionModel;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.ShoppingGoodModel;

import java.util.List;

public interface GoodsContract {

    interface GoodsView extends BaseView.ViewMarker {

        void showGroupAdd(GroupAddGoodsModel bagData);

        void showEmptyView();

        void showPromotion(PromoteGiftListModel promoteList, SellerPromotionModel sellerPromotion);

        /**
         * Lets the presenter check whether the view is still attached before pushing results.
         */
        boolean isAttached();

        void setLoading(boolean isLoading);

    }

    interface GoodsPresenter extends Presenter.PresenterMarker {

        void removeGood(int position);

        boolean isEmpty();

        /**
         * The state returned here is what restoreState takes back from a Bundle.
         */
        Object getState();

        void showGoods(List<ShoppingGoodModel> list);

        void restoreState(Bundle stateBundle);

        void refresh();
    }

}
