/*
 * Runs the front COD phone verification. bindPaymentInfo must run first to pick the COD payment,
 * its config and the phone data. restoreConfirmPageInfo runs next and loads or resets the saved
 * page state, which later sends and replies update. sendCode checks the number, starts a countdown
 * and sends a code by SMS or voice; verifyCode checks the entered code; requestPayStatus asks for
 * the order's payment status. Replies come back by use-case tag through handleResultOk and
 * handleResultError and drive FrontCodView. saveConfirmPageInfo writes the state to user
 * preferences, so reopening the page for the same order resumes the countdown and the phone
 * number.
 */
package com.selritix.jollychic.ui.pay.cashier.method.cod;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.selritix.jollychic.base.base.entity.model.result.ResultOkModel;
import com.selritix.jollychic.base.base.entity.model.result.base.ResultErrorModel;
import com.selritix.jollychic.base.manager.currency.PriceManager;
import com.selritix.jollychic.base.config.AppConfigPrefs;
import com.selritix.jollychic.base.app.prefs.UserPreferences;
import com.selritix.jollychic.base.tool.ToolMathExt;
import com.selritix.jollychic.common.factory.RepositoryProvider;
import com.selritix.jollychic.api.PaymentService;
import com.selritix.jollychic.pay.cod.CodSmsSendRequest;
import com.selritix.jollychic.pay.cod.CodSmsVerifyRequest;
import com.selritix.jollychic.pay.request.payment.OrderPayStatusTask;
import com.selritix.jollychic.ui.pay.PaymentUtils;
import com.selritix.jollychic.ui.pay.cashier.CashierController;
import com.selritix.jollychic.ui.pay.cashier.method.base.PayMethodHost;
import com.selritix.jollychic.ui.pay.cashier.method.base.PayMethodPresenter;
import com.selritix.jollychic.ui.pay.cod.TelNumberValidator;
import com.selritix.jollychic.ui.pay.cod.model.CodCode4SendModel;
import com.selritix.jollychic.ui.pay.cod.model.CodCode4VerifyModel;
import com.selritix.jollychic.ui.pay.cod.model.CodConfigModel;
import com.selritix.jollychic.ui.pay.cod.model.CodConfirmPageInfo;
import com.selritix.jollychic.ui.pay.cod.model.OrderTelInfoModel;
import com.selritix.jollychic.ui.pay.credit.CreditPayUtil;
import com.selritix.jollychic.ui.pay.credit.model.OrderPayStatusModel;
import com.selritix.jollychic.ui.pay.method.model.OrderPaymentInfoModel;
import com.selritix.jollychic.ui.pay.method.model.PaymentModel;

import java.util.List;

public class FrontCodPresenter extends PayMethodPresenter {
    /**
     * Number used for sending and verifying; replaced by the saved number on restore and by the
     * user's input in sendCode.
     */
    private String telNum;
    private TelNumberValidator phoneValidator;
    private OrderTelInfoModel telInfo;
    private CodConfigModel codConfig;
    private OrderPaymentInfoModel paymentInfo;
    private PaymentModel paymentModel;
    /**
     * Set only by refreshAvailability, so it stays false when the payment data checks fail.
     */
    private boolean disabled;
    private int orderId;
    /**
     * Becomes true once a code is verified or a pay status of 1 or 2 arrives for this payment;
     * after that, canSendCode returns false.
     */
    private boolean verified;
    private boolean voiceCallEnabled;
    //验证码发送成功次数
    private int sendCount;
    // 存储到Sp
    private CodConfirmPageInfo confirmPageInfo;
    /**
     * Shown before the number together with the country code and sent with the verify request;
     * both are empty when no phone info was bound.
     */
    private String telNumPrefix;
    //COD国家码
    private String countryCode;
    //短信发送倒计时
    private final int smsIntervalSec = AppConfigPrefs.getInstance().getSmsCountdown();
    // 打电话发送倒计时
    private final int voiceIntervalSec = AppConfigPrefs.getInstance().getVoiceCountdown();
    //初始类型 0 短信,1语音
    private final int initialValidType = 0;

    FrontCodPresenter(@NonNull CashierController controller, @NonNull PayMethodHost payMethod, PaymentModel paymentModel, int paymentSource) {
        super(controller, payMethod, paymentModel, paymentSource);
        phoneValidator = new TelNumberValidator();
        verified = false;
    }

    @NonNull
    public FrontCodView getCodView() {
        return (FrontCodView) super.getHost();
    }

    @NonNull
    @Override
    public PayMethodHost getHost() {
        return getCodView();
    }

    @Override
    public boolean handleResultOk(@NonNull ResultOkModel resultInfo) {
        switch (resultInfo.getUseCaseTag()) {
            //支付状态
            case 186:
                getCodView().resumeAfterHotline();
                OrderPayStatusModel creditStatus = (OrderPayStatusModel) resultInfo.getResult();
                // Only a status for this payment's name counts: status 1 is treated as verified, 2
                // goes to notifyPayStatusFailed, and any other status changes nothing.
                if (TextUtils.equals(paymentModel.getPayName(), creditStatus.getPayName())) {
                    if (creditStatus.getStatus() == 1) {
                        notifyVerifySuccess(null);
                        verified = true;
                    } else if (creditStatus.getStatus() == 2) {
                        notifyPayStatusFailed();
                        verified = true;
                    }
                }
                break;

            case 188:
                getCodView().hideLoading();
                CodCode4VerifyModel verifyMode = (CodCode4VerifyModel) resultInfo.getResult();
                // A reply without ok server data shows its message and never reaches
                // handleVerifyResult.
                if (verifyMode.isServerDataOk()) {
                    handleVerifyResult(verifyMode);
                } else {
                    getCodView().showError(verifyMode.getMessage());
                }
                break;

            case 189:
                CodCode4SendModel sendMode = (CodCode4SendModel) resultInfo.getResult();
                // On a successful send the input is cleared, the number and the received flag are
                // stored for restore, and sendCount grows by one, which shouldShowAid reads.
                if (sendMode.isSendStatusSuccess()) {
                    getCodView().resetVerifyInput();
                    getCodView().showToast(sendMode.getMessage());
                    confirmPageInfo.setPhoneNum(telNum);
                    confirmPageInfo.setHasReceivedCode(true);
                    sendCount++;
                } else {
                    // Zeroing the click time makes restore see a huge elapsed time, so no
                    // countdown resumes after a failed send: with a 60-second interval, the
                    // remainder is 60 minus the seconds since the epoch, far below zero.
                    confirmPageInfo.setLastClickSendCodeTime(0);
                    getCodView().showResendResult(sendMode.isSendEnable(), sendMode.getMessage());
                }
                break;

            default:
                break;
        }

        // Every tag is reported as handled, including tags this presenter does not match.
        return true;
    }

    @Override
    public boolean handleResultError(@NonNull ResultErrorModel resultInfo) {
        switch (resultInfo.getUseCaseTag()) {
            case 186:
                getCodView().resumeAfterHotline();
                break;

            case 189:
                // sendCode starts the countdown before the reply arrives, so a failed send cancels
                // it and resets both the send and voice buttons.
                getCodView().cancelCountdown();
                getCodView().updateSendStyle(true);
                getCodView().updateVoiceCallStyle(true);
                break;

            default:
                break;
        }

        return true;
    }

    /**
     * 绑定paymentInfo
     */
    public void bindPaymentInfo(int orderId, OrderPaymentInfoModel paymentInfo) {
        this.paymentInfo = paymentInfo;
        this.orderId = orderId;
        // The COD entry is looked up by the name "COD" in paymentInfo; if none is found,
        // checkPaymentData fails.
        paymentModel = CreditPayUtil.findPaymentByName("COD", this.paymentInfo);
        voiceCallEnabled = AppConfigPrefs.getInstance().isVoiceEnabled();
        // When the checks fail, codConfig and telInfo keep their earlier values (null on the first
        // bind), so the phone fields below fall back to empty strings.
        if (checkPaymentData()) {
            codConfig = paymentModel.getCodConfig();
            telInfo = codConfig.getOrderTelInfo();
            refreshAvailability();
        }
        telNum = telInfo == null ? "" : telInfo.getTelNum();
        telNumPrefix = telInfo == null ? "" : telInfo.getTelNumPrefix();
        countryCode = telInfo == null ? "" : telInfo.getCountryCode();
    }

    private boolean isAvailable(){
        return !disabled;
    }

    void showVoiceCallEntry() {
        confirmPageInfo.setVoiceCallVisible(true);
    }

    void saveConfirmPageInfo(){
        // Nothing is saved while COD is disabled or before restoreConfirmPageInfo has created the
        // state.
        if(isAvailable() && confirmPageInfo != null){
            // Stamping the order id lets restore discard state that was saved for another order.
            confirmPageInfo.setOrderId(orderId);
            String cacheContent = JSONObject.toJSONString(confirmPageInfo);
            UserPreferences.getInstance().setCodConfirmPageInfo(cacheContent).commit();
        }
    }

    String getPaymentAmountText() {
        return PriceManager.getInstance().getPriceUpWithSymbolByCurrency(paymentModel.getPaymentAmount(), paymentModel.getCurrency());
    }

    boolean isVoiceCallEnabled() {
        return voiceCallEnabled;
    }

    /**
     * 获取上次存储的结果
     */
    void restoreConfirmPageInfo(){
        confirmPageInfo = JSONObject.parseObject(UserPreferences.getInstance().getCodConfirmPageInfo(), CodConfirmPageInfo.class);
        // No saved state, or state saved for another order, starts fresh with an empty info
        // object.
        if(confirmPageInfo == null || confirmPageInfo.getOrderId() != orderId){
            confirmPageInfo = new CodConfirmPageInfo();
        }else {
            long currentTime = System.currentTimeMillis();
            // Whole seconds since the last send click, rounded down: a click 25.9 seconds ago
            // gives 25.
            long flag =(currentTime - confirmPageInfo.getLastClickSendCodeTime()) / 1000; //当前时间-点击时间
            // Because && binds before ||, the voice entry shows when voice calls are enabled and
            // either it was visible before, or a code arrived and the SMS interval has passed.
            if(voiceCallEnabled && (confirmPageInfo.isVoiceCallVisible() || confirmPageInfo.isHasReceivedCode() && flag > smsIntervalSec)){
                showVoiceCallEntry();
                getCodView().showVoiceCallTip();
            }
            // The remaining countdown uses the interval of the last send type: with an SMS
            // interval of 60 and 25 seconds elapsed, type 0 resumes 35 seconds; a result of zero
            // or less shows no countdown.
            long publicTime = confirmPageInfo.getValidType() == 0 ? smsIntervalSec-flag : voiceIntervalSec-flag;
            if(publicTime > 0){
                getCodView().onCodeSent(publicTime, confirmPageInfo.getValidType());
            }
            if(!TextUtils.isEmpty(confirmPageInfo.getPhoneNum())){
                telNum = confirmPageInfo.getPhoneNum();
            }
        }
        // Runs in both branches, so a fresh state shows the bound number; the maximum length comes
        // from the allowed lengths in telInfo, or from null when none was bound.
        getCodView().showPhoneNumber( countryCode + " " + telNumPrefix, telNum, ToolMathExt.getMaxNumberForList(telInfo == null ? null : telInfo.getTelNumLenValues()));
    }

    /**
     * 点击发送验证码
     */
    void sendCode(int valiateType, String num) {
        telNum = num;
        //先验证输入的手机号, 通过才发送验证码
        if (!phoneValidator.isValidTelLength(telNum, telInfo)) {
            getCodView().showTip2();
        } else {
            // Time and type are stored before the request, so a restore can resume the matching
            // countdown even if the page closes before the reply.
            confirmPageInfo.setLastClickSendCodeTime(System.currentTimeMillis());
            confirmPageInfo.setValidType(valiateType);
            requestSendCode(telNum, valiateType);
            // Type 0 uses the SMS interval; any other type uses the voice interval.
            getCodView().onCodeSent(valiateType == 0 ? smsIntervalSec : voiceIntervalSec, valiateType);
        }
    }

    /**
     * 校验输入验证码
     */
    void verifyCode(String code) {
        //验证非空及长度
        if (!TextUtils.isEmpty(code) && (TextUtils.isEmpty(code) || code.length() >= 4)) {
            getCodView().showLoading(true);
            requestVerify(code);
        } else {
            getCodView().showCodLengthError();
        }

    }

    /**
     * 格式化金额
     */
    String getFormattedAmount() {
        return PaymentUtils.buildAmountDetailText(paymentModel, paymentModel.getCurrency());
    }

    /**
     * 获取COD文案
     */
    String[] getCodTexts() {
        // Needs codConfig, which is set only after bindPaymentInfo has passed its checks.
        List<String> texts = codConfig.getCodText1();
        String[] array = new String[texts.size()];
        texts.toArray(array);
        return array;
    }

    /**
     * 验证提交数据，判断是否有异常
     */
    private boolean checkPaymentData() {
        boolean isValidData = true;
        // Fails when the order id is 0 or any link from paymentInfo down to the phone info is
        // missing, and shows the data error dialog before returning.
        if (paymentInfo == null || orderId == 0 || paymentModel == null || paymentModel.getCodConfig() == null || paymentModel.getCodConfig().getOrderTelInfo() == null) {
            getCodView().showDataErrorDialog();
            isValidData = false;
        }

        return isValidData;
    }

    /**
     * 重新判断并显示是否可用
     */
    private void refreshAvailability() {
        // Any non-zero value enables COD; zero disables it and shows the reject dialog each time
        // this runs.
        if (paymentModel.getEnabled() == 0) {
            disabled = true;
            getCodView().showRejectDialog(codConfig.getRejectMsg());
        } else {
            disabled = false;
        }
    }

    /**
     * 处理验证码校验结果
     */
    private void handleVerifyResult(CodCode4VerifyModel mode) {
        if (mode.isVerifySuccess()) {
            verified = true;
            notifyVerifySuccess(mode.getMessage());
        } else if (mode.isVerifyTimesOver()) {
            getCodView().disableVerifyButton();
            getCodView().showHint(mode.getMessage());
        } else {
            getCodView().showError(mode.getMessage());
        }
    }

    /**
     * 发送验证码信息
     */
    private void requestSendCode(String telNum, int validType) {
        PaymentService messageRepository = RepositoryProvider.getMessageRepository();
        // The balance flag is sent as a string here, but passed unchanged in the verify request.
        CodSmsSendRequest.CodSmsSendParams params = new CodSmsSendRequest.CodSmsSendParams(orderId, telNum, validType, String.valueOf(paymentModel.getUseBalance()));
        CodSmsSendRequest mode = new CodSmsSendRequest(getUseCaseOwner(), messageRepository);
        mode.setRequest(params);
        executeUseCase(mode);
    }

    /**
     * 验证验证码
     */
    private void requestVerify(String code) {
        PaymentService messageRepository = RepositoryProvider.getMessageRepository();
        CodSmsVerifyRequest.CodSmsVerifyParams params = new CodSmsVerifyRequest.CodSmsVerifyParams(orderId, code, paymentModel.getUseBalance(), telNum, telNumPrefix, countryCode);
        CodSmsVerifyRequest request = new CodSmsVerifyRequest(getUseCaseOwner(), messageRepository);
        request.setRequest(params);
        executeUseCase(request);
    }

    /**
     * 重新获取支付状态
     */
    public void requestPayStatus() {
        PaymentService messageRepository = RepositoryProvider.getMessageRepository();
        OrderPayStatusTask.OrderPayStatusParam params = new OrderPayStatusTask.OrderPayStatusParam(orderId);
        OrderPayStatusTask request = new OrderPayStatusTask(getUseCaseOwner(), messageRepository);
        request.setRequest(params);
        executeUseCase(request);
    }

    boolean shouldShowAid(){
        // True only on exactly the second successful send with aid turned on; after a third
        // success it is false again.
        return codConfig.getShowAid() == 1 && sendCount == 2;
    }

    boolean canSendCode(){
        // Blocked while COD is disabled, and also once a code is verified or a final pay status
        // has arrived.
        return isAvailable() && !verified;
    }

    private void notifyVerifySuccess(String tip) {
        getCodView().showVerifyError(tip);
    }

    private void notifyPayStatusFailed(){
        getCodView().onDataErrorConfirmed();
    }
}
