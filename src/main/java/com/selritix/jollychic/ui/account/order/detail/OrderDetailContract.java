/*
 * Declares the contract between the order-detail screen and its presenter. The presenter loads an
 * order by id, keeps the loaded detail, and calls back into the view with the detail, the cancel
 * reasons, a live-chat link or the result of an action.
 */
package com.selritix.jollychic.ui.account.order.detail;

import android.support.annotation.NonNull;

import com.selritix.jollychic.base.activity.BaseView.ViewMarker;
import com.selritix.jollychic.base.activity.Presenter.PresenterMarker;
import com.selritix.jollychic.base.usecase.core.UseCaseBundle;
import com.selritix.jollychic.ui.account.order.detail.model.CodInfoModel;
import com.selritix.jollychic.ui.account.order.detail.model.OrderCancelReasonListModel;
import com.selritix.jollychic.ui.account.order.detail.model.OrderDetailModel;
import com.selritix.jollychic.ui.account.order.detail.model.ShippingNoticeModel;
import com.selritix.jollychic.ui.account.order.list.model.OrderGoodsModel;
import com.selritix.jollychic.ui.other.func.model.LiveChatLinkModel;

import java.util.ArrayList;

public interface OrderDetailContract {

    /**
     * Callbacks that the presenter makes after a request succeeds. Failures go through the base
     * view's error display instead.
     */
    interface OrderDetailView extends ViewMarker {

        void showCancelReasons(OrderCancelReasonListModel cancelReasonList);

        void showOrderDetail(OrderDetailModel orderDetail, ShippingNoticeModel shippingNotice, CodInfoModel codInfo);

        void showLiveChatLink(LiveChatLinkModel liveChatLink);

        void onCancelSucceed();

        void onConfirmSucceed();

        void onAddedToBag();
    }

    /**
     * Operations that the screen calls on its presenter.
     */
    interface OrderDetailPresenter extends PresenterMarker {

        /**
         * Starts an asynchronous load. The result later arrives through showOrderDetail.
         */
        void loadOrderDetail(int orderId);

        /**
         * Returns null until an order detail has been loaded.
         */
        ArrayList<OrderGoodsModel> getOrderGoods();

        OrderDetailModel getOrderDetail();

        @NonNull
        UseCaseBundle getUseCaseBundle();

        /**
         * Needs a loaded order detail, because the request is built from it.
         */
        void cancelOrder();
    }

}
