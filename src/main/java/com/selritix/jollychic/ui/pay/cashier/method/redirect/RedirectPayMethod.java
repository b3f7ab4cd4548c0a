/*
 * A cashier payment method that pays by redirect: it binds its row in the method list and, when
 * launched, opens a redirect payment fragment for the current order. It draws on state inherited
 * from PayMethod: the host supplies order data, click handling and fragment navigation, and the
 * payment model supplies the pay name.
 */
package com.selritix.jollychic.ui.pay.cashier.method.redirect;

import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;

import com.selritix.jollychic.R;
import com.selritix.jollychic.ui.pay.cashier.CashierController;
import com.selritix.jollychic.ui.pay.cashier.method.PayMethodIcons;
import com.selritix.jollychic.ui.pay.cashier.method.base.PayMethod;
import com.selritix.jollychic.ui.pay.cashier.method.base.PayMethodItem;
import com.selritix.jollychic.ui.pay.cashier.method.base.PayMethodPresenter;
import com.selritix.jollychic.ui.pay.cashier.model.PayMethodViewParams;
import com.selritix.jollychic.ui.pay.method.model.PaymentModel;
import com.selritix.jollychic.ui.pay.other.FragmentRedirectPay;
import com.selritix.jollychic.ui.pay.other.model.RedirectPayParamBundleModel;

/**
 * Redirect支付
 */

public class RedirectPayMethod extends PayMethod {

    public RedirectPayMethod(PayMethodViewParams pViewParams,
            PaymentModel pPaymentModel) {
        super(pViewParams, pPaymentModel);
    }

    @Override
    protected boolean isRedirectMethod() {
        return true;
    }

    @Override
    public void bindView(View itemView) {
        ImageView ivPayImg = (ImageView) itemView.findViewById(R.id.iv_payment_method_img);
        // The row carries this method as its tag, so the one listener shared from the host can
        // tell which method was tapped.
        itemView.setTag(this);
        itemView.setOnClickListener(host.getClickListener());
        // The icon is looked up by pay name alone, so two methods with the same name show the same
        // icon.
        ivPayImg.setImageResource(PayMethodIcons.getIconRes(paymentModel.getPayName()));
    }

    @Override
    public void launchRedirectPay() {
        // The pay name fills both the name and the title of the redirect page. The fragment is
        // opened through addFragmentForResult so the host can take a result back from it.
        RedirectPayParamBundleModel paramsModel = new RedirectPayParamBundleModel.Builder(host.getOrderId())
                .setOrderPaymentInfoModel(host.getPaymentInfo())
                .setPayPrePageCode(host.getRequestPageCode())
                .setPayName(paymentModel.getPayName())
                .setRedirectTitle(paymentModel.getPayName())
                .build();

        host.addFragmentForResult(FragmentRedirectPay.newInstance(paramsModel));
    }

    @NonNull
    @Override
    public PayMethodItem createPresenter(@NonNull CashierController controller) {
        // Each call builds a new presenter tied to this method, its payment model and its
        // inherited position.
        return new PayMethodPresenter(controller, this, paymentModel, position);
    }

    @NonNull
    @Override
    public PayMethodItem getItem() {
        return payMethodItem;
    }

}
