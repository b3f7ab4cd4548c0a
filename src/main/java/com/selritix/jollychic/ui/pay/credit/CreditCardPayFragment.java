/*
 * Runs the credit/debit card payment screen for one order: it collects card number, expiry and
 * CVV, optionally fetches instalment plans, submits the payment through the presenter and leads to
 * the result page or a redirect page. Input boxes report edits through one shared text watcher and
 * one shared focus listener; lost-focus validation stores values into editParams, and payParam
 * carries them to the presenter when paying. Presenter replies come back through the show* view
 * callbacks. Each callback becomes a no-op once recordModel marks that the result page was opened.
 * After submission, two Handlers run side by side: a 20-second countdown on the pay button and a
 * one-second status poll. Either the poll's success or the countdown's timeout ends in
 * onPaymentSuccess.
 */
package com.selritix.jollychic.ui.pay.credit;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selritix.android.libs.common.util.ListUtils;
import com.selritix.android.libs.common.util.KeyboardUtils;
import com.selritix.android.libs.common.util.NetworkUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.activity.BaseView;
import com.selritix.jollychic.base.activity.Presenter;
import com.selritix.jollychic.base.manager.currency.PriceManager;
import com.selritix.jollychic.base.manager.language.BusinessLanguage;
import com.selritix.jollychic.base.tool.ToolApp;
import com.selritix.jollychic.base.tool.ToolException;
import com.selritix.jollychic.base.widget.CustomToast;
import com.selritix.jollychic.common.titlebar.ToolbarHelper;
import com.selritix.jollychic.ui.base.dialog.BaseFragment;
import com.selritix.jollychic.ui.base.dialog.SimpleDialogFragment;
import com.selritix.jollychic.ui.other.func.dialog.DialogBuilder;
import com.selritix.jollychic.ui.pay.PaymentUtils;
import com.selritix.jollychic.ui.pay.credit.model.CreditCardParamBundleModel;
import com.selritix.jollychic.ui.pay.credit.model.CreditCardPayEditParamsModel;
import com.selritix.jollychic.ui.pay.credit.model.CreditCardPayResultModel;
import com.selritix.jollychic.ui.pay.credit.model.CreditCardRecordModel;
import com.selritix.jollychic.ui.pay.credit.model.PayStatusModel;
import com.selritix.jollychic.ui.pay.credit.model.instalment.InstalmentInfoModel;
import com.selritix.jollychic.ui.pay.credit.model.instalment.InstalmentOptionModel;
import com.selritix.jollychic.ui.pay.credit.model.params.CreditCardPayParamModel;
import com.selritix.jollychic.ui.pay.credit.model.params.GetInstallmentsInfoParamModel;
import com.selritix.jollychic.ui.pay.method.model.OrderPaymentInfoModel;
import com.selritix.jollychic.ui.pay.method.model.PaymentModel;
import com.selritix.jollychic.ui.pay.other.FragmentRedirectPay;
import com.selritix.jollychic.ui.pay.other.model.RedirectPayParamBundleModel;
import com.selritix.jollychic.ui.pay.result.model.OrderPayModel;
import com.selritix.jollychic.ui.pay.result.model.PaymentResultPageModel;
import com.selritix.jollychic.ui.widget.CustomEditInputBox;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class CreditCardPayFragment extends BaseFragment<CreditCardPayContract.CreditCardPresenter, CreditCardPayContract.CreditCardView>
        implements CreditCardPayContract.CreditCardView {

    public static final String logTag = "Jollychic:" + CreditCardPayFragment.class.getSimpleName();
    private RelativeLayout titleLeftLayout;
    private LinearLayout rootLayout;
    private CustomEditInputBox cardNumberInput;
    private CustomEditInputBox dateInput;
    private CustomEditInputBox cvvInput;
    private TextView installmentOptionText;
    private TextView amountText;
    private TextView paymentTitleText;
    private TextView payButton;
    private TextView optionTitleText;
    private RelativeLayout installmentOptionLayout;
    private RelativeLayout amountLayout;
    private LinearLayout payButtonLayout;
    private ProgressBar cardNumberLoading;
    private ProgressBar instalmentLoading;
    private TextView unsupportedCurrencyTip;
    //discount layout
    private LinearLayout discountLayout;
    private TextView discountRateText;
    private TextView discountFeeText;
    //instalment
    private DialogBuilder instalmentDialog;
    /**
     * Instalment plans from the last successful lookup; the single-choice dialog indexes into this
     * list by the chosen position.
     */
    private ArrayList<InstalmentOptionModel> instalmentOptions;
    private CreditCardHelper cardHelper;
    private PaymentModel payment;

    /**
     * Transaction number from the last pay response; pollHandler reads it each time it queries the
     * status.
     */
    private String transNumber;
    private String payCurrency;
    /**
     * Stays -1 until a pay response or status reply sets it; onPaymentSuccess passes whatever
     * value it holds, including -1 on a countdown timeout with no reply.
     */
    private int payStatus = -1;
    private Handler countdownHandler;
    private CreditCardParamBundleModel paramBundle;
    private DialogBuilder loadingDialog;

    /**
     * Screen flags: whether the result page was opened, the instalment request state, a pending
     * option-dialog click and the selected instalment position.
     */
    private CreditCardRecordModel recordModel;
    /**
     * Values accepted by lost-focus validation: the current and previous valid card number, expiry
     * and CVV.
     */
    private CreditCardPayEditParamsModel editParams;
    private CreditCardPayParamModel payParam;

    /**
     * Polling loop: showPayStatus posts message 1 with a one-second delay while the payment is
     * still in progress, and cancelPoll removes it.
     */
    private Handler pollHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                queryPayResult(transNumber);
            }
        }
    };

    @Override
    public CreditCardPayContract.CreditCardView getSub() {
        return getCreditCardView();
    }

    /**
     * Stores the bundle under the same key that initVariable reads back.
     */
    public static CreditCardPayFragment newInstance(CreditCardParamBundleModel paramBundle) {
        Bundle args = new Bundle();
        args.putParcelable("key_credit_card_param_model", paramBundle);
        CreditCardPayFragment fragment = new CreditCardPayFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The left title area is wired to this fragment, so its click reaches onViewClick under
     * rlTitleLeft.
     */
    @Override
    protected void showTitleBarView(@NonNull Bundle state) {
        ToolbarHelper.setLeftClickListener(mFragmentView, this);
        ToolbarHelper.setupCenterTitle(mFragmentView, (byte) 2, R.string.credit_card_title_name, null);
    }

    @Override
    public short getPageCode() {
        return 44;
    }

    @Override
    public String getTagGAScreenName() {
        return "PayCreditCard";
    }

    @Override
    public Presenter<CreditCardPayContract.CreditCardPresenter, CreditCardPayContract.CreditCardView> createPresenter() {
        return new CreditCardPayPresenter(this);
    }

    public CreditCardPayContract.CreditCardView getCreditCardView() {
        return this;
    }

    /**
     * Fills the fields every later step depends on, so it must run before initView. Missing inputs
     * are reported through ToolException, and placeholder objects are substituted so the rest of
     * the screen keeps working without null checks.
     */
    @Override
    public void initVariable(@NonNull Bundle state) {
        recordModel = new CreditCardRecordModel();
        editParams = new CreditCardPayEditParamsModel();
        payParam = new CreditCardPayParamModel();

        paramBundle = state.getParcelable("key_credit_card_param_model");
        if (paramBundle == null) {
            // Placeholder bundle built with 0 as the order value, so later order lookups have an
            // object to read.
            paramBundle = new CreditCardParamBundleModel.Builder(0).build();
            ToolException.throwNullPointerExceptionError(logTag, "CreditCardParamBundleModel = null");
        }

        // Picks the card method out of the order's payment list by its fixed name; a missing match
        // falls back to an empty PaymentModel.
        payment = CreditPayUtil.findPaymentByName("Credit/Debit Card", paramBundle.getOrderPaymentInfo());
        if (payment == null) {
            payment = new PaymentModel();
            ToolException.throwNullPointerExceptionError(logTag, "initVariable mPaymentInfo = null");
        }

        // Instalment (TRY) payments turn the presenter's edit mode off; every other card payment
        // turns it on.
        getPre().getSub().setEditMode(!payment.isTRYInstallment());
        getPre().getSub().setPaymentCode(payment.getPayCode());
    }

    @Override
    public void initView(@NonNull Bundle state) {
        rootLayout = (LinearLayout) mFragmentView.findViewById(R.id.ll_credit_card_root);
        // The card layout is added to the root before the lookups below, so any views it contains
        // can be found by them.
        rootLayout.addView(getCardHelper().inflateCardLayout(getActivity(), payment.isTRYInstallment()));
        titleLeftLayout = (RelativeLayout) mFragmentView.findViewById(R.id.rlTitleLeft);
        cardNumberInput = (CustomEditInputBox) mFragmentView.findViewById(R.id.cib_credit_pay_cardNumber);
        cardNumberInput.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0,
                R.drawable.ic_card_number, R.drawable.div_edit_rect_grey_default);
        dateInput = (CustomEditInputBox) mFragmentView.findViewById(R.id.cib_credit_pay_data);
        cvvInput = (CustomEditInputBox) mFragmentView.findViewById(R.id.cib_credit_pay_cvv);
        installmentOptionText = (TextView) mFragmentView.findViewById(R.id.tv_credit_card_installment_option);
        amountText = (TextView) mFragmentView.findViewById(R.id.tv_credit_card_pay_amount);
        paymentTitleText = (TextView) mFragmentView.findViewById(R.id.tv_payment_title);
        payButton = (TextView) mFragmentView.findViewById(R.id.tv_credit_card_pay);
        optionTitleText = (TextView) mFragmentView.findViewById(R.id.tv_option_title);
        installmentOptionLayout = (RelativeLayout) mFragmentView.findViewById(R.id.rl_credit_card_installment_option);
        amountLayout = (RelativeLayout) mFragmentView.findViewById(R.id.rl_credit_card_pay_amount);
        payButtonLayout = (LinearLayout) mFragmentView.findViewById(R.id.ll_credit_card_pay_btn);
        cardNumberLoading = (ProgressBar) mFragmentView.findViewById(R.id.pb_credit_card_card_number_loading);
        instalmentLoading = (ProgressBar) mFragmentView.findViewById(R.id.pb_credit_card_instalment_option_loading);
        unsupportedCurrencyTip = (TextView) mFragmentView.findViewById(R.id.tv_un_support_currency_tip);
        //discount layout
        discountLayout = (LinearLayout) mFragmentView.findViewById(R.id.ll_credit_card_discount);
        discountRateText = (TextView) mFragmentView.findViewById(R.id.tv_credit_card_discount_rate);
        discountFeeText = (TextView) mFragmentView.findViewById(R.id.tv_credit_card_discount_fee);

        // Aligns the text of these fields for right-to-left languages.
        BusinessLanguage.changeGravity4RTL(cardNumberInput.getEditText(), cvvInput.getEditText(),
                dateInput.getEditText(), optionTitleText, installmentOptionText, paymentTitleText);

        PaymentUtils.showDiscountRow(getContext(), payment, discountLayout, discountRateText, discountFeeText);
        updateAmountDisplay();
    }

    @Override
    public void initListener(@NonNull Bundle state) {
        setViewsOnClickListener(amountLayout, payButtonLayout, titleLeftLayout, installmentOptionLayout);
        cardNumberInput.setFocusChangeListener(focusListener);
        dateInput.setFocusChangeListener(focusListener);
        cvvInput.setFocusChangeListener(focusListener);

        cardNumberInput.setTextWatcherForInputBox(cardTextWatcher);
        dateInput.setTextWatcherForInputBox(cardTextWatcher);
        cvvInput.setTextWatcherForInputBox(cardTextWatcher);
    }

    @Override
    public void bindData(@NonNull Bundle state) {
        getPre().getSub().setParamBundle(paramBundle);
    }

    @Override
    public int getContainerViewResId() {
        return R.layout.fragment_pay_credit_card;
    }

    @Override
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.rlTitleLeft:
                onBackClick();
                break;

            case R.id.ll_credit_card_pay_btn:
                submitPayment();
                break;

            case R.id.rl_credit_card_installment_option:
                showInstalmentOptions();
                break;

            // Opens the amount breakdown dialog and records the tap for this order.
            case R.id.rl_credit_card_pay_amount:
                showAmountDetail();
                trackEvent("payment_paymentamountdetail_click");
                break;
        }
    }

    @Override
    public void putBiEventNames(@NonNull SparseArray eventNames) {
        eventNames.put(R.id.ll_credit_card_pay_btn, "payment_credit_paymyorder_click");
    }

    @Override
    public void putBiEventNameInstantParams(@NonNull Map instantParams) {
        // Parameters sent with the pay click: the order id and the card brand name for the number
        // currently typed.
        Map<String, String> params = new HashMap<>();
        params.put("oid", paramBundle.getOrderId() + "");
        params.put("lbl", getCardHelper().getCardInfo(cardNumberInput.getText()).getCardName());
        instantParams.put("payment_credit_paymyorder_click", params);
    }

    @Override
    public String getTagClassName() {
        return logTag;
    }

    @Override
    public void showProcessLoading() {
        showLoading(false);
    }

    @Override
    public void hideProcessLoading() {
        hideLoading();
    }

    @Override
    public void showPayingDialog() {
        if (!recordModel.isGotoPayResult() && payment.isTRYInstallment()) {
            cardNumberLoading.setVisibility(View.GONE);
            instalmentLoading.setVisibility(View.GONE);
        }
    }

    @Override
    public void showOrderPaymentInfo(OrderPaymentInfoModel model) {

    }

    @Override
    public void showCardError() {

    }

    @Override
    public void resetPayStatus() {
        getPre().getSub().queryCardStatus((byte) 0);
    }

    @Override
    public void showPayInfoLoadFailure() {
        DialogBuilder dialogBuilder = new DialogBuilder(this);
        dialogBuilder.setCancelable(false);
        dialogBuilder.showHintWithListener("",
                R.string.credit_card_network_abnormal, R.string.reload, new SimpleDialogFragment.OnButtonClickListener() {
                    @Override
                    public void onClick(SimpleDialogFragment dialog, int which) {
                        requestPayment();
                        trackEvent("paymentchannel_reload_click");
                    }
                }
        );

        trackEvent("paymentchannel_timeout_popup_result");
    }

    @Override
    public void showServerError() {
        new DialogBuilder(this).showHintWithListener("",
                R.string.credit_card_network_abnormal, R.string.reload, new SimpleDialogFragment.OnButtonClickListener() {
                    @Override
                    public void onClick(SimpleDialogFragment dialog, int which) {
                        submitPayment();
                    }
                }
        );
    }

    @Override
    public void showOrderHasError() {
        processBack();
    }

    @Override
    public void showPayInfoError(String msg) {
        DialogBuilder dialogBuilder = new DialogBuilder(this);
        dialogBuilder.setCancelable(false);
        dialogBuilder.showHintWithListener("",
                msg, R.string.ok, null
        );
    }

    @Override
    public void showInstalmentInfo(InstalmentInfoModel model) {
        if (!recordModel.isGotoPayResult()) {
            recordModel.setRequestInsState(0);
            this.instalmentOptions = model.getInstallmentPrices();
            setFirstVisitNet(false);
            getCardHelper().setInstalmentCardIcon(model, cardNumberInput);
            resetInstalment();
            if (recordModel.isOptionDialogClick()) {
                showInstalmentOptions();
                recordModel.setOptionDialogClick(false);
            }
        }
    }

    @Override
    public void showInstalmentFailure(InstalmentInfoModel model) {
        if (!recordModel.isGotoPayResult()) {
            CustomToast.showToast(model.getMessage());
            recordModel.setRequestInsState(1);
            cardNumberInput.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, getCardHelper()
                            .getCardInfo(cardNumberInput.getText()).getCardIconResId(),
                    R.drawable.div_edit_rect_grey_default);
            resetInstalment();
        }
    }

    @Override
    public void showPayResult(CreditCardPayResultModel model) {
        if (!recordModel.isGotoPayResult()) {
            if (model.isRedirect()) {
                hideLoading();
                resetPayButton();
                // The order id is narrowed to int for the redirect builder.
                RedirectPayParamBundleModel paramBundle = new RedirectPayParamBundleModel.Builder((int)
                        this.paramBundle.getOrderId())
                        .setOrderPaymentInfoModel(this.paramBundle.getOrderPaymentInfo())
                        .setPayPrePageCode(this.paramBundle.getPayPrePageCode())
                        .setPayName(payment.getPayName())
                        .setRedirectTitle(model.getRedirectTitle())
                        .setIs3dSecure(true)
                        .setPayCurrency(payCurrency)
                        .build();

                // The URL is placed on the shared payment model before the redirect fragment is
                // opened, so it is available when that page runs.
                payment.setRedirectPayUrl(model.getRedirectUrl());
                addBackFragmentForResult(this, FragmentRedirectPay.newInstance(paramBundle));
            } else if (model.isSuccess() || model.isPaying()) {
                transNumber = model.getTransNumber();
                if (TextUtils.isEmpty(transNumber)) {
                    payStatus = model.getPayStatus();
                } else {
                    queryPayResult(transNumber);
                }
            } else {
                hideLoading();
                resetPayButton();
                if (ToolApp.isAppOnForeground(getActivity())) {
                    String errorMsg = getCardHelper().joinErrorMessages(model);
                    getCardHelper().showErrorDialog(this, errorMsg);
                }
                resetPayStatus();
            }
        }
    }

    @Override
    public void showPayStatus(PayStatusModel model) {
        if (!recordModel.isGotoPayResult()) {
            if (model.isSuccess()) {
                payStatus = model.getPayStatus();
                onPaymentSuccess();
            } else if (model.isPaying()) {
                pollHandler.sendEmptyMessageDelayed(1, 1000);
            } else {
                showErrorMessage(model.getMessage());
                resetPayStatus();
            }
        }
    }

    @Override
    public void showErrorMessage(String msg) {
        if (!recordModel.isGotoPayResult()) {
            CustomToast.showToast(msg);
            hideLoading();
            resetPayButton();
        }
    }

    @Override
    public void showCurrency(String currency) {
        // payCurrency gets the value returned by currencyOrDefault, while the tip is drawn from
        // the raw currency argument.
        payCurrency = PaymentUtils.currencyOrDefault(currency);
        PaymentUtils.showPayPalAmount(getContext(), unsupportedCurrencyTip,
                payment.getPaymentAmount(), currency);
    }

    /**
     * 输入框监听
     */
    CustomEditInputBox.TextWatcherForInputBox cardTextWatcher = new CustomEditInputBox.TextWatcherForInputBox() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Runs on every keystroke in any of the three boxes; `before` is the count of
            // characters replaced by this edit.
            CreditPayUtil.initInputBoxes(getActivity(), s, before, payment.isTRYInstallment(), isFirstVisitNet(),
                    getCardHelper(), cardNumberInput, dateInput, cvvInput);
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Edits that arrive after the fragment stops being active are ignored, so no lookup or
            // button update runs then.
            if (!isActive()) {
                return;
            }
            checkCardNumberAndQuery();

            CreditPayUtil.bindInputBoxes(getActivity(), getCardHelper(), cardNumberInput,
                    dateInput, cvvInput, payButton);
        }
    };

    /**
     * 焦点监听
     */
    CustomEditInputBox.OnFocusChangeListenerForInputBox focusListener = new CustomEditInputBox.OnFocusChangeListenerForInputBox() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            // Focus events are ignored while inactive, hidden or after the result page opened.
            // Gaining focus only refreshes the expiry and CVV icons; validation runs on focus
            // loss.
            if (!isActive() || !isVisible() ||
                    recordModel.isGotoPayResult()) {
                return;
            }

            if (hasFocus) {
                getCardHelper().setExpiryAndCvvIcons(dateInput, cvvInput);
                return;
            }

            switch (v.getId()) {
                case R.id.cib_credit_pay_cardNumber:
                    if (getCardHelper().validateCardNumber(getActivity(), cardNumberInput)) {
                        // Dashes are stripped before comparison and storage; for example
                        // "1234-5678" is stored as "12345678".
                        String cardNumberValue = cardNumberInput.getText().replaceAll("-", "");
                        String previousCardNumber = editParams.getCardNumber();
                        // Re-queries instalments only when an earlier number was stored and
                        // differs. The very first number is queried by the text watcher instead.
                        if (!TextUtils.isEmpty(previousCardNumber) && !previousCardNumber.equals(cardNumberValue)
                                && payment.isTRYInstallment()) {
                            requestInstalments(cardNumberValue);
                        }
                        editParams.setCardNumber(cardNumberValue);

                        // A different valid card invalidates the expiry and CVV typed for the old
                        // card.
                        if (!TextUtils.isEmpty(editParams.getPreviousValidCardNumber())
                                && !editParams.getPreviousValidCardNumber().equals(cardNumberValue)) {
                            getCardHelper().clearInput(dateInput);
                            getCardHelper().clearInput(cvvInput);
                        }

                        if (!payment.isTRYInstallment()) {
                            // Runs before previousValidCardNumber is updated, so requestPayment
                            // still sees the old number and resubmits the card edit when it
                            // changed.
                            requestPayment();
                        } else {
                            updateCurrency(cardNumberInput.getText());
                        }

                        editParams.setPreviousValidCardNumber(cardNumberValue);
                    } else {
                        trackEvent("payment_cardnumber_wrong");
                    }
                    break;

                case R.id.cib_credit_pay_data:
                    getCardHelper().resetCardIcon(dateInput);
                    if (getCardHelper().validateExpiry(getActivity(), dateInput)) {
                        CreditPayUtil.fillCardValidDate(editParams, dateInput);
                    }
                    break;

                case R.id.cib_credit_pay_cvv:
                    getCardHelper().resetCardIcon(cvvInput);
                    if (getCardHelper().validateCvv(getActivity(), cvvInput, cardNumberInput)) {
                        editParams.setCvv2(cvvInput.getText());
                    } else {
                        trackEvent("payment_CVV2Code_wrong");
                    }
                    break;

                default:
                    break;
            }
        }
    };

    /**
     * 更新当前币种
     *
     * @param cardNumber 卡号
     */
    private void updateCurrency(String cardNumber) {
        if (payment.isTRYInstallment()) {
            payCurrency = payment.getCurrency();
            unsupportedCurrencyTip.setVisibility(View.GONE);
        } else {
            payCurrency = getCardHelper().getCurrencyForCard(cardNumber, payment);
            PaymentUtils.showPayPalAmount(getContext(), unsupportedCurrencyTip,
                    payment.getPaymentAmount(), payCurrency);
        }
    }

    /**
     * Instalment mode formats the amount in the payment's currency and starts the option text at
     * one term of the full amount. Other payments use the default price formatting.
     */
    private void updateAmountDisplay() {
        if (payment.isTRYInstallment()) {
            paymentTitleText.setText(R.string.credit_card_installment_amount_title);
            String amount = PriceManager.getInstance()
                    .getPriceUpWithSymbolByCurrency(payment.getPaymentAmount(), payment.getCurrency());
            amountText.setText(amount);
            updateInstalmentText(amount);
        } else {
            paymentTitleText.setText(R.string.payment_pay_amount_label);
            amountText.setText(PriceManager.getInstance().getPriceUpWithSymbol(payment.getPaymentAmount()));
        }
    }

    /**
     * The option string takes three arguments: per-term price, number of terms and total. This
     * sets one term, with the same price as per-term price and total.
     */
    private void updateInstalmentText(String priceSymbol) {
        installmentOptionText.setText(String.format(getActivity().getResources()
                .getString(R.string.credit_card_installment_option), priceSymbol, "1", priceSymbol));
    }

    /**
     * Drops any chosen plan and selects position 0, so the pay request carries no instalment
     * option until the user picks one again.
     */
    private void resetInstalment() {
        String priceSymbol = PriceManager.getInstance().getPriceUpWithSymbolByCurrency(payment.getPaymentAmount(),
                payment.getCurrency());
        updateInstalmentText(priceSymbol);
        amountText.setText(priceSymbol);
        payParam.setInstalmentOptionModel(null);
        recordModel.setInstalmentSelectPos(0);
    }

    /**
     * The dialog builder is created once and reused. The currency is passed only in instalment
     * mode and is null otherwise.
     */
    private void showAmountDetail() {
        if (!ToolApp.isAppOnForeground(getActivity())) {
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = new DialogBuilder(this);
        }
        String amountDetailHtml = PaymentUtils.buildAmountDetailText(payment,
                (payment.isTRYInstallment() ? payment.getCurrency() : null));
        PaymentUtils.showOrderInfoDialog(loadingDialog, amountDetailHtml);
    }

    /**
     * Needs a valid card number and the app in the foreground. With loaded options it opens the
     * dialog. After a failed lookup it flags the click, shows the spinner and asks again, and
     * showInstalmentInfo opens the dialog when the reply arrives. Otherwise the tap does nothing.
     */
    private void showInstalmentOptions() {

        if (!getCardHelper().validateCardNumber(getActivity(), cardNumberInput)) {
            return;
        }
        if (!ToolApp.isAppOnForeground(getActivity())) {
            return;
        }

        if (recordModel.isRequestInstalmentSuccess() && ListUtils.isNotEmpty(instalmentOptions)) {
            showInstalmentDialog(getCardHelper().buildInstalmentOptions(getActivity(),
                    instalmentOptions, payment.getCurrency()));
        } else if (recordModel.isRequestInstalmentError()) {
            recordModel.setOptionDialogClick(true);
            installmentOptionText.setText("");
            instalmentLoading.setVisibility(View.VISIBLE);
            requestInstalments(cardNumberInput.getText());
        }
    }

    private void showInstalmentDialog(String[] items) {
        if (instalmentDialog == null) {
            instalmentDialog = new DialogBuilder(this);
        }
        // Items are built from instalmentOptions, and the chosen index is applied back to that
        // list, so both must keep the same order.
        instalmentDialog.showSingleChoice(R.string.credit_card_installment_option_title, items,
                recordModel.getInstalmentSelectPos(), true, new SimpleDialogFragment.OnButtonClickListener() {
                    @Override
                    public void onClick(SimpleDialogFragment dialog, int which) {
                        recordModel.setInstalmentSelectPos(which);
                        payParam.setInstalmentOptionModel(instalmentOptions.get(recordModel.getInstalmentSelectPos()));
                        showSelectedInstalment(payParam.getInstalmentOptionModel());
                        dialog.dismissSafely();
                    }
                });
    }

    /**
     * For example, a plan of 100 per term over 3 terms with a 300 total shows those three values
     * in the option text and 300 as the amount.
     */
    private void showSelectedInstalment(InstalmentOptionModel optionModel) {
        String installmentPriceSymbol = PriceManager.getInstance().getPriceUpWithSymbolByCurrency(
                optionModel.getInstallmentPrice(), payment.getCurrency());
        int terms = optionModel.getInstallmentNumber();
        String totalPriceSymbol = PriceManager.getInstance().getPriceUpWithSymbolByCurrency(
                optionModel.getTotalPrice(), payment.getCurrency());
        installmentOptionText.setText(String.format(getActivity().getResources()
                .getString(R.string.credit_card_installment_option), installmentPriceSymbol,
                terms + "", totalPriceSymbol));
        amountText.setText(totalPriceSymbol);
    }

    /**
     * Returns true and shows a toast when there is no connection; callers then return early.
     */
    private boolean checkNetworkUnavailable() {
        boolean isUnavailable = false;
        if (!NetworkUtils.isConnected(getActivity())) {
            CustomToast.showToast(R.string.net_error_tip);
            isUnavailable = true;
        }

        return isUnavailable;
    }

    /**
     * Moves focus off the input boxes before asking the presenter whether payment can proceed. The
     * actual start is showCardInput, which the presenter can also call.
     */
    private void submitPayment() {
        if (getCardHelper().validateAllInputs(getActivity(), cardNumberInput, dateInput, cvvInput)) {
            clearInputFocus();
            if (getPre().getSub().checkPayReady()) {
                showCardInput();
            }
        }
    }

    @Override
    public void showCardInput() {
        if (checkNetworkUnavailable()) {
            return;
        }

        startCountdown();
        KeyboardUtils.hideKeyboard(getActivity());
        submitPayParams();
        getPre().getSub().loadPaymentConfig(getContext());
    }

    @Override
    public void hideCardInfo() {
        cardNumberInput.requestFocus();
        if (!TextUtils.isEmpty(cardNumberInput.getText())) {
            cardNumberInput.getEditText().setSelection(cardNumberInput.getText().length());
        }
    }

    /**
     * 清除焦点
     */
    private void clearInputFocus() {
        payButton.requestFocus();
        cardNumberInput.clearFocus();
        dateInput.clearFocus();
        cvvInput.clearFocus();
    }

    /**
     * Restores the UI, then opens the result page only when an order model could be built. Setting
     * gotoPayResult turns every later presenter callback into a no-op.
     */
    private void onPaymentSuccess() {
        showPayingDialog();
        KeyboardUtils.hideKeyboard(getActivity());
        hideLoading();
        resetPayButton();
        OrderPayModel orderPayModel = CreditPayUtil.buildOrderPayModel(paramBundle.getOrderId(),
                payStatus, paramBundle.getOrderPaymentInfo());
        if (orderPayModel != null) {
            recordModel.setGotoPayResult(true);
            PaymentUtils.notifyProfileUpdate(mainActivity, true);
            PaymentUtils.openPaymentResult(this, new PaymentResultPageModel.Builder(orderPayModel,
                    paramBundle.getPayPrePageCode(), getPageCode()).build());
        }
    }

    private void onBackClick() {
        KeyboardUtils.hideKeyboard(getActivity());
        processBack();
    }

    /**
     * Removes only pending poll messages; the countdown has its own Handler.
     */
    private void cancelPoll() {
        if (pollHandler.hasMessages(1)) {
            pollHandler.removeMessages(1);
        }
    }

    /**
     * Nulling the field is what stops the countdown loop, because each tick reschedules only while
     * countdownHandler is set.
     */
    private void cancelCountdown() {
        if (countdownHandler != null) {
            countdownHandler.removeMessages(0);
            countdownHandler = null;
        }
    }

    /**
     * The first tick runs at once, then every second. Starting at 20, the button shows 19s down to
     * 0s, and the next tick, about 20 seconds in, stops polling and treats the payment as
     * finished. onPaymentSuccess resets the button, which nulls the handler and ends the loop.
     */
    private void startCountdown() {
        countdownHandler = new Handler(new Handler.Callback() {
            int countdown = 20;

            @Override
            public boolean handleMessage(Message msg) {
                if (!isActive()) {
                    return true;
                }

                if (countdown > 0) {
                    --countdown;
                    showCountdown(countdown);
                } else {
                    cancelPoll();
                    onCountdownTimeout();
                }

                // The check is needed because the timeout path above nulls countdownHandler;
                // rescheduling would otherwise fail.
                if (countdownHandler != null) {
                    countdownHandler.sendEmptyMessageDelayed(0, 1000);
                }
                return true;
            }
        });
        countdownHandler.sendEmptyMessage(0);
    }

    private void resetPayButton() {
        payButton.setText(getActivity().getResources().getString(R.string.pay));
        cancelCountdown();
    }

    /**
     * Timing out takes the same path as a confirmed success, using whatever payStatus holds at
     * that moment.
     */
    private void onCountdownTimeout() {
        onPaymentSuccess();
    }

    private void showCountdown(int countdown) {
        payButton.setText(countdown + "s");
    }

    /**
     * Automatic lookup runs only in instalment mode, while the card box has focus and before the
     * first successful lookup. It fires once the typed text reaches the full expected length and
     * passes validation.
     */
    private void checkCardNumberAndQuery() {
        if (!payment.isTRYInstallment() || !cardNumberInput.hasFocus() || !isFirstVisitNet()) {
            return;
        }

        String cardNumber = cardNumberInput.getText();
        if (cardNumber.length() == getCardHelper().getCardNumberLength(cardHelper, cardNumberInput)
                && getCardHelper().validateCardNumber(getActivity(), cardNumberInput)) {
            showCardLoading();
            requestInstalments(cardNumber);
        }
    }

    /**
     * Removes the end icon and shows the black border and spinner while instalments load.
     */
    private void showCardLoading() {
        cardNumberInput.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0,
                R.drawable.div_edit_rect_black_default);
        cardNumberLoading.setVisibility(View.VISIBLE);
    }

    /**
     * Dashes are stripped here as well, because callers pass either raw box text or an already
     * stripped number.
     */
    private void requestInstalments(String cardNumber) {
        GetInstallmentsInfoParamModel paramModel = new GetInstallmentsInfoParamModel();
        paramModel.setOrderId(paramBundle.getOrderId());
        paramModel.setCardNumber(cardNumber.replaceAll("-", ""));
        getPre().getSub().loadInstalments(paramModel);
    }

    /**
     * Skips the request when the card number matches the previous valid one and the presenter
     * already holds pay info. The loading indicator is shown only when a request is actually sent.
     */
    private void requestPayment() {
        if (checkNetworkUnavailable()) {
            return;
        }

        if (!TextUtils.equals(editParams.getCardNumber(), editParams.getPreviousValidCardNumber())
                || !getPre().getSub().hasPayInfo()) {
            showLoading(false);
            getPre().getSub().submitCardEdit(editParams, payment.getPayId());
        }
    }

    private void submitPayParams() {
        if (payment == null) {
            return;
        }

        getCustomProgressDialog().showTopLoading(false);

        // A WebView is created only to read the device's browser user agent, which is sent with
        // the payment.
        String userAgentString = new WebView(ToolApp.getAppContext()).getSettings().getUserAgentString();

        // The instalment option chosen in the dialog is already on payParam; these lines add the
        // order, currency, card fields, payment and user agent before handing it to the presenter.
        payParam.setOrderId(paramBundle.getOrderId());
        payParam.setPayCurrency(payCurrency);
        payParam.setEditParams(editParams);
        payParam.setPaymentInfo(payment);
        payParam.setUserAgent(userAgentString);
        getPre().getSub().payByCard(payParam);
    }

    private void queryPayResult(String transNumber) {
        getPre().getSub().loadPayResult(transNumber);
    }

    private void trackEvent(String event) {
        // Every event is sent with the order id under "oid".
        sendCountlyEvent(event, new String[]{"oid"}, new String[]{String.valueOf(paramBundle.getOrderId())});
    }

    @Override
    public void onKeyBack() {
        KeyboardUtils.hideKeyboard(getActivity());
        processBack();
    }

    @NonNull
    private CreditCardHelper getCardHelper() {
        if (cardHelper == null) {
            cardHelper = new CreditCardHelper();
        }
        return cardHelper;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        cancelPoll();
        cancelCountdown();
    }

    @Override
    public void onPause() {
        super.onPause();
        getPre().getSub().setupInputLanguage();
    }
}
