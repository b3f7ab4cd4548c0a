/*
 * Defines the two-sided contract for the cashier screen: the presenter loads order payment info,
 * queries and verifies pay status and hands out a CashierController, while the view renders the
 * results and resolves pay method items by sequence number.
 */
package com.selritix.jollychic.ui.pay.cashier;

import android.support.annotation.Nullable;

import com.selritix.jollychic.base.activity.BaseView;
import com.selritix.jollychic.base.activity.Presenter.PresenterMarker;
import com.selritix.jollychic.ui.pay.cashier.method.base.PayMethodItem;
import com.selritix.jollychic.ui.pay.method.model.OrderPaymentInfoModel;

public interface CashierContract {

    interface CashierPresenter extends PresenterMarker {
        OrderPaymentInfoModel getOrderPaymentInfo();

        void queryPayStatus(long orderId, int paytype);

        void requestPayVerify(String orderId);

        void resetLayoutDirection();

        CashierController getBridge();

        long getQueryWaitMillis();
    }

    interface CashierView extends BaseView.ViewMarker {
        int getPayMethodIndex();

        /**
         * May return null when no item matches, so callers must check the result.
         */
        @Nullable
        PayMethodItem findPayMethod(int numSeq);

        void showOrderInfo(OrderPaymentInfoModel orderPaymentInfo);

        void onOrderHasError();

        void onPayStatusChanged(int status);

        int getSelectedIndex();
    }
}
