/*
 * Pairs the view callbacks of the credit card payment screen with the presenter operations that
 * drive them. The presenter sends requests for instalments, payment, pay status, order info and
 * card edits. As each result arrives, it calls back the view to show currency, instalments, pay
 * results or errors. setParamBundle, setPaymentCode and setEditMode set state that payByCard and
 * checkPayReady read later, so they must be called first.
 */
package com.selritix.jollychic.ui.pay.credit;

import android.content.Context;

import com.selritix.jollychic.base.activity.BaseView;
import com.selritix.jollychic.base.activity.Presenter;
import com.selritix.jollychic.ui.pay.credit.model.CreditCardParamBundleModel;
import com.selritix.jollychic.ui.pay.credit.model.CreditCardPayEditParamsModel;
import com.selritix.jollychic.ui.pay.credit.model.CreditCardPayResultModel;
import com.selritix.jollychic.ui.pay.credit.model.PayStatusModel;
import com.selritix.jollychic.ui.pay.credit.model.instalment.InstalmentInfoModel;
import com.selritix.jollychic.ui.pay.credit.model.params.CreditCardPayParamModel;
import com.selritix.jollychic.ui.pay.credit.model.params.GetInstallmentsInfoParamModel;
import com.selritix.jollychic.ui.pay.method.model.OrderPaymentInfoModel;

public interface CreditCardPayContract {

    interface CreditCardView extends BaseView.ViewMarker {

        void showOrderPaymentInfo(OrderPaymentInfoModel orderPaymentInfo);

        void showCurrency(String currency);

        void showServerError();

        void showErrorMessage(String message);

        void showCardInput();

        void hideCardInfo();

        void showInstalmentInfo(InstalmentInfoModel instalmentInfo);

        /**
         * The presenter here calls this both for a successful result that carries bad server data
         * and for an error result whose error object is an InstalmentInfoModel.
         */
        void showInstalmentFailure(InstalmentInfoModel instalmentInfo);

        void showPayingDialog();

        void showPayResult(CreditCardPayResultModel payResultModel);

        void showPayInfoError(String message);

        void showPayInfoLoadFailure();

        void showCardError();

        /**
         * The presenter here calls this right after showErrorMessage when a pay status result has
         * bad server data.
         */
        void resetPayStatus();

        void showPayStatus(PayStatusModel statusModel);

        void showOrderHasError();
    }


    interface CreditCardPresenter
            extends Presenter.PresenterMarker{

        void setParamBundle(CreditCardParamBundleModel paramBundleModel);

        void queryCardStatus(byte payStatusTag);

        void loadInstalments(GetInstallmentsInfoParamModel getInstallmentsInfoParams);

        void loadPayResult(String orderSn);

        void loadOrderDetail(long orderId);

        void payByCard(CreditCardPayParamModel creditCardPayParamModel);

        void submitCardEdit(CreditCardPayEditParamsModel creditCardPayEditParams, int instalmentValue);

        void loadPaymentConfig(Context context);

        void submitPayment(CreditCardPayParamModel creditCardPayParamModel);

        void setPaymentCode(String paymentCode);

        /**
         * In the presenter here this gives false in edit mode until pay info is loaded, and, for
         * Adyen, until a public key is present.
         */
        boolean checkPayReady();

        boolean hasPayInfo();

        void setEditMode(boolean isEditMode);

        void setupInputLanguage();
    }
}
