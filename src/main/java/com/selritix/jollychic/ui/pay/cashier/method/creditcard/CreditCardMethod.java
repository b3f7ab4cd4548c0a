/*
 * Cashier entry for paying with a newly added bank card. It is always enabled and shows the
 * generic card icon. Selecting it builds a CreditCardParamBundleModel and opens
 * CreditCardPayFragment for result. The bundle carries the host's order id, payment info and
 * request page code, plus the payment model's MaSa params. Its presenter is a plain
 * PayMethodPresenter with no extra initialisation.
 */
package com.selritix.jollychic.ui.pay.cashier.method.creditcard;

import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;

import com.selritix.jollychic.R;
import com.selritix.jollychic.ui.pay.cashier.CashierController;
import com.selritix.jollychic.ui.pay.cashier.method.base.PayMethod;
import com.selritix.jollychic.ui.pay.cashier.method.base.PayMethodItem;
import com.selritix.jollychic.ui.pay.cashier.method.base.PayMethodPresenter;
import com.selritix.jollychic.ui.pay.cashier.model.PayMethodViewParams;
import com.selritix.jollychic.ui.pay.credit.CreditCardPayFragment;
import com.selritix.jollychic.ui.pay.credit.model.CreditCardParamBundleModel;
import com.selritix.jollychic.ui.pay.method.model.PaymentModel;

/**
 * <pre>
 *      desc   : 支付方式 - 银行卡新增支付
 * </pre>
 */
public class CreditCardMethod extends PayMethod {

    public CreditCardMethod(PayMethodViewParams viewParams, PaymentModel paymentModel) {
        super(viewParams, paymentModel);
    }

    @Override
    protected boolean isEnabled() {
        // Enabled regardless of the payment model, unlike OneKeyPayMethod, which checks the
        // model's enabled flag.
        return true;
    }

    @Override
    public void onSelect() {
        // The builder starts from the host's order id. The other values are copied from the host
        // and the payment model at the moment of selection.
        CreditCardParamBundleModel paramBundleModel = new CreditCardParamBundleModel.Builder(host.getOrderId())
                .setOderPaymentInfo(host.getPaymentInfo())
                .setPayPrePageCode(host.getRequestPageCode())
                .setMaSaParamsModel(paymentModel.getMaSaParamsModel())
                .build();

        // The fragment is added for result rather than opened as a dialog.
        host.addFragmentForResult(CreditCardPayFragment.newInstance(paramBundleModel));
    }

    @NonNull
    @Override
    public PayMethodItem createPresenter(@NonNull CashierController controller) {
        // The base presenter is used unchanged, so no card-specific SDK init parameters are filled
        // in.
        return new PayMethodPresenter(controller, this, paymentModel, position);
    }

    @Override
    protected void bindView(View view) {
        ((ImageView) view.findViewById(R.id.iv_payment_method_img)).setImageResource(R.drawable.ic_payment_creditcard_all);
    }

    @NonNull
    @Override
    public PayMethodItem getItem() {
        // Returns the inherited payMethodItem field instead of a reference kept by this class.
        return payMethodItem;
    }

}
