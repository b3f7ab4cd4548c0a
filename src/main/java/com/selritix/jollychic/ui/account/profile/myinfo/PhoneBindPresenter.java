/*
 * Drives the phone-binding screen: it loads area codes, and on a send request it checks whether
 * the number is already registered, sends an SMS code if it is not, and then opens the
 * code-verification screen. Server replies arrive in onResultOk and onResultError, keyed by
 * use-case tag, so each reply picks the next step of the chain. The requesting flag spans the
 * check-and-send chain so that repeated taps do nothing until a result or error clears it.
 * areaCodeModel supplies the country code and the phone length limit, and is set from the default
 * area after loading or by setAreaCodeModel.
 */
package com.selritix.jollychic.ui.account.profile.myinfo;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.selritix.android.libs.common.util.ListUtils;
import com.selritix.jollychic.base.activity.BasePresenter;
import com.selritix.jollychic.base.activity.BaseView;
import com.selritix.jollychic.base.activity.Presenter;
import com.selritix.jollychic.base.base.entity.model.result.ResultOkModel;
import com.selritix.jollychic.base.base.entity.model.result.base.ResultErrorModel;
import com.selritix.jollychic.base.tool.ToolMathExt;
import com.selritix.jollychic.common.factory.RepositoryProvider;
import com.selritix.jollychic.api.AccountService;
import com.selritix.jollychic.network.account.SmsCodeRequest;
import com.selritix.jollychic.api.account.AreaCodeRequest;
import com.selritix.jollychic.api.account.PhoneIsExistRequest;
import com.selritix.jollychic.ui.account.login.LoginUtils;
import com.selritix.jollychic.ui.account.login.model.PhoneIsExistModel;
import com.selritix.jollychic.ui.account.profile.model.SendSmsParamModel;
import com.selritix.jollychic.ui.account.profile.model.SmsCodeModel;
import com.selritix.jollychic.ui.account.profile.myinfo.model.AllAreaCodeModel;
import com.selritix.jollychic.ui.account.profile.myinfo.model.AreaCodeModel;
import com.selritix.jollychic.ui.account.profile.myinfo.model.VerifyCodeParamsModel;

class PhoneBindPresenter extends BasePresenter<PhoneVerifyContract.PhoneVerifyPresenter, PhoneVerifyContract.PhoneVerifyView>
        implements PhoneVerifyContract.PhoneVerifyPresenter {

    /**
     * Selected area. It is null until an area-code load succeeds or the view sets one.
     */
    private AreaCodeModel areaCodeModel;

    /**
     * True from requestSmsCode until the chain ends. The chain ends on a server-side failure, on
     * an already-taken number, on an SMS send reply, or on an error for tags 296 or 256.
     */
    private boolean requesting;
    private boolean bindPhone;
    /**
     * Derived from the launch mode in initArguments and passed into the verification parameters
     * only on the bind-phone path.
     */
    private boolean formH5;
    private boolean jumpToNext;
    private boolean paymentBindPhone;
    /**
     * Number given to the latest exist check. sendSmsCode and navigateToVerify read it after the
     * asynchronous replies arrive, so it must be stored before the chain's first request.
     */
    private String phone;

    /**
     * Kept only so getAllAreaCodeModel can hand the full list to the view.
     */
    private AllAreaCodeModel allAreaCodeModel;

    @Override
    public PhoneVerifyContract.PhoneVerifyPresenter getSub() {
        return asView();
    }

    PhoneBindPresenter(BaseView baseView) {
        super(baseView);
    }

    public PhoneVerifyContract.PhoneVerifyPresenter asView() {
        return this;
    }

    @Override
    public boolean onResultOk(@NonNull ResultOkModel successModel) {

        // Stays true for the three known tags; any other tag makes this method report the result
        // as not handled.
        boolean handResult = true;

        final int useCaseTag = successModel.getUseCaseTag();

        switch (useCaseTag) {

            // all area codes loaded
            case 300:
                getView().hideLoading();
                // The cast relies on tag 300 always carrying an AllAreaCodeModel.
                allAreaCodeModel = (AllAreaCodeModel) successModel.getResult();
                handleAllAreaCodes(allAreaCodeModel);
                break;

            // phone-exists check finished
            case 296:
                PhoneIsExistModel phoneNum = (PhoneIsExistModel) successModel.getResult();
                if (phoneNum.isServerDataOk()) {
                    // The server accepted the check; whether the number is taken decides between
                    // stopping and sending the SMS.
                    handlePhoneExist(phoneNum);
                } else {
                    resetLoadingState();
                    getView().showErrorMsg(phoneNum.getMessage());
                }
                break;

            // sms code sent
            case 256:
                // Loading ends and requesting is cleared before the reply is inspected, so even a
                // rejected send lets the user request again.
                resetLoadingState();
                SmsCodeModel data = (SmsCodeModel) successModel.getResult();
                getView().showMsg(data.getMessage());
                if (data.isServerDataOk()) {
                    // Only a server-accepted send can open verification, and navigateToVerify
                    // additionally requires canDoNext.
                    navigateToVerify(data.isCanDoNext());
                }
                //发送短信结果埋点
                LoginUtils.sendSmsResultEventFromDialog(getView().getSub().asBaseView(), 1, 7, data);
                break;

            default:
                handResult = false;
                break;
        }

        return handResult;
    }

    @Override
    public boolean onResultError(@NonNull ResultErrorModel errorModel) {

        // Loading is hidden for every failed use case. requesting is cleared only for the exist
        // check and the SMS send, so an area-code failure leaves it as it was.
        getView().hideLoading();

        final int useCaseTag = errorModel.getUseCaseTag();

        switch (useCaseTag) {

            case 296:
            case 256:
                requesting = false;
                break;

            default:
                break;
        }

        // Returns false for every tag, including the two it reacts to.
        return false;
    }

    @Override
    public void loadAreaCodes() {
        AccountService addressRepository = RepositoryProvider.getAddressRepository();
        AreaCodeRequest request = new AreaCodeRequest(createUseCaseBundle(), addressRepository);
        // The reply is handled under tag 300 in onResultOk, which selects the default area.
        executeUseCase(request, new AreaCodeRequest.AreaCodeParams(1));
    }

    @Override
    public void validatePhoneInput(final String phoneNum) {
        //展示提示语
        if (areaCodeModel == null || TextUtils.isEmpty(phoneNum)) {
            // Only shows the hint; nothing is blocked or returned, and a later requestSmsCode
            // repeats its own checks.
            getView().getSub().showInvalidPhoneError();
        }
    }

    @Override
    public void requestSmsCode(final String phoneNum) {

        // Returns quietly while a chain is running, and reloads the area codes before one exists,
        // because checkPhoneExists and sendSmsCode read areaCodeModel without a null check.
        if (requesting) {
            return;
        }
        if (areaCodeModel == null) {
            loadAreaCodes();
            return;
        }

        // An empty number shows the hint and starts nothing, leaving requesting false.
        if (TextUtils.isEmpty(phoneNum)) {
            getView().getSub().showInvalidPhoneError();
            return;
        }

        // Set before the request so a second tap during the round trip returns at the first check.
        requesting = true;
        getView().showLoading();
        checkPhoneExists(phoneNum);
    }

    @Override
    public boolean isBindPhone() {
        return bindPhone;
    }

    @Override
    public AllAreaCodeModel getAllAreaCodeModel() {
        return allAreaCodeModel;
    }

    @Override
    public void setAreaCodeModel(AreaCodeModel areaCodeModel) {
        this.areaCodeModel = areaCodeModel;
        // Changing the area recomputes the input limit from the new area's allowed lengths.
        updatePhoneMaxLength();
    }

    @Override
    public void initArguments(Bundle arguments, int mode) {
        // Missing keys read as false, so a bare bundle means a plain change-mobile flow.
        jumpToNext = arguments.getBoolean("key_jump_to_next");
        bindPhone = arguments.getBoolean("key_bind_phone");
        paymentBindPhone = arguments.getBoolean("key_payment_bind_phone");
        // 从绑定手机的下单页面（包含H5）跳转过来的
        formH5 = mode == 132 ||
                mode == 63;
    }

    @Override
    public boolean isPaymentBindPhone() {
        return paymentBindPhone;
    }

    private void resetLoadingState() {
        getView().hideLoading();
        requesting = false;
    }

    private void updatePhoneMaxLength() {
        if (areaCodeModel != null) {
            int phoneLen;
            // An empty length list falls back to a limit of 20 characters.
            if (ListUtils.isEmpty(areaCodeModel.getPhoneLength())) {
                phoneLen = 20;
            } else {
                phoneLen = ToolMathExt.getMaxNumberForList(areaCodeModel.getPhoneLength());
            }
            getView().getSub().setPhoneLengthLimit(phoneLen);
        }
    }

    private void handleAllAreaCodes(@NonNull AllAreaCodeModel allAreaCodeData) {
        if (allAreaCodeData.isServerDataOk()) {
            //选中默认地区吗
            areaCodeModel = allAreaCodeData.getDefaultAreaCodeModel();
            getView().getSub().showAreaCode(areaCodeModel);
            updatePhoneMaxLength();
        } else {
            // On a server failure areaCodeModel keeps its old value, so if it is still null the
            // next requestSmsCode reloads instead of sending.
            getView().showErrorMsg(allAreaCodeData.getMessage());
        }
    }

    /**
     * Checks if the phone number is already bound.
     */
    private void checkPhoneExists(final String phoneNum) {
        phone = phoneNum;
        AccountService addressRepository = RepositoryProvider.getAddressRepository();
        PhoneIsExistRequest.PhoneIsExistParams params =
                new PhoneIsExistRequest.PhoneIsExistParams("" + areaCodeModel.getCountryPhoneCode(), phoneNum);
        executeUseCase(new PhoneIsExistRequest(createUseCaseBundle(), addressRepository), params);
    }

    private void handlePhoneExist(PhoneIsExistModel phoneNum) {
        // A taken number ends the chain with the server's message. Otherwise requesting stays true
        // while the SMS request runs, and it is cleared under tag 256.
        if (phoneNum.isExists()) {
            resetLoadingState();
            getView().showErrorMsg(phoneNum.getMessage());
        } else {
            sendSmsCode();
            LoginUtils.sendSmsClickEventFromDialog(getView().getSub().asBaseView(), 1, 7, false);
        }

    }

    /**
     * Send sms code.
     */
    private void sendSmsCode() {

        AccountService addressRepository = RepositoryProvider.getAddressRepository();

        SendSmsParamModel sendSmsParamModel = new SendSmsParamModel();
        sendSmsParamModel.setContryNumber("" + areaCodeModel.getCountryPhoneCode());
        sendSmsParamModel.setPhone(phone);
        // The use type follows the payment-bind flag from initArguments, the same flag that flows
        // into the verification parameters.
        sendSmsParamModel.setUseType(isPaymentBindPhone() ? 20 : 7);

        SmsCodeRequest.SmsCodeParam param = new SmsCodeRequest.SmsCodeParam(sendSmsParamModel);
        executeUseCase(new SmsCodeRequest(createUseCaseBundle(), addressRepository), param);
    }

    private void navigateToVerify(boolean canDoNext) {

        // The server can accept the send yet withhold the next step; in that case only its message
        // is shown.
        if (!canDoNext) {
            return;
        }

        // The bind path uses second argument 10 when jumpToNext is set and 11 otherwise, and
        // carries the payment flag and formH5. The other path always uses 11 with
        // FragmentChangeMobile.logTag as the pop-back tag and carries neither flag.
        if (bindPhone) {
            VerifyCodeParamsModel verifyCodeParamsModel =
                    new VerifyCodeParamsModel.Builder((short) 1,
                            jumpToNext ? (short) 10 : (short) 11)
                            .setCountryNum("" + areaCodeModel.getCountryPhoneCode())
                            .setPhoneNum(phone)
                            .setPaymentBind(isPaymentBindPhone())
                            .build();

            verifyCodeParamsModel.setFormH5(formH5);

            getView().getSub().openVerifyCode(verifyCodeParamsModel);

        } else {
            VerifyCodeParamsModel verifyCodeParamsModel =
                    new VerifyCodeParamsModel.Builder((short) 1, (short) 11)
                            .setCountryNum("" + areaCodeModel.getCountryPhoneCode())
                            .setPhoneNum(phone)
                            .setPopBackClassTag(FragmentChangeMobile.logTag)
                            .build();

            getView().getSub().openVerifyCode(verifyCodeParamsModel);
        }
    }
}
