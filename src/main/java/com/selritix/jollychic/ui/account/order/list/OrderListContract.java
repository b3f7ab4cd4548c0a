/*
 * Declares the two contracts an order list screen is built on. The presenter side takes refresh,
 * tab, intent and fragment-result events, opens order details, and exposes the data source,
 * current page and status filter. The view side shows live chat, cancel reasons, loading and
 * network errors, and hands out its order layouts. Only signatures appear here, so the behaviour
 * comes entirely from the implementations.
 */
package com.selritix.jollychic.ui.account.order.list;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;

import com.selritix.jollychic.base.activity.Presenter.PresenterMarker;
import com.selritix.jollychic.base.activity.BaseView;
import com.selritix.jollychic.data.entity.serial.WebViewBundle;
import com.selritix.jollychic.ui.account.order.detail.model.OrderCancelReasonListModel;
import com.selritix.jollychic.ui.account.order.list.model.OrderListModel;
import com.selritix.jollychic.ui.other.func.model.LiveChatLinkModel;
import com.selritix.jollychic.ui.other.func.model.normal.base.FragmentResultParamsModel;
import com.selritix.jollychic.ui.widget.layout.LayoutOrderWithType;
import com.selritix.jollychic.base.usecase.core.UseCaseBundle;

import java.util.List;

public interface OrderListContract {

    /**
     * Extending the base presenter marker lets an implementation be held wherever that marker type
     * is expected.
     */
    interface Presenter extends PresenterMarker {

        void refreshList();

        void onTabSelected(int pos);

        void navigateToIntent(@NonNull Intent intent);

        void openOrderDetail(@NonNull OrderListModel order);

        void handleFragmentResult(@NonNull FragmentResultParamsModel result);

        /**
         * Must return an array even when no texts are available, since it is declared non-null.
         */
        @NonNull
        String[] getOrderStatusTexts(@NonNull Context context);

        int getStatusTextRes(int status);

        WebViewBundle buildTrackingBundle(@NonNull OrderListModel order);

        void hideLoading3();

        void handleIntent(@NonNull Intent intent);

        void showEmptyState();

        void updateOrderItem(OrderListModel order);

        @NonNull
        UseCaseBundle getDataSource();

        int getCurrentPage();

        int getStatusFilter();
    }


    /**
     * Extends the base view marker, so the presenter can be paired with any view typed by that
     * marker.
     */
    interface View2 extends BaseView.ViewMarker {

        void openLiveChat(LiveChatLinkModel result);

        /**
         * Receives the order id separately from the order model the pending action is for.
         */
        void showCancelReasons(OrderCancelReasonListModel result, int orderId, OrderListModel pendingOrderAction);

        /**
         * Declared non-null, so callers can iterate the returned layouts without a null check.
         */
        @NonNull
        List<LayoutOrderWithType> getOrderLayouts();

        void removeOrderAt(int pos);

        void showLoading3();

        void showNetworkError();

    }

}
