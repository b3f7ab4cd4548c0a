/*
 * Presenter for a bank card paid through the separate SDK. Its one override, fillInitParam, copies
 * the payment model's card number and pay name into the SDK's InitParam before initialisation.
 * Everything else comes from PayMethodPresenter.
 */
package com.selritix.jollychic.ui.pay.cashier.method.onekey;

import android.support.annotation.NonNull;

import com.velsavik.pay.sdk.a.InitParam;
import com.selritix.jollychic.ui.pay.cashier.CashierController;
import com.selritix.jollychic.ui.pay.cashier.method.base.PayMethodHost;
import com.selritix.jollychic.ui.pay.cashier.method.base.PayMethodPresenter;
import com.selritix.jollychic.ui.pay.method.model.PaymentModel;

/**
 * <pre>
 *      desc   : 支付方式 - 银行卡单独接入SDK
 * </pre>
 */
public class BankCardSdkMethod extends PayMethodPresenter {

    public BankCardSdkMethod(@NonNull CashierController controller, @NonNull PayMethodHost host, PaymentModel paymentModel, int position) {
        super(controller, host, paymentModel, position);
    }

    @Override
    protected void fillInitParam(@NonNull InitParam initParam) {
        // paymentModel must be non-null here, or this line throws NullPointerException.
        initParam.setBankCardNum(paymentModel.getCardNumber());
        // The model's pay name is passed as the card type.
        initParam.setCardType(paymentModel.getPayName());
    }

}
