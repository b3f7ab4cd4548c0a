/*
 * Pairs a presenter that reads an order id from a Bundle and loads that order's goods with a view
 * that receives the goods list; OrderGoodsPresenter implements the presenter side.
 */
package com.selritix.jollychic.ui.account.review.writereview;

import android.os.Bundle;

import com.selritix.jollychic.base.activity.BaseView;
import com.selritix.jollychic.base.activity.Presenter.PresenterMarker;
import com.selritix.jollychic.ui.account.review.model.OrderReviewGoodsModel;

import java.util.List;

public interface OrderGoodsContract {

    interface Presenter extends PresenterMarker {

        void loadGoods();

        void initArguments(Bundle bundle);

        int getOrderId();

    }

    interface View2 extends BaseView.ViewMarker {

        void showGoods(List<OrderReviewGoodsModel> goodsList);

    }

}
