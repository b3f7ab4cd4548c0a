/*
 * Defines the contract between the payment result screen and its presenter. The presenter loads
 * results, submits the COD choice and formats addresses; the view renders results, coupon ads,
 * audit notes and popups. FragmentPaymentResult implements the view and reaches the presenter by
 * casting getPre().getSub().
 */
package com.selritix.jollychic.ui.pay.result;

import android.support.annotation.Nullable;

import com.selritix.jollychic.base.activity.BaseView;
import com.selritix.jollychic.base.activity.Presenter;
import com.selritix.jollychic.ui.account.order.detail.model.OrderUserInfoModel;
import com.selritix.jollychic.ui.pay.result.model.CodAuditResultModel;
import com.selritix.jollychic.ui.pay.result.model.OrderPayResultContainerModel;
import com.selritix.jollychic.ui.pay.result.model.PayResultCouponContainerModel;

/**
 * 支付结果页 约定接口
 */

public interface PaymentResultContract {

    interface PaymentResultView extends BaseView.ViewMarker{

        void showPaymentResult(OrderPayResultContainerModel resultContainerModel);

        void showCouponAd(@Nullable PayResultCouponContainerModel couponContainerModel);

        /**
         * Lets the presenter read the current order id.
         */
        int getOrderId();

        void showCodPopup();

        void showCodAuditResult(CodAuditResultModel codAuditResultModel, int sourceOrderId);

        void showBindCardResult(String message);

        /**
         * True only for a COD result that still needs verification.
         */
        boolean isCodVerifyNeeded();

    }

    interface PaymentResultPresenter extends Presenter.PresenterMarker {

        void loadPaymentResult(int orderId);

        /**
         * Receives the answer to the COD popup: true for yes, false for no.
         */
        void submitCodConfirm(boolean isConfirm);

        String formatAddress(OrderUserInfoModel userInfoModel);

    }

}
