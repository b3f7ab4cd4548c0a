/*
 * Shows the order amount in a bottom dialog and opens the one-key password dialog only after a
 * server check passes. Pay shows loading and asks PaymentValidatePresenterImpl to validate the
 * order with the card's authCardId. A passing check opens FragmentDialogOneKeyPay with this
 * fragment as its callback, and a failing one dismisses with code 24 carrying the params. The
 * password dialog's results return through onCallback, which passes codes 10 and 20 on as this
 * dialog's own result. Tapping the amount row expands or collapses a breakdown built from the
 * payment model's detail list.
 */
package com.selritix.jollychic.ui.pay.onekey.pay;

import com.selritix.jollychic.base.base.entity.model.params.BaseDialogParamsModel;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.selritix.android.libs.common.util.DensityUtils;
import com.selritix.android.libs.common.util.ListUtils;
import com.selritix.android.libs.common.util.ViewUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.callback.ActivityResultCallback;
import com.selritix.jollychic.base.activity.Presenter;
import com.selritix.jollychic.base.activity.BaseView.ViewMarker;
import com.selritix.jollychic.base.manager.currency.PriceManager;
import com.selritix.jollychic.base.tool.ToolException;
import com.selritix.jollychic.ui.base.dialog.BaseDialogFragment;
import com.selritix.jollychic.ui.pay.PaymentUtils;
import com.selritix.jollychic.ui.pay.method.model.OrderAmountDetailModel;
import com.selritix.jollychic.ui.pay.method.model.PaymentModel;
import com.selritix.jollychic.ui.pay.method.model.PaymentValidateModel;
import com.selritix.jollychic.ui.pay.onekey.pay.model.OneKeyPayBundleModel;

import java.util.HashMap;
import java.util.Map;

public class FragmentDialogPaymentAmount extends BaseDialogFragment<BaseDialogParamsModel, PaymentValidateContract.PaymentValidatePresenter, PaymentValidateContract.PaymentValidateView> implements ActivityResultCallback, PaymentValidateContract.PaymentValidateView{

    private static final String TAG = "ShopApp:" + FragmentDialogPaymentAmount.class.getSimpleName();

    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.tv_pay_amount)
    TextView tvPayAmount;
    @BindView(R.id.tv_un_support_currency_tip)
    TextView tvCurrencyTip;
    @BindView(R.id.btn_pay)
    Button btnPay;
    @BindView(R.id.rl_payment_amount)
    RelativeLayout rlPaymentAmount;
    @BindView(R.id.ll_payment_detail)
    LinearLayout llPaymentDetail;
    @BindView(R.id.iv_arrow)
    ImageView ivArrow;

    /**
     * Taken from the bundle params in onReadArguments; the amount text, the currency tip and the
     * detail rows all read it.
     */
    private PaymentModel paymentModel;
    /**
     * True while the breakdown is shown, and flipped on each tap of the amount row.
     */
    private boolean amountExpanded;
    /**
     * Kept so that onDestroy can close the password dialog along with this one.
     */
    private FragmentDialogOneKeyPay oneKeyPayDialog;

    @Override
    public PaymentValidateContract.PaymentValidateView getSub() {
        return getContractView();
    }

    public static FragmentDialogPaymentAmount newInstance(OneKeyPayBundleModel dialogParams) {
        FragmentDialogPaymentAmount paymentAmountDialog = new FragmentDialogPaymentAmount();

        Bundle bundle = new Bundle();
        bundle.putParcelable(paymentAmountDialog.getParamsKey(), dialogParams);
        paymentAmountDialog.setArguments(bundle);
        return paymentAmountDialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_FRAME, android.R.style.Theme_Dialog);
    }


    @Override
    public void onStart() {
        super.onStart();
        setDialogWindow();
    }

    @Override
    public void onReadArguments(@NonNull Bundle arguments) {
        // Without params, ToolException.throwIllegalAccessError is called and paymentModel is not
        // set.
        if (getParamsModel() == null) {
            ToolException.throwIllegalAccessError(TAG, "initVariable() -> getDialogParams() == null ");
        } else {
            paymentModel = ((OneKeyPayBundleModel) getParamsModel()).getPaymentModel();
        }
    }

    @Override
    public void onInitView(@NonNull Bundle savedInstanceState) {
        setDialogGravity();
        showPayAmount();
        showCurrencyTip();
    }

    @Override
    public void onBindData(@NonNull Bundle savedInstanceState) {
        ViewUtils.setOnClickListener(this, new View[]{ivClose, btnPay, rlPaymentAmount});
    }

    @Override
    public void onLoadData(@NonNull Bundle savedInstanceState) {
        // Reads the params from the saved state rather than from the arguments; when they are
        // marked isGotoPay, the password dialog is opened again.
        OneKeyPayBundleModel paramsModel = savedInstanceState.getParcelable(getParamsKey());
        if (paramsModel != null && paramsModel.isGotoPay()) {
            showOneKeyPayDialog();
        }
    }

    @Override
    public int getContainerViewResId() {
        return R.layout.fragment_dialog_payment_amount;
    }

    @Override
    public String getTagClassName() {
        return TAG;
    }

    @Override
    public String getTagGAScreenName() {
        return super.getTagGAScreenName();
    }

    @Override
    public Presenter<PaymentValidateContract.PaymentValidatePresenter, PaymentValidateContract.PaymentValidateView> createPresenter() {
        return new PaymentValidatePresenterImpl(this);
    }

    public PaymentValidateContract.PaymentValidateView getContractView() {
        return this;
    }

    @Override
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.btn_pay:
                requestPayValidate();
                break;
            case R.id.rl_payment_amount:
                // Flips first and then passes hide as !amountExpanded: the first tap sets true and
                // shows the rows, and the next sets false and hides them.
                amountExpanded = !amountExpanded;
                showAmountDetails(paymentModel, !amountExpanded);
                break;
        }
    }

    @Override
    public void putBiEventNames(@NonNull SparseArray<String> biEventNames) {
        // Registers the Pay button click as a named event; putBiEventNameInstantParams supplies
        // its parameters.
        biEventNames.put(R.id.btn_pay, "payment_card_pay_click");
    }

    @Override
    public void putBiEventNameInstantParams(@NonNull Map<String,Map<String,String>> beEventInstantParams) {
        Map<String, String> bindMap = new HashMap<>();
        // Attaches the order id to that event.
        bindMap.put("", String.valueOf(((OneKeyPayBundleModel) getParamsModel()).getOrderId()));
        beEventInstantParams.put("payment_card_pay_click",bindMap);
    }

    private void showPayAmount() {
        String value = PriceManager.getInstance().getPriceUpWithSymbol(paymentModel.getPaymentAmount());
        String value1 = PriceManager.getInstance().getPriceUpWithSymbolByCurrency(paymentModel.getPaymentAmount(), paymentModel.getCurrency());
        // Both strings are formatted, but only payments with isTRYInstallment show the one in the
        // payment's own currency. All others show the price formatted without a currency argument.
        value = paymentModel.isTRYInstallment() ? value1 : value;
        tvPayAmount.setText(value);
    }

    private void showCurrencyTip() {
        // PaymentUtils.showPayPalAmount fills the tip view from the payment amount and currency.
        PaymentUtils.showPayPalAmount(getContext(), tvCurrencyTip, paymentModel.getPaymentAmount(), paymentModel.getCurrency());
    }

    private void requestPayValidate() {
        // Shows loading, then validates the order id together with the payment model's authCardId.
        showLoading();
        ((PaymentValidateContract.PaymentValidatePresenter) getPresenter().getSub()).validatePayment(((OneKeyPayBundleModel) getParamsModel()).getOrderId(),
                ((OneKeyPayBundleModel) getParamsModel()).getPaymentModel().getAuthCardId());
    }

    private void showOneKeyPayDialog() {
        // Builds new params holding only the view trace, the payment model and the order id, so
        // nothing else from this dialog's params is passed on.
        OneKeyPayBundleModel oneKeyPayParams = new OneKeyPayBundleModel(((OneKeyPayBundleModel) getParamsModel()).getViewTraceModel());
        oneKeyPayParams.setPaymentModel(((OneKeyPayBundleModel) getParamsModel()).getPaymentModel());
        oneKeyPayParams.setOrderId(((OneKeyPayBundleModel) getParamsModel()).getOrderId());

        oneKeyPayDialog = FragmentDialogOneKeyPay.newInstance(oneKeyPayParams);
        // Shown through the activity's fragment manager with this fragment as result callback and
        // index 9; the created dialog is kept for onDestroy.
        oneKeyPayDialog.showDialog(getActivity().getSupportFragmentManager(), this, (short) 9);
    }

    private void showAmountDetails(PaymentModel paymentModel, boolean hide) {
        if (paymentModel != null) {
            // Rows are rebuilt from scratch on every toggle so repeated taps do not stack
            // duplicates. The container is hidden when hide is set or the list is empty.
            llPaymentDetail.removeAllViews();
            llPaymentDetail.setVisibility((ListUtils.isEmpty(paymentModel.getAmountDetailList())) || hide ? View.GONE : View.VISIBLE);
            for (int i = 0; i < ListUtils.size(paymentModel.getAmountDetailList()); i++) {
                OrderAmountDetailModel orderAmountDetailModel = paymentModel.getAmountDetailList().get(i);
                // Null entries are skipped, so there can be fewer rows than list items.
                if (orderAmountDetailModel != null) {
                    RelativeLayout relativeLayout = new RelativeLayout(getContext());

                    TextView tvLeft = createDetailTextView(RelativeLayout.ALIGN_PARENT_START);
                    tvLeft.setText(orderAmountDetailModel.isFontBorder() ? boldText(orderAmountDetailModel.getName()) : orderAmountDetailModel.getName());

                    TextView tvRight = createDetailTextView(RelativeLayout.ALIGN_PARENT_END);
                    // Sign and magnitude are formatted separately, so -5.0 becomes a minus sign
                    // followed by the formatted 5.0. Double.compare also ranks -0.0 below 0.0, so
                    // -0.0 gets the minus sign too.
                    String amount = (Double.compare(orderAmountDetailModel.getAmount(), 0.0) == -1 ? "-" : "")
                            + PriceManager.getInstance().getPriceUpWithSymbol(Math.abs(orderAmountDetailModel.getAmount()));
                    // When isFontBorder is set, both the name and the amount are shown in bold.
                    tvRight.setText(orderAmountDetailModel.isFontBorder() ? boldText(amount) : amount);

                    relativeLayout.addView(tvLeft);
                    relativeLayout.addView(tvRight);
                    llPaymentDetail.addView(relativeLayout);
                }
            }
        }
    }

    /**
     * position is a RelativeLayout rule such as ALIGN_PARENT_START or ALIGN_PARENT_END, which pins
     * the text to that side of its row; every row text also gets a 16 dp bottom margin.
     */
    private TextView createDetailTextView(int position) {
        TextView tv = new TextView(getContext());
        tv.setTextSize(16);
        tv.setTextColor(ContextCompat.getColor(getContext(), R.color.grey_font2));
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        layoutParams.setMargins(0, 0, 0, DensityUtils.dpToPx(getContext(), 16f));
        layoutParams.addRule(position);
        tv.setLayoutParams(layoutParams);
        return tv;
    }

    /**
     * The bold span covers the whole string, from index 0 to its length.
     */
    private SpannableString boldText(String originText) {
        SpannableString bold = new SpannableString(originText);
        bold.setSpan(new StyleSpan(Typeface.BOLD), 0, originText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return bold;
    }

    /**
     * Same window setup as the password dialog: full width, 440 dp high, dim 0.8 and a transparent
     * background, applied each time onStart runs.
     */
    private void setDialogWindow() {
        Window window = getDialog().getWindow();
        if (window != null) {
            window.getAttributes().windowAnimations = R.style.dialog_open_and_exit;  //Set dialog show and remove animation
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.dimAmount = 0.8f;
            window.setAttributes(layoutParams);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dpToPx(getContext(), 440f));
            window.setBackgroundDrawableResource(R.color.transparent);
        }
    }

    private void setDialogGravity() {
        Window window = getDialog().getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM | Gravity.FILL_HORIZONTAL);
        }
    }

    /**
     * Passes on only 10, without data, and 20 with the password dialog's intent holding
     * key_pay_status; any other status leaves this dialog open. The return value is always 0.
     */
    @Override
    public int onCallback(int triggeredIndex, int payStatus, Intent data) {
        if (payStatus == 10) {
            dismissWithResult(10, null);
        } else if (payStatus == 20) {
            dismissWithResult(20, data);
        }
        return 0;
    }

    @Override
    public void onValidateSuccess(PaymentValidateModel paymentValidate) {
        // A failed check dismisses with code 24 and the whole params model under
        // key_one_key_pay_sms_verify. Without params, nothing happens and the dialog stays.
        if (paymentValidate.isCheckOk()) {
            showOneKeyPayDialog();
        } else {
            if (getParamsModel() != null) {
                Intent result = new Intent();
                result.putExtra("key_one_key_pay_sms_verify", getParamsModel());
                dismissWithResult(24, result);
            }
        }
    }

    @Override
    public void onValidateResult(PaymentValidateModel paymentValidateModel) {
        // Reports the check outcome as 1 or 0 next to the order id.
        sendCountlyEvent("payment_card_pay_verify_result", new String[]{"", "res"},
                new String[]{String.valueOf(((OneKeyPayBundleModel) getParamsModel()).getOrderId()), paymentValidateModel.isCheckOk() ? "1" : "0"});
    }

    @Override
    public void onDestroy() {
        // Closes the password dialog first; it lives in the activity's fragment manager, not in
        // this fragment's, so it would otherwise stay on screen.
        if (oneKeyPayDialog != null) {
            oneKeyPayDialog.dismissAllowingStateLoss();
        }
        super.onDestroy();
    }
}
