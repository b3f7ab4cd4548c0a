/*
 * One-key bank-card payment entry in the cashier. It is enabled when the model's enabled flag is
 * non-zero; disabled rows are greyed out, lose their arrow and get no click listener. Selecting
 * the entry registers it as the host's fragment result handler and opens a payment-amount dialog.
 * Dialog results come back through onFragmentResultHandled, where codes 102 and 104 reopen that
 * dialog with a go-to-pay flag. SDK results come through onActivityResultHandled, where codes 10,
 * 20 and 24 open SMS verification or report pay status. Its presenter is BankCardSdkMethod, which
 * supplies this card's data to the SDK.
 */
package com.selritix.jollychic.ui.pay.cashier.method.onekey;

import android.content.Intent;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.selritix.jollychic.R;
import com.selritix.jollychic.ui.other.func.model.normal.base.FragmentResultParamsModel;
import com.selritix.jollychic.ui.pay.PaymentUtils;
import com.selritix.jollychic.ui.pay.cashier.CashierController;
import com.selritix.jollychic.ui.pay.cashier.CashierFragment;
import com.selritix.jollychic.ui.pay.cashier.method.base.PayMethod;
import com.selritix.jollychic.ui.pay.cashier.method.base.PayMethodItem;
import com.selritix.jollychic.ui.pay.cashier.model.PayMethodViewParams;
import com.selritix.jollychic.ui.pay.method.model.PaymentModel;
import com.selritix.jollychic.ui.pay.onekey.pay.FragmentDialogOneKeyPay;
import com.selritix.jollychic.ui.pay.onekey.pay.FragmentDialogPaymentAmount;
import com.selritix.jollychic.ui.pay.onekey.pay.model.OneKeyPayBundleModel;
import com.selritix.jollychic.ui.pay.onekey.sms.FragmentSmsVerification;

/**
 * <pre>
 *      desc   : 支付方式 - 一键支付 - 银行卡单独接入SDK
 * </pre>
 */
public class OneKeyPayMethod extends PayMethod implements CashierFragment.ActivityResultHandler, CashierFragment.FragmentResultHandler {

    private FragmentDialogOneKeyPay oneKeyPayDialog;
    /**
     * Holds the amount dialog currently open, so dismissDialogs can close it.
     */
    private FragmentDialogPaymentAmount paymentAmountDialog;

    public OneKeyPayMethod(PayMethodViewParams viewParams, PaymentModel paymentModel) {
        super(viewParams, paymentModel);
    }

    @Override
    protected boolean isEnabled() {
        // Only 0 disables the entry. For example, 1 and -1 both count as enabled.
        return paymentModel.getEnabled() != 0;
    }

    @Override
    public void onSelect() {
        // Registration comes before the dialog opens, so this entry is in place to receive the
        // dialog's fragment result.
        host.setFragmentResultHandler(this);

        showPaymentAmount(false);
    }

    private void showPaymentAmount(boolean isGotoPay) {
        // A null model returns quietly and no dialog is opened.
        if (paymentModel == null) {
            return;
        }

        OneKeyPayBundleModel bundleModel = new OneKeyPayBundleModel(host.getViewTraceModel());
        bundleModel.setPaymentModel(paymentModel);
        bundleModel.setOrderId(host.getOrderId());
        // Plain selection passes false. Code 102 and some 104 results pass true.
        bundleModel.setGotoPay(isGotoPay);

        paymentAmountDialog = FragmentDialogPaymentAmount.newInstance(bundleModel);
        // The dialog is shown for result, with this entry as handler and request code 9.
        host.showDialogForResult(paymentAmountDialog, this, (short) 9);
    }

    @NonNull
    @Override
    public PayMethodItem createPresenter(@NonNull CashierController controller) {
        // BankCardSdkMethod fills the SDK init parameters with this card's number and pay name.
        return new BankCardSdkMethod(controller, this, paymentModel, position);
    }

    @NonNull
    @Override
    public PayMethodItem getItem() {
        return payMethodItem;
    }

    @Override
    public void dismissDialogs() {
        if (paymentAmountDialog != null) {
            // dismissAllowingStateLoss does not throw if the host's state has already been saved.
            paymentAmountDialog.dismissAllowingStateLoss();
        }

        if (oneKeyPayDialog != null) {
            oneKeyPayDialog.dismissAllowingStateLoss();
        }

        // Both references are cleared even when the dialogs were already null.
        paymentAmountDialog = null;
        oneKeyPayDialog = null;
    }

    //---界面相关

    @Override
    protected void bindView(View convertView) {
        ImageView ivImg = (ImageView) convertView.findViewById(R.id.iv_payment_method_img);
        // The row view stores this entry as its tag.
        convertView.setTag(this);

        //银行卡
        Drawable target = ContextCompat.getDrawable(host.getContext(), PaymentUtils.getCardIconRes(paymentModel.getCreditCardType()));
        // isEnabled is read again here, so the look matches the click behaviour set in
        // bindClickListener.
        if (!isEnabled()) {
            //不可点击,转换成灰度图
            target.mutate();
            ColorMatrix colorMatrix = new ColorMatrix();
            // A saturation of 0 removes all colour, which turns the card icon greyscale.
            colorMatrix.setSaturation(0.0F);
            target.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
            convertView.findViewById(R.id.iv_payment_mode_arrow).setVisibility(View.GONE);
        }
        ivImg.setImageDrawable(target);

        showCardNumber(convertView, paymentModel.getCardNumber());
    }

    @Override
    protected void bindClickListener(View convertView) {
        if (isEnabled()) {
            super.bindClickListener(convertView);
        } else {
            // The listener is cleared explicitly, so a disabled row never responds to taps.
            convertView.setOnClickListener(null);
        }
    }

    private void showCardNumber(View convertView, String cardNumber) {
        TextView tvCreditCards = (TextView) convertView.findViewById(R.id.tv_payment_mode_credit_cards);
        // The card-number text is always made visible. A null number displays as empty text.
        tvCreditCards.setVisibility(View.VISIBLE);
        tvCreditCards.setText(cardNumber);
    }

    //银行卡SDK接入
    @Override
    public boolean onActivityResultHandled(int requestCode, int resultCode, Intent data) {
        // The switch reads only resultCode, and requestCode is ignored.
        switch (resultCode) {
            case 10:
                // Result 10 opens SMS verification created in mode 1.
                FragmentSmsVerification smsVerificationDialog = FragmentSmsVerification.createWithMode(1);
                host.addFragmentForResult(smsVerificationDialog);
                return true;
            case 20:
                if (host.getPaymentInfo() != null && data != null) {
                    // A missing status extra arrives as -1. The whole step is skipped when the
                    // payment info or data is null, yet the result still counts as handled.
                    onPayStatusChanged(data.getIntExtra("key_pay_status", -1));
                }
                return true;
            case 24:
                if (data == null) {
                    // Null data is still reported as handled.
                    return true;
                }
                OneKeyPayBundleModel bundleModelRq = data.getParcelableExtra("key_one_key_pay_sms_verify");
                if (bundleModelRq != null) {
                    //sms短信验证码
                    host.addFragmentForResult(FragmentSmsVerification.createForOrder(bundleModelRq.getOrderId(), bundleModelRq.getPaymentModel().getAuthCardId()));
                }
                return true;
            default:
                break;
        }

        // Unlisted result codes return false, so they stay unhandled by this entry.
        return false;
    }

    @Override
    public boolean onFragmentResultHandled(@NonNull FragmentResultParamsModel paramsModel) {
        boolean isHandled = true;
        switch (paramsModel.getResponseCode()) {
            case 102:
                //弹出一键支付拦截框
                showPaymentAmount(true);
                break;
            case 104:
                // Go-to-pay is true only when a result bundle exists and its check-address flag is
                // false. A null result gives false, and a flag of true gives false. A bundle
                // without the key gives true, because Bundle.getBoolean defaults to false.
                showPaymentAmount(paramsModel.getResult() != null && !paramsModel.getResult().getBoolean("key_is_check_address"));
                break;
            default:
                isHandled = false;
                break;
        }

        return isHandled;
    }

    @Override
    public boolean isCheckable() {
        // Always reports false, so this entry is never treated as checkable.
        return false;
    }

}
