/*
 * Declares the view callbacks and the single presenter call for validating a payment of an order.
 * Both interfaces are package-private, so only this package can implement them.
 */
package com.selritix.jollychic.ui.pay.onekey.pay;

import com.selritix.jollychic.base.activity.BaseView;
import com.selritix.jollychic.base.activity.Presenter;
import com.selritix.jollychic.ui.pay.method.model.PaymentValidateModel;

public class PaymentValidateContract {
    interface PaymentValidateView extends BaseView.ViewMarker {
        void onValidateSuccess(PaymentValidateModel validateModel);
        void onValidateResult(PaymentValidateModel validateModel);
    }

    interface PaymentValidatePresenter extends Presenter.PresenterMarker {
        void validatePayment(long orderId, long payId);
    }
}
