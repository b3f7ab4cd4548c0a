/*
 * Drives the cash-on-delivery confirmation screen. initData picks the COD entry from the order's
 * payment info, checks that it is complete and enabled, and seeds the phone fields. loadData then
 * restores the countdown, the voice-call tip and the phone number from page state saved for the
 * same order. Sending a code, verifying it and polling the order's pay status each run as an
 * asynchronous use case; the result returns through onResultOk or onResultError, routed by its
 * numeric tag. The shared pageInfo is changed by these handlers and saved as JSON in release, so
 * initData must run before loadData, and loadData before any send.
 */
package com.selritix.jollychic.ui.pay.cod;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.selritix.jollychic.base.config.AppConfigPrefs;
import com.selritix.jollychic.base.app.prefs.UserPreferences;
import com.selritix.jollychic.base.activity.BasePresenter;
import com.selritix.jollychic.base.activity.BaseView;
import com.selritix.jollychic.base.activity.Presenter;
import com.selritix.jollychic.base.base.entity.model.result.ResultOkModel;
import com.selritix.jollychic.base.base.entity.model.result.base.ResultErrorModel;
import com.selritix.jollychic.base.manager.currency.PriceManager;
import com.selritix.jollychic.base.tool.ToolMathExt;
import com.selritix.jollychic.common.factory.RepositoryProvider;
import com.selritix.jollychic.pay.cod.CodSmsSendRequest;
import com.selritix.jollychic.pay.cod.CodSmsSendRequest.CodSmsSendParams;
import com.selritix.jollychic.pay.cod.CodSmsVerifyRequest;
import com.selritix.jollychic.pay.cod.CodSmsVerifyRequest.CodSmsVerifyParams;
import com.selritix.jollychic.pay.request.payment.OrderPayStatusTask;
import com.selritix.jollychic.pay.request.payment.OrderPayStatusTask.OrderPayStatusParam;
import com.selritix.jollychic.api.PaymentService;
import com.selritix.jollychic.ui.pay.PaymentUtils;
import com.selritix.jollychic.ui.pay.cod.model.CodCode4SendModel;
import com.selritix.jollychic.ui.pay.cod.model.CodCode4VerifyModel;
import com.selritix.jollychic.ui.pay.cod.model.CodConfigModel;
import com.selritix.jollychic.ui.pay.cod.model.CodConfirmPageInfo;
import com.selritix.jollychic.ui.pay.cod.model.OrderTelInfoModel;
import com.selritix.jollychic.ui.pay.credit.CreditPayUtil;
import com.selritix.jollychic.ui.pay.credit.model.OrderPayStatusModel;
import com.selritix.jollychic.ui.pay.method.model.OrderPaymentInfoModel;
import com.selritix.jollychic.ui.pay.method.model.PaymentModel;
import com.selritix.jollychic.ui.pay.result.model.OrderPayModel;

import java.util.List;

/**
 * 表示层-COD，现金支付，确认支付
 */
public class CodConfirmPresenter extends BasePresenter implements PayCodConfirmContract.Presenter {

    /**
     * Counts successful code sends for this presenter instance only. It is not kept in pageInfo,
     * so it starts again at zero when the screen is recreated; shouldShowHotline compares it with
     * exactly 2.
     */
    private int sendCount;
    /**
     * Zero; also written as the click time into pageInfo when a send fails.
     */
    private final int INITIAL_SEND_COUNT = 0;
    /**
     * 发短信间隔（单位：秒）
     */
    private final int resendInterval = AppConfigPrefs.getInstance().getSmsCountdown();
    /**
     * Countdown in seconds used when validType is not 0. Like resendInterval, it is read once when
     * the presenter is built.
     */
    private final int resendIntervalAlt  = AppConfigPrefs.getInstance().getVoiceCountdown();
    /**
     * Stays false when initData finds the order data incomplete, because checkCodEnabled only runs
     * on complete data.
     */
    private boolean disabled;
    /**
     * Set once payment succeeds or is pending; after that needCheckOnResume returns false and resume
     * polling stops.
     */
    private boolean verified = false;
    /**
     * Read from app config in initData; it gates the voice-call tip in loadData and the answer of
     * shouldShowVoiceCallTip.
     */
    private boolean voiceCallEnabled;
    private int orderId;
    private PaymentModel payment;
    private TelNumberValidator telValidator = new TelNumberValidator();
    private OrderPaymentInfoModel paymentInfo;
    private CodConfigModel codConfig;
    private OrderTelInfoModel orderTelInfo;
    /**
     * Null until loadData runs. markVoiceCallTipShown, sendVerifyCode and the send-result handler
     * dereference it, so they need loadData first; release skips saving while it is null.
     */
    private CodConfirmPageInfo pageInfo;
    /**
     * Starts from the order's tel info and may be replaced by the saved number in loadData. Each
     * sendVerifyCode call overwrites it, and the verify request sends whatever value it holds at
     * that moment.
     */
    private String telNum;
    private String telNumPrefix;
    private String countryCode;

    @Override
    public Presenter.PresenterMarker getSub() {
        return asPresenter();
    }

    public CodConfirmPresenter(BaseView baseView) {
        super(baseView);
    }

    public PayCodConfirmContract.Presenter asPresenter() {
        return this;
    }

    /**
     * Routes each finished use case by its tag: 186 is the pay-status query, 188 the code
     * verification and 189 the code send. Unknown tags are ignored, and true is returned in every
     * case.
     */
    @Override
    public boolean onResultOk(@NonNull ResultOkModel resultOkModel) {
        switch (resultOkModel.getUseCaseTag()) {
            case 186: // 查询订单支付状态
                onRequestXxxOkForOrderPayStatus(resultOkModel);
                break;
            case 188: // 验证短信码
                onRequestXxxOkForVerifyCode(resultOkModel);
                break;
            case 189: // 发送短信码
                onRequestXxxOkForSendCode(resultOkModel);
                break;
            default:
                break;
        }
        return true;
    }

    /**
     * Undoes the UI state set before each request. Tag 188 hides the loading shown by verifyCode,
     * and 186 dismisses the hotline loading. Tag 189 stops the countdown that sendVerifyCode
     * started and re-enables both send buttons so the user can retry.
     */
    @Override
    public boolean onResultError(@NonNull ResultErrorModel resultErrorModel) {
        switch (resultErrorModel.getUseCaseTag()) {
            case 188:
                getView().hideLoading();
                break;
            case 186:
                ((PayCodConfirmContract.View2)getView().getSub()).dismissHotlineLoading();
                break;
            case 189:
                ((PayCodConfirmContract.View2)getView().getSub()).cancelTimer();
                ((PayCodConfirmContract.View2)getView().getSub()).setSendButtonEnabled(true);
                ((PayCodConfirmContract.View2)getView().getSub()).setVoiceButtonEnabled(true);
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    public void initData(int orderId, OrderPaymentInfoModel paymentInfo) {
        this.paymentInfo = paymentInfo;
        this.orderId = orderId;

        // If any link from paymentInfo down to the tel info is missing, hasValidOrderInfo shows
        // the data error, and codConfig and orderTelInfo stay null.
        payment = CreditPayUtil.findPaymentByName("COD", paymentInfo);
        voiceCallEnabled = AppConfigPrefs.getInstance().isVoiceEnabled();

        if (hasValidOrderInfo()) {
            codConfig = payment.getCodConfig();
            orderTelInfo = codConfig.getOrderTelInfo();
            checkCodEnabled();
        }

        // Empty strings stop the concatenation in loadData from producing the text null when tel
        // info is missing.
        telNum = orderTelInfo == null? "" : orderTelInfo.getTelNum();
        telNumPrefix = orderTelInfo == null? "" : orderTelInfo.getTelNumPrefix();
        countryCode = orderTelInfo == null? "" : orderTelInfo.getCountryCode();
    }

    @Override
    public boolean isDataValid() {
        return !disabled;
    }

    @Override
    public void markVoiceCallTipShown() {
        pageInfo.setVoiceCallVisible(true);
    }

    @Override
    public void release() {
        // Saves pageInfo as JSON, stamped with the current order id, so a later loadData for the
        // same order can restore the countdown and phone number. Nothing is saved for a disabled
        // order or before loadData.
        if (isDataValid() && pageInfo != null) {
            pageInfo.setOrderId(orderId);
            String value = JSONObject.toJSONString(pageInfo);
            UserPreferences.getInstance().setCodConfirmPageInfo(value).commit();
        }
    }

    @Override
    public String getPayAmount() {
        return PriceManager.getInstance().getPriceUpWithSymbolByCurrency(payment.getPaymentAmount(), payment.getCurrency());
    }

    @Override
    public boolean shouldShowVoiceCallTip() {
        return voiceCallEnabled;
    }

    @Override
    public void loadData() {
        String value = UserPreferences.getInstance().getCodConfirmPageInfo();
        pageInfo = JSONObject.parseObject(value, CodConfirmPageInfo.class);
        // Saved state that is absent or belongs to another order is discarded, and then no
        // countdown or tip is restored.
        if (pageInfo == null || pageInfo.getOrderId() != orderId) {
            pageInfo = new CodConfirmPageInfo();
        } else {
            long nowTime = System.currentTimeMillis();
            // Whole seconds since the last send click; for example, a click 25500 ms ago gives 25.
            long passedTime = (nowTime - pageInfo.getLastClickSendCodeTime()) / 1000L;


            // The tip shows if it was shown before, or if a code was received and the SMS interval
            // has fully passed. For example, with an interval of 60 and 61 seconds elapsed, the
            // second branch holds.
            if (voiceCallEnabled
                    && (pageInfo.isVoiceCallVisible() || (pageInfo.isHasReceivedCode() && passedTime > resendInterval))) {
                markVoiceCallTipShown();
                ((PayCodConfirmContract.View2)getView().getSub()).showVoiceCallTip();
            }

            // The remaining countdown uses the interval that matches the saved validType. For
            // example, an interval of 60 with 25 seconds elapsed resumes at 35, while 60 or more
            // elapsed leaves no countdown running.
            long sec;
            if (pageInfo.getValidType() == 0) {
                sec = resendInterval - passedTime;
            } else {
                sec = resendIntervalAlt - passedTime;
            }
            if (sec > 0L) {
                ((PayCodConfirmContract.View2)getView().getSub()).onCodeSent(sec, pageInfo.getValidType());
            }

            // A number used for an earlier successful send takes priority over the order's own
            // number.
            if (!TextUtils.isEmpty(pageInfo.getPhoneNum())) {
                telNum = pageInfo.getPhoneNum();
            }
        }

        ((PayCodConfirmContract.View2)getView().getSub()).showPhoneInfo(countryCode + " " + telNumPrefix,
                telNum, ToolMathExt.getMaxNumberForList(orderTelInfo == null? null : orderTelInfo.getTelNumLenValues()));
    }

    /**
     * The click time and validType are saved before the request so loadData can resume the right
     * countdown. The countdown starts at once, not on the response, and a request error through
     * onResultError stops it.
     */
    @Override
    public void sendVerifyCode(int validType, String telNum) {
        this.telNum = telNum;

        // A rejected length returns before any state changes, so no request or countdown starts.
        if (!telValidator.isValidTelLength(this.telNum, orderTelInfo)) {
            ((PayCodConfirmContract.View2)getView().getSub()).showCodeTipError();
            return;
        }

        pageInfo.setLastClickSendCodeTime(System.currentTimeMillis());
        pageInfo.setValidType(validType);
        requestCode(this.telNum, validType);
        ((PayCodConfirmContract.View2)getView().getSub()).onCodeSent(validType == 0L? resendInterval :resendIntervalAlt, validType);
    }

    @Override
    public void verifyCode(String verifyCode) {
        // Codes shorter than 4 characters, including null or empty ones, are rejected locally
        // without a request.
        if (TextUtils.isEmpty(verifyCode) || (!TextUtils.isEmpty(verifyCode) && verifyCode.length() < 4)) {
            ((PayCodConfirmContract.View2)getView().getSub()).showCodeLengthError();
            return;
        }

        // The loading shown here is hidden by the 188 result in either result handler.
        getView().showLoading();
        verifyCode2(verifyCode);
    }

    @Override
    public int getOrderId() {
        return orderId;
    }

    @Override
    public String getOrderInfo() {
        return PaymentUtils.buildAmountDetailText(payment, payment.getCurrency());
    }

    @Override
    public String[] getCodHelpContents() {
        // codConfig is set only when initData found valid data; the list is copied into a new
        // array of the same size.
        List<String> list = codConfig.getCodText1();
        String[] array = new String[list.size()];

        list.toArray(array);
        return array;
    }

    /**
     * Checks the chain of paymentInfo, orderId, COD payment, its config and its tel info, and
     * shows the data error once if any link is missing. An order id of 0 counts as missing.
     */
    private boolean hasValidOrderInfo() {
        boolean result = true;

        if (paymentInfo == null
                || orderId == 0
                || payment == null
                || payment.getCodConfig() == null
                || payment.getCodConfig().getOrderTelInfo() == null) {

            ((PayCodConfirmContract.View2)getView().getSub()).showDataError();
            result = false;
        }

        return result;
    }

    private void checkCodEnabled() {
        // getEnabled() of 0 disables the page, and isDataValid, release and needCheckOnResume all follow
        // from this flag.
        if (payment.getEnabled() == 0) {
            disabled = true;
            ((PayCodConfirmContract.View2)getView().getSub()).showRejectDialog(codConfig.getRejectMsg());
        } else {
            disabled = false;
        }
    }

    /**
     * A verifyResult of 1 marks the order verified and opens the success page. A value of 2 means
     * no attempts are left, so the verify button is disabled and the server message is shown in a
     * dialog. Any other value only shows the message.
     */
    private void handleVerifyResult(CodCode4VerifyModel verifyModel) {
        if (verifyModel.isVerifySuccess()){
            verified = true;
            showPaymentSuccess(verifyModel.getMessage());
        } else if (verifyModel.isVerifyTimesOver()) {
            ((PayCodConfirmContract.View2)getView().getSub()).setVerifyButtonEnabled(false);
            ((PayCodConfirmContract.View2)getView().getSub()).showMessageDialog(verifyModel.getMessage());
        } else {
            getView().showErrorMsg(verifyModel.getMessage());
        }
    }

    private void requestCode(String telNum, int validType) {
        PaymentService remoteRepo = RepositoryProvider.getMessageRepository();
        // The balance flag is sent here as a string, while the verify request passes it as it is.
        CodSmsSendParams params = new CodSmsSendParams(orderId, telNum, validType,
                String.valueOf(payment.getUseBalance()));
        executeUseCase(new CodSmsSendRequest(createUseCaseBundle(), remoteRepo), params);
    }

    private void onRequestXxxOkForSendCode(ResultOkModel resultOkModel) {
        CodCode4SendModel codCode4SendModel = (CodCode4SendModel)resultOkModel.getResult();
        // On success the number used is saved so loadData can show it again. hasReceivedCode lets
        // the voice-call tip appear once the interval has passed, and the count feeds
        // shouldShowHotline.
        if (codCode4SendModel.isSendStatusSuccess()) {
            ((PayCodConfirmContract.View2)getView().getSub()).clearVerifyCode();
            getView().showMsg(codCode4SendModel.getMessage());
            pageInfo.setPhoneNum(telNum);
            pageInfo.setHasReceivedCode(true);
            ++sendCount;
        } else {
            // Writing 0 as the click time makes the elapsed time in loadData very large, so no
            // countdown is resumed after a failed send.
            pageInfo.setLastClickSendCodeTime(INITIAL_SEND_COUNT);
            ((PayCodConfirmContract.View2)getView().getSub()).handleVerifyResult(codCode4SendModel.isSendEnable(), codCode4SendModel.getMessage());
        }
    }

    private void verifyCode2(String verifyCode) {
        PaymentService remoteRepo = RepositoryProvider.getMessageRepository();
        CodSmsVerifyParams params = new CodSmsVerifyParams(orderId, verifyCode, payment.getUseBalance(),
                telNum, telNumPrefix, countryCode);
        executeUseCase(new CodSmsVerifyRequest(createUseCaseBundle(), remoteRepo), params);
    }

    private void onRequestXxxOkForVerifyCode(ResultOkModel resultOkModel) {
        // Loading is hidden first, whatever the response. handleVerifyResult runs only when the
        // base model reports the server data as OK.
        getView().hideLoading();

        CodCode4VerifyModel codCode4VerifyModel = (CodCode4VerifyModel)resultOkModel.getResult();
        if (codCode4VerifyModel.isServerDataOk()) {
            handleVerifyResult(codCode4VerifyModel);
        } else {
            getView().showErrorMsg(codCode4VerifyModel.getMessage());
        }
    }

    /**
     * Queues a pay-status query for this order; its result arrives with tag 186.
     */
    @Override
    public void checkPayStatus(boolean isFirstEnter) {
        PaymentService remoteRepo = RepositoryProvider.getMessageRepository();
        OrderPayStatusParam params = new OrderPayStatusParam(orderId);
        executeUseCase(new OrderPayStatusTask(createUseCaseBundle(), remoteRepo), params);
    }

    @Override
    public boolean shouldShowHotline() {
        // True only when the config asks for aid with a value of 1 and exactly two sends have
        // succeeded; a third success makes it false again.
        return codConfig.getShowAid() == 1 && sendCount == 2;
    }

    @Override
    public CodConfigModel getCodConfig() {
        return codConfig;
    }

    @Override
    public boolean needCheckOnResume() {
        // Polling on resume continues while the page is enabled and neither a successful
        // verification nor a pay-status result has ended the flow.
        return isDataValid() && !verified;
    }

    private void onRequestXxxOkForOrderPayStatus(ResultOkModel resultOkModel) {
        ((PayCodConfirmContract.View2)getView().getSub()).dismissHotlineLoading();
        OrderPayStatusModel orderPayStatusModel = (OrderPayStatusModel)resultOkModel.getResult();
        // A status only counts when it reports the same payment name as the COD entry. Status 1
        // opens the success page and 2 closes the screen with a result; any other value leaves the
        // page and polling unchanged.
        if (TextUtils.equals(payment.getPayName(), orderPayStatusModel.getPayName())) {
            if (orderPayStatusModel.getStatus() == 1) {
                showPaymentSuccess(null);
                verified = true;
            } else if (orderPayStatusModel.getStatus() == 2) {
                showPendingPage();
                verified = true;
            }
        }
    }

    private void showPaymentSuccess(String message) {
        // Builds the result model with a status value of 1 for this order. The message is null
        // when this is reached through the pay-status poll.
        OrderPayModel orderPayModel = CreditPayUtil.buildOrderPayModel(orderId, 1, paymentInfo);
        ((PayCodConfirmContract.View2)getView().getSub()).onPaymentSuccess(orderPayModel, message);
    }

    private void showPendingPage() {
        ((PayCodConfirmContract.View2)getView().getSub()).finishWithResult();
    }

}
