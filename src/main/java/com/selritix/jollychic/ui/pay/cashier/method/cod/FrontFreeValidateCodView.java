/*
 * Shows the cash-on-delivery confirmation step that needs no code entry. createView inflates its
 * layout, fills in the formatted amount, any extra fee and the validation tip from the payment
 * info, then binds click handlers. Tapping help lists the COD texts, tapping the amount shows its
 * breakdown, and tapping confirm shows loading and asks FrontFreeValidatePresenter to validate.
 * The Unbinder from binding is kept so onDestroy can release it, and both dialogs are tracked for
 * dismissDialogs.
 */
package com.selritix.jollychic.ui.pay.cashier.method.cod;

import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.selritix.jollychic.R;
import com.selritix.jollychic.base.manager.currency.PriceManager;
import com.selritix.jollychic.ui.base.dialog.SimpleDialogFragment;
import com.selritix.jollychic.ui.other.func.dialog.DialogBuilder;
import com.selritix.jollychic.ui.other.func.model.normal.base.FragmentResultParamsModel;
import com.selritix.jollychic.ui.pay.PaymentUtils;
import com.selritix.jollychic.ui.pay.cashier.CashierController;
import com.selritix.jollychic.ui.pay.cashier.CashierFragment;
import com.selritix.jollychic.ui.pay.cashier.method.base.PayMethodItem;
import com.selritix.jollychic.ui.pay.cashier.method.base.PayMethodNativeView;
import com.selritix.jollychic.ui.pay.cashier.model.PayMethodViewParams;
import com.selritix.jollychic.ui.pay.method.model.PaymentModel;

import java.util.List;

/**
 * 代收点支付方式 免费验证视图
 */

public class FrontFreeValidateCodView extends PayMethodNativeView implements CashierFragment.FragmentResultHandler {

    private SimpleDialogFragment orderInfoDialog;

    private SimpleDialogFragment aboutCodDialog;

    private Unbinder unbinder;

    @NonNull
    @Override
    public PayMethodItem getItem() {
        return getPresenter();
    }

    public FrontFreeValidateCodView(PayMethodViewParams viewParams, PaymentModel paymentItemModel) {
        super(viewParams, paymentItemModel);
    }

    @Override
    public void createView(@NonNull ViewGroup llPaymentItemMoreContainer) {
        // Inflating with a root attaches the layout and returns the container, so the lookups
        // below search the whole container.
        View view = LayoutInflater.from(host.getContext()).inflate(R.layout.layout_payment_native_front_cod_free_validate,
                llPaymentItemMoreContainer);
        TextView tvTip = view.findViewById(R.id.tv_front_cod_free_validate_tip);
        TextView tvAmount = view.findViewById(R.id.tv_front_cod_free_validate_amount);
        TextView tvMethodTip = view.findViewById(R.id.tv_method_tip);
        // The amount is formatted in the payment's own currency.
        tvAmount.setText(PriceManager.getInstance().getPriceUpWithSymbolByCurrency(
                paymentModel.getPaymentAmount(), paymentModel.getCurrency()));
        PaymentUtils.showAdditionalFeeWithMode(host.getContext(), tvMethodTip, paymentModel, false);
        tvTip.setText(host.getPaymentInfo().getCodValidateTip());
        // Binding comes after inflation so the clicked views exist; the Unbinder is kept for
        // onDestroy.
        unbinder = ButterKnife.bind(this, llPaymentItemMoreContainer);
        host.setFragmentResultHandler(this);
    }

    @OnClick({R.id.iv_pay_cod_confirm_help, R.id.tv_front_cod_free_validate_amount,
            R.id.cv_front_cod_free_validate_verify})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_pay_cod_confirm_help:
                showAboutCodDialog();
                break;
            case R.id.tv_front_cod_free_validate_amount:
                showOrderInfoDialog();
                break;
            case R.id.cv_front_cod_free_validate_verify:
                // Loading is shown before the request is handed to the presenter, then the confirm
                // click is logged.
                showLoading(false);
                getPresenter().requestFreeValidate(paymentModel);
                host.sendEvent("payment_codconfirm_confirm_click");
                break;
        }
    }

    @Override
    public boolean onFragmentResultHandled(@NonNull FragmentResultParamsModel paramsModel) {
        return false;
    }

    @Override
    public boolean isHandled() {
        host.sendEvent("payment_codconfirm_back_click");
        return true;
    }

    private void showAboutCodDialog() {
        // The COD texts list is copied into an array for the dialog; an empty list gives an empty
        // array, and a null list or config would throw here.
        List<String> codConfigModel = paymentModel.getCodConfig().getCodText1();
        String[] arr = new String[codConfigModel.size()];
        codConfigModel.toArray(arr);
        DialogBuilder builder = host.createDialog();
        aboutCodDialog = builder.createScrollDialog(R.string.about_cod, R.string.ok,
                null, arr, null, null, null, false);
    }

    private void showOrderInfoDialog() {
        DialogBuilder builder = host.createDialog();
        // The breakdown text is built from the payment model in its own currency.
        String dialogContent = PaymentUtils.buildAmountDetailText(paymentModel, paymentModel.getCurrency());
        orderInfoDialog = builder.showCustomHint(R.string.payment_order_info, dialogContent,
                R.string.ok, null, null, null);
    }

    @NonNull
    @Override
    public PayMethodItem createPresenter(@NonNull CashierController cashierController) {
        return new FrontFreeValidatePresenter(cashierController, this, paymentModel, position);
    }

    @NonNull
    public FrontFreeValidatePresenter getPresenter() {
        // Casts the stored payMethodItem directly, relying on it being the
        // FrontFreeValidatePresenter made by createPresenter.
        return (FrontFreeValidatePresenter) payMethodItem;
    }

    /* 重新加载支付方式 */
    void refresh() {
        host.bindPaymentInfo(host.getPaymentInfo());
    }

    @Override
    public void onDestroy() {
        // unbinder is set only in createView, so this expects the view to have been created;
        // nulling it afterwards keeps a second unbind from going through this field.
        super.onDestroy();
        unbinder.unbind();
        unbinder = null;
    }

    @Override
    public void dismissDialogs() {
        super.dismissDialogs();
        // Each tracked dialog is closed if it was ever opened; null means it was never shown.
        if(orderInfoDialog != null) {
            orderInfoDialog.dismissAllowingStateLoss();
        }
        if(aboutCodDialog != null) {
            aboutCodDialog.dismissAllowingStateLoss();
        }
    }
}
