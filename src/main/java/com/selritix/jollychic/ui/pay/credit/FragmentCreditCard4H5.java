/*
 * Drives a credit-card payment screen for the order in a VirtualCreditCardParamsModel, handing the
 * outcome to web pages whose links that model supplies. bindData asks the presenter for the
 * order's payment info, and showOrderPaymentInfo picks the "Credit/Debit Card" payment and shows
 * its amount. The three input boxes fill payEditParams as each loses focus. The pay button
 * validates them, then showCardInput requests card parameters and submits payParam through the
 * presenter. Presenter callbacks then run two phases: showPayResult obtains a transaction number,
 * and showPayStatus re-queries it every second through statusHandler until success or failure,
 * while a 20-second timer from startTimer bounds each phase.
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
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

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
import com.selritix.jollychic.data.entity.serial.WebViewBundle;
import com.selritix.jollychic.ui.base.dialog.BaseFragment;
import com.selritix.jollychic.ui.other.func.dialog.DialogBuilder;
import com.selritix.jollychic.ui.other.func.webview.FragmentWebViewNew;
import com.selritix.jollychic.ui.pay.PaymentUtils;
import com.selritix.jollychic.ui.pay.credit.model.CreditCardParamBundleModel;
import com.selritix.jollychic.ui.pay.credit.model.CreditCardPayEditParamsModel;
import com.selritix.jollychic.ui.pay.credit.model.CreditCardPayResultModel;
import com.selritix.jollychic.ui.pay.credit.model.CreditCardRecordModel;
import com.selritix.jollychic.ui.pay.credit.model.PayStatusModel;
import com.selritix.jollychic.ui.pay.credit.model.instalment.InstalmentInfoModel;
import com.selritix.jollychic.ui.pay.credit.model.params.CreditCardPayParamModel;
import com.selritix.jollychic.ui.pay.credit.model.params.VirtualCreditCardParamsModel;
import com.selritix.jollychic.ui.pay.method.model.OrderPaymentInfoModel;
import com.selritix.jollychic.ui.pay.method.model.PaymentModel;
import com.selritix.jollychic.ui.pay.other.model.MaSaParamsModel;
import com.selritix.jollychic.ui.widget.CustomEditInputBox;

import java.util.HashMap;
import java.util.Map;

/**
 * desc: 用于虚拟商品支付，先进行信用卡校验、与H5交互
 **/
public class FragmentCreditCard4H5 extends BaseFragment<CreditCardPayContract.CreditCardPresenter, CreditCardPayContract.CreditCardView> implements CreditCardPayContract.CreditCardView {

    public static final String TAG = "Jollychic:" + FragmentCreditCard4H5.class.getSimpleName();
    /**
     * Delay in milliseconds before the next status query while showPayStatus reports the payment
     * as still paying.
     */
    private static final int DELAY_MILLIS_STEP_1_SEC = 1000;
    /**
     * The only message code statusHandler acts on; cancelStatusQuery removes pending messages of
     * this code.
     */
    private static final int MSG_WAIT_PAY_FINISH = 1;
    /**
     * False while the card submission waits for a transaction number, true once showPayResult has
     * one; the timer reads it to choose onWaitFailed or onPayTimeout when its count runs out.
     */
    private boolean waitingPayResult;
    /**
     * Transaction number from the last pay result, read again by every delayed status query
     * statusHandler makes.
     */
    private String transNumber;
    private long orderId;
    private String phoneNum;
    /**
     * Callbacks and timeout paths return early once isGotoPayResult is true, so late replies or
     * timer ticks do nothing after that point.
     */
    private CreditCardRecordModel recordModel;
    private DialogBuilder amountDialog;

    /**
     * Card number, expiry and CVV copied in by the focus listener as each box loses focus with
     * valid input; requestPay sends whatever it holds at that moment.
     */
    private CreditCardPayEditParamsModel payEditParams;
    /**
     * One request object reused for every attempt; requestPay overwrites its order id, currency,
     * edit params and payment info before each submission.
     */
    private CreditCardPayParamModel payParam;
    private VirtualCreditCardParamsModel paramsModel;
    private PaymentModel paymentModel;
    /**
     * Current countdown handler, or null when none runs; stopTimer clears it, which also keeps a
     * running tick from posting the next one.
     */
    private Handler timerHandler;
    /**
     * Starts null and is created by getPayHelper, so use that accessor rather than the field.
     */
    private CreditCardHelper payHelper;//卡内部的处理辅助类

    @BindView(R.id.rl_credit_card_pay_amount)
    RelativeLayout llAmountArrow;
    @BindView(R.id.ll_credit_card_pay_btn)
    LinearLayout btnPay;
    @BindView(R.id.cib_credit_pay_data)
    CustomEditInputBox etDate;
    @BindView(R.id.cib_credit_pay_cvv)
    CustomEditInputBox etCvv2;
    @BindView(R.id.tv_un_support_currency_tip)
    TextView tvCurrencyTip;
    @BindView(R.id.cib_credit_pay_cardNumber)
    CustomEditInputBox etCardNumber;
    @BindView(R.id.tv_payment_title)
    TextView tvPayAmountTitle;
    @BindView(R.id.tv_credit_card_pay_amount)
    TextView tvPayAmount;
    @BindView(R.id.tv_credit_card_pay)
    TextView tvPay;
    @BindView(R.id.rlTitleLeft)
    RelativeLayout rlLeftTitle;
    @BindView(R.id.sv_credit_card_root)
    ScrollView svRoot;
    @BindView(R.id.pbLoading)
    ProgressBar pbLoading;

    /** 获取视图标记类最终实例 */
    @Override
    public CreditCardPayContract.CreditCardView getSub() {
        return getCreditCardView();
    }

    /**
     * Stores the model under the key initVariable reads back, so a fragment made without this
     * factory has no order to pay.
     */
    public static BaseFragment newInstance(VirtualCreditCardParamsModel paramsModel) {
        Bundle args = new Bundle();
        args.putParcelable("key_virtual_pay_model", paramsModel);
        BaseFragment fragment = new FragmentCreditCard4H5();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void showTitleBarView(@NonNull Bundle savedInstanceState) {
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

    @Override
    public void initVariable(@NonNull Bundle bundle) {
        // A missing model is replaced by one with order id 0 so later reads of its fields do not
        // hit null, and the error is reported through ToolException.
        paramsModel = bundle.getParcelable("key_virtual_pay_model");
        if (null == paramsModel) {
            paramsModel = new VirtualCreditCardParamsModel(0L);
            ToolException.throwIllegalStateExceptionError(TAG, "order id == 0");
        }
        orderId = paramsModel.getOrderId();
        phoneNum = paramsModel.getPhoneNum();

        recordModel = new CreditCardRecordModel();
        payEditParams = new CreditCardPayEditParamsModel();
        payParam = new CreditCardPayParamModel();
    }

    @Override
    public void initView(@NonNull Bundle bundle) {
        BusinessLanguage.changeGravity4RTL(etCardNumber.getEditText(), etCvv2.getEditText(), etDate.getEditText(),
                tvPayAmountTitle);
    }

    @Override
    public void initListener(@NonNull Bundle bundle) {
        setViewsOnClickListener(llAmountArrow, btnPay, rlLeftTitle);
        etCardNumber.setFocusChangeListener(focusListener);
        etDate.setFocusChangeListener(focusListener);
        etCvv2.setFocusChangeListener(focusListener);
        etCardNumber.setTextWatcherForInputBox(textWatcher);
        etDate.setTextWatcherForInputBox(textWatcher);
        etCvv2.setTextWatcherForInputBox(textWatcher);
    }

    @Override
    public void bindData(@NonNull Bundle bundle) {
        getPre().getSub().loadOrderDetail(orderId);
    }

    @Override
    public int getContainerViewResId() {
        return R.layout.fragment_credit_card_virtual_goods;
    }

    @Override
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.rlTitleLeft:
                confirmCancel();
                break;
            case R.id.rl_credit_card_pay_amount:
                showAmountDetail();
                sendCountlyEvent2("payment_paymentamountdetail_click");
                break;
            case R.id.ll_credit_card_pay_btn:
                validateAndPay();
                break;
            default:
                break;
        }
    }

    @Override
    public void putBiEventNames(@NonNull SparseArray<String> eventNameMap) {
        eventNameMap.put(R.id.ll_credit_card_pay_btn, "payment_credit_paymyorder_click");
    }

    @Override
    public void putBiEventNameInstantParams(@NonNull Map<String, Map<String, String>> instantEventParams) {
        Map<String, String> params = new HashMap<>();
        params.put("oid", orderId + "");
        // The card label is looked up from the card box's current text each time these event
        // params are built.
        params.put("lbl", getPayHelper().getCardInfo(etCardNumber.getText()).getCardName());
        instantEventParams.put("payment_credit_paymyorder_click", params);
    }

    @Override
    public String getTagClassName() {
        return TAG;
    }

    @Override
    public void hideLoading() {
        pbLoading.setVisibility(View.GONE);
        svRoot.setVisibility(View.VISIBLE);
    }

    @Override
    public void showPayingDialog() {
        // 此页面无需处理
    }

    @Override
    public void showOrderPaymentInfo(OrderPaymentInfoModel payInfoModel) {
        //查找卡支付面板数据
        paymentModel = CreditPayUtil.findPaymentByName("Credit/Debit Card",
                payInfoModel);

        //支付面板数据不正确
        if (null == paymentModel) {
            // hideLoading is not called on this branch, so the form is not revealed and only the
            // server's message is shown.
            showErrorMsg(payInfoModel.getMessage());
        } else {
            // Edit mode is switched off, the form revealed and the amount shown only once a card
            // payment entry exists, since showPayAmount reads paymentModel.
            getPre().getSub().setEditMode(false);
            hideLoading();
            showPayAmount();
        }
    }

    @Override
    public void showCardError() {
        showErrorMessage(getString(R.string.credit_card_submit_payment_failed));
    }

    /**
     * 在付款失败情况下，重新去请求付款信息，设置支付状态
     */
    @Override
    public void resetPayStatus() {
        getPre().getSub().queryCardStatus((byte) 1);
    }

    @Override
    public void showPayInfoLoadFailure() {
        // 此页面无需处理
    }

    @Override
    public void showPayInfoError(String msg) {
        // 此页面无需处理
    }

    @Override
    public void showCurrency(String currency) {
        // 此页面无需处理
    }

    /**
     * 在请求卡支付校验信息成功后，请求卡支付参数
     */
    private void requestCardParams() {
        // Does nothing until showOrderPaymentInfo has found the card payment; requestPay, called
        // right after by showCardInput, has the same guard.
        if (null == paymentModel) return;
        MaSaParamsModel maSaParamsModel = paymentModel.getMaSaParamsModel();

        // The long order id is narrowed to int for the builder.
        CreditCardParamBundleModel.Builder paramBundleModelBuilder = new CreditCardParamBundleModel.Builder((int)orderId);
        paramBundleModelBuilder.setMaSaParamsModel(maSaParamsModel);
        CreditCardParamBundleModel paramBundleModel = paramBundleModelBuilder.build();

        // The bundle is set on the presenter before loadPaymentConfig is called, and both happen
        // before showCardInput's requestPay submits the card.
        getPre().getSub().setParamBundle(paramBundleModel);
        getPre().getSub().loadPaymentConfig(getContext());
    }

    @Override
    public void showInstalmentInfo(InstalmentInfoModel instalmentInfo) {
        // 此页面无需处理
    }

    @Override
    public void showInstalmentFailure(InstalmentInfoModel instalmentInfo) {
        // 此页面无需处理
    }

    @Override
    public void showPayResult(CreditCardPayResultModel resultModel) {
        // Ignored once the page has moved to a pay result; otherwise the running countdown is
        // stopped, and restarted below only when a transaction number came back.
        if (recordModel.isGotoPayResult()) return;
        stopPolling();

        // A result that is neither success nor paying is a failure: the form is shown again, an
        // error dialog appears only while the app is in the foreground, and the card status is
        // queried again.
        if (!resultModel.isSuccess() && !resultModel.isPaying()) {
            hideLoading();

            if (ToolApp.isAppOnForeground(getActivity())) {
                String errorMsg = getPayHelper().joinErrorMessages(resultModel);
                getPayHelper().showErrorDialog(this, errorMsg);
            }

            resetPayStatus();
            return;
        }

        transNumber = resultModel.getTransNumber();
        // A success or paying result without a transaction number cannot be polled, so it ends
        // with the form and error dialog but, unlike the failure branch, no card status query.
        if (TextUtils.isEmpty(transNumber)) {

            hideLoading();

            if (ToolApp.isAppOnForeground(getActivity())) {
                String errorMsg = getPayHelper().joinErrorMessages(resultModel);
                getPayHelper().showErrorDialog(this, errorMsg);
            }
            return;
        }

        //开始支付状态轮询
        waitingPayResult = true;
        // With waitingPayResult now true, the fresh 20-second countdown ends in onPayTimeout
        // rather than onWaitFailed; the first status query goes out at once.
        showLoading(false);
        CustomToast.showToast(R.string.credit_card_payment_processing);
        startTimer();
        queryPayResult(transNumber);
    }

    @Override
    public void showPayStatus(PayStatusModel payStatusModel) {
        // Each status reply picks one of three outcomes; the paying case keeps the loop going by
        // posting MSG_WAIT_PAY_FINISH, which statusHandler turns into another queryPayResult call
        // one second later.
        if (recordModel.isGotoPayResult()) return;

        if (payStatusModel.isSuccess()) {//支付成功

            // The phone number from the params model is saved only when the payment succeeds.
            PaymentUtils.savePhone(phoneNum);
            onPaySuccess();

        } else if (payStatusModel.isPaying()) {

            statusHandler.sendEmptyMessageDelayed(MSG_WAIT_PAY_FINISH, DELAY_MILLIS_STEP_1_SEC);

        } else {//支付失败

            // Failure tears down every pending piece: the card status is queried again, the form
            // shown, the countdown stopped and any queued status query removed, so no further
            // query fires.
            resetPayStatus();
            hideLoading();
            stopPolling();
            cancelStatusQuery();

            CustomToast.showToast(payStatusModel.getMessage());
        }
    }

    @Override
    public void showErrorMessage(String msg) {
        // Unlike the failure branch of showPayStatus, this leaves any queued status query in
        // place.
        if (recordModel.isGotoPayResult()) return;
        CustomToast.showToast(msg);
        hideLoading();
        stopPolling();
    }

    @Override
    public void hideCardInfo() {
        etCardNumber.requestFocus();
        // Puts the cursor after the last character; an empty box only gets focus.
        if (!TextUtils.isEmpty(etCardNumber.getText())) {
            etCardNumber.getEditText().setSelection(etCardNumber.getText().length());
        }
    }

    @Override
    public void showServerError() {
        // The reload button reruns validateAndPay, so the network check and input validation are
        // repeated before anything is resubmitted.
        new DialogBuilder(this).showHintWithListener("",
                R.string.credit_card_network_abnormal,
                R.string.reload,
                (dialog, which) -> validateAndPay());
    }

    @Override
    public void showOrderHasError() {
        processBack();
    }

    /**
     * 显示支付金额
     */
    private void showPayAmount() {
        tvPayAmountTitle.setText(R.string.payment_pay_amount_label);

        // paymentModel is non-null here because only the success branch of showOrderPaymentInfo
        // calls this.
        String priceUpWithSymbol = PriceManager.getInstance().getPriceUpWithSymbol(paymentModel.getPaymentAmount());
        tvPayAmount.setText(priceUpWithSymbol);
    }

    /**
     * 显示外币提示
     */
    private void showCurrencyTip(String cardNumber) {
        // The helper picks the pay currency for this card against paymentModel, and the amount is
        // shown in that currency.
        String payCurrency = getPayHelper().getCurrencyForCard(cardNumber, paymentModel);
        PaymentUtils.showPayPalAmount(getContext(), tvCurrencyTip, paymentModel.getPaymentAmount(), payCurrency);
    }

    /**
     * 显示总金额明细弹窗
     */
    private void showAmountDetail() {
        // Skipped while the app is in the background; the dialog builder is created on the first
        // tap and reused afterwards.
        if (!ToolApp.isAppOnForeground(getActivity())) return;

        if (null == amountDialog) {
            amountDialog = new DialogBuilder(this);
        }

        // Only a TRY instalment payment passes its own currency to the detail text; every other
        // payment passes null.
        String payCurrency = null;
        if (paymentModel.isTRYInstallment()) {//分期支付用到的外币
            payCurrency = paymentModel.getCurrency();
        }

        String hintMsg = PaymentUtils.buildAmountDetailText(paymentModel, payCurrency);
        PaymentUtils.showOrderInfoDialog(amountDialog, hintMsg);
    }

    /**
     * 校验并支付
     */
    private void validateAndPay() {
        // Offline taps only show a toast; nothing is validated or submitted.
        if (!NetworkUtils.isConnected(getActivity())) {
            CustomToast.showToast(R.string.net_error_tip);
            return;
        }

        //校验用户输入的信用卡信息，是否可用、匹配
        boolean result = getPayHelper().validateAllInputs(getActivity(), etCardNumber, etDate, etCvv2);
        // Submission runs only when the helper accepts card number, expiry and CVV together.
        if (result) {
            showCardInput();
        }
    }

    /**
     * 提交卡支付
     */
    @Override
    public void showCardInput() {
        CustomToast.showToast(getString(R.string.credit_card_submit_payment));
        clearInputFocus();
        // waitingPayResult is reset before the countdown starts, so if no transaction number
        // arrives within about 20 seconds the timer ends in onWaitFailed.
        waitingPayResult = false;
        startTimer();
        KeyboardUtils.hideKeyboard(getActivity());

        // Card parameters are requested before the pay call; both return at once if paymentModel
        // is still null.
        requestCardParams();
        requestPay();
    }

    /**
     * 清除输入焦点
     */
    private void clearInputFocus() {
        etCardNumber.clearFocus();
        etDate.clearFocus();
        etCvv2.clearFocus();
    }

    /**
     * 支付成功
     */
    private void onPaySuccess() {
        // The queued status query and the countdown are both stopped before the success page
        // opens, so neither can later fire a failure or timeout.
        cancelStatusQuery();

        KeyboardUtils.hideKeyboard(getActivity());
        hideLoading();
        stopPolling();

        WebViewBundle bundle;
        // The success link comes from the params model given to newInstance and opens in a web
        // view fragment.
        WebViewBundle.Builder builder = new WebViewBundle.Builder(paramsModel.getSuccessLink());
        bundle = builder.build();

        addBackFragmentForResult(this, FragmentWebViewNew.getInstance(bundle));
    }

    /**
     * 取消支付
     */
    private void confirmCancel() {
        // With no back link the page just goes back; with one, the user must confirm, and a yes
        // opens that link in a web view instead of returning.
        String link = paramsModel.getBackLink();
        if (TextUtils.isEmpty(link)) {
            processBack();
            return;
        }

        new DialogBuilder(this).showCustomHint(null,
                R.string.credit_card_dialog_cancel_payment,
                R.string.yes, R.string.no,
                (dialog, which) -> {

                    KeyboardUtils.hideKeyboard(getActivity());
                    WebViewBundle bundle;
                    WebViewBundle.Builder builder = new WebViewBundle.Builder(link);
                    bundle = builder.build();

                    addBackFragmentForResult(this, FragmentWebViewNew.getInstance(bundle));
                }, null);
    }

    /**
     * 取消支付状态轮询
     */
    private void cancelStatusQuery() {
        // Removes only the next scheduled status query; a query already sent to the presenter is
        // not affected.
        if (statusHandler.hasMessages(MSG_WAIT_PAY_FINISH)) {
            statusHandler.removeMessages(MSG_WAIT_PAY_FINISH);
        }
    }

    private void stopTimer() {
        // Removing message 0 drops the pending tick, and nulling the field makes a tick already
        // running skip its re-post.
        if (timerHandler != null) {
            timerHandler.removeMessages(0);
            timerHandler = null;
        }
    }

    /**
     * One tick per second, the first sent at once: with countdown 20, the ticks at 0 through 19
     * seconds count it down to 0, and the tick at about 20 seconds takes the timeout branch.
     */
    private void startTimer() {

        Handler.Callback callBack = new Handler.Callback() {

            int countdown = 20;

            @Override
            public boolean handleMessage(Message msg) {

                // While the fragment is not active a tick neither counts nor re-posts, so the
                // countdown ends for good rather than pausing.
                if (isActive()) {//是否是活跃状态

                    if (countdown > 0) {//倒数秒数

                        countdown--;

                    } else {

                        // With a transaction number, the queued status query is cancelled and
                        // onPayTimeout runs; without one, onWaitFailed runs.
                        if (waitingPayResult) {//正在进一步的支付结果回调

                            cancelStatusQuery();
                            onPayTimeout();

                        } else {//尚未获取到交易号

                            onWaitFailed();
                        }
                    }

                    // Both timeout paths call stopPolling, which nulls timerHandler, so this
                    // re-post happens while counting or when an early isGotoPayResult return left
                    // the handler in place.
                    if (timerHandler != null) {
                        timerHandler.sendEmptyMessageDelayed(0, 1000);
                    }
                }

                return true;
            }
        };

        // Each call makes a new handler and callback with a fresh count; the old handler is
        // stopped first.
        stopTimer();
        // new Handler(callBack) binds to the calling thread's looper, so ticks run on the thread
        // that started the timer.
        timerHandler = new Handler(callBack);
        timerHandler.sendEmptyMessage(0);
    }

    private void stopPolling() {
        stopTimer();
    }

    /**
     * 支付等待失败
     */
    private void onWaitFailed() {
        // Reached from the timer when no transaction number arrived in time; shows the generic
        // failure toast and ends the countdown.
        if (recordModel.isGotoPayResult()) return;

        CustomToast.showToast(getString(R.string.credit_card_submit_payment_failed));
        hideLoading();
        stopPolling();
    }

    /**
     * 支付超时
     */
    private void onPayTimeout() {
        if (recordModel.isGotoPayResult()) return;

        hideLoading();
        stopPolling();
        // Without a timeout link the error is shown and the page goes back; with one, the link
        // opens in a web view so that page can handle the timeout.
        if (TextUtils.isEmpty(paramsModel.getTimeoutLink())) {//没有传递超时链接，默认提示后退上一页面

            showErrorMsg(getString(R.string.payment_exception_error));
            processBack();

        } else {//跳转到链接，进行链接交互处理

            WebViewBundle bundle;
            WebViewBundle.Builder builder = new WebViewBundle.Builder(paramsModel.getTimeoutLink());
            bundle = builder.build();

            addBackFragmentForResult(this, FragmentWebViewNew.getInstance(bundle));
        }
    }

    private void requestPay() {
        if (null == paymentModel) return;
        showLoading(false);

        // payEditParams holds the dash-free number stored when the card box last lost focus with a
        // valid number, so the currency follows that value.
        String payCurrency = getPayHelper().getCurrencyForCard(payEditParams.getCardNumber(), paymentModel);

        payParam.setOrderId(orderId);
        payParam.setPayCurrency(payCurrency);
        payParam.setEditParams(payEditParams);
        payParam.setPaymentInfo(paymentModel);

        getPre().getSub().payByCard(payParam);
    }

    private void queryPayResult(String tradeNumber) {
        // Used both for the first status query from showPayResult and for each delayed query from
        // statusHandler.
        getPre().getSub().loadPayResult(tradeNumber);
    }

    /**
     * 相比发送埋点事件就会自动带上 【oid】参数， 可使用该方法
     *
     * @param label 标签名称
     */
    private void sendCountlyEvent2(String label) {
        String[] paramNames = new String[]{"oid"};
        String[] paramValues = new String[]{orderId + ""};
        sendCountlyEvent(label, paramNames, paramValues);
    }

    @Override
    public void onKeyBack() {
        confirmCancel();
    }

    @NonNull
    private CreditCardHelper getPayHelper() {
        // Created on first use, which may come from the text watcher or focus listener before any
        // other call.
        if (null == payHelper) {
            payHelper = new CreditCardHelper();
        }
        return payHelper;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops any queued status query so statusHandler does not query after destruction; the
        // countdown stops itself once isActive turns false.
        cancelStatusQuery();
    }

    @Override
    public void onPause() {
        super.onPause();
        getPre().getSub().setupInputLanguage();
    }

    CustomEditInputBox.TextWatcherForInputBox textWatcher = new CustomEditInputBox.TextWatcherForInputBox() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            // Each edit runs the shared CreditPayUtil handling across all three boxes, and
            // afterTextChanged then binds them together with the tvPay label.
            CreditPayUtil.initInputBoxes(getActivity(), charSequence, before, false,
                    isFirstVisitNet(), getPayHelper(), etCardNumber, etDate, etCvv2);
        }

        @Override
        public void afterTextChanged(Editable editable) {

            CreditPayUtil.bindInputBoxes(getActivity(), getPayHelper(), etCardNumber, etDate, etCvv2,
                    tvPay);
        }
    };

    /**
     * 状态查询handler
     */
    private Handler statusHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MSG_WAIT_PAY_FINISH) {// 等待支付结果回调
                // Reads transNumber when the message fires, so a newer pay result changes the
                // number used by later queries.
                queryPayResult(transNumber);
            }
        }
    };

    CustomEditInputBox.OnFocusChangeListenerForInputBox focusListener = new CustomEditInputBox.OnFocusChangeListenerForInputBox() {

        @Override
        public void onFocusChange(View v, boolean hasFocus) {

            // Focus changes while the fragment is inactive or hidden are ignored, so nothing is
            // validated or stored then.
            if (!isActive() || !isVisible()) return;

            // Gaining focus only updates the expiry and CVV icons; all validation happens on
            // losing focus.
            if (hasFocus) {
                getPayHelper().setExpiryAndCvvIcons(etDate, etCvv2);
                return;
            }

            // The box that lost focus is validated; a valid value is copied into payEditParams, an
            // invalid one leaves the earlier stored value in place.
            switch (v.getId()) {
                case R.id.cib_credit_pay_cardNumber:
                    if (getPayHelper().validateCardNumber(getActivity(), etCardNumber)) {
                        // The stored number has dashes removed, while the currency tip is given
                        // the raw text.
                        String cardNumber = etCardNumber.getText().replaceAll("-", "");
                        payEditParams.setCardNumber(cardNumber);
                        showCurrencyTip(etCardNumber.getText());
                    } else {
                        sendCountlyEvent2("payment_cardnumber_wrong");
                    }
                    break;
                case R.id.cib_credit_pay_data:
                    getPayHelper().resetCardIcon(etDate);
                    if (getPayHelper().validateExpiry(getActivity(), etDate)) {
                        CreditPayUtil.fillCardValidDate(payEditParams, etDate);
                    }
                    break;
                case R.id.cib_credit_pay_cvv:
                    getPayHelper().resetCardIcon(etCvv2);
                    if (getPayHelper().validateCvv(getActivity(), etCvv2, etCardNumber)) {// 需要卡号参数辅助校验
                        payEditParams.setCvv2(etCvv2.getText());
                    } else {
                        // Only card number and CVV failures send an event; an invalid expiry sends
                        // none.
                        sendCountlyEvent2("payment_CVV2Code_wrong");
                    }
                    break;
                default:
                    break;
            }
        }
    };

}
