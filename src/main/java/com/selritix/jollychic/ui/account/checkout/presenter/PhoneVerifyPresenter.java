/*
 * Shared phone-verification logic: it requests the area-code list, checks whether a phone number
 * already exists, and sends SMS codes, each as a use case on the address repository. Tagged
 * results are routed to the view's sub presenter. The area-code result is kept in a field so
 * getAreaCodeModel can return it later, and it stays null until a tag-300 result arrives.
 * Subclasses fix the sub view and sub presenter type parameters.
 */
package com.selritix.jollychic.ui.account.checkout.presenter;

import android.support.annotation.NonNull;

import com.selritix.jollychic.api.AccountService;
import com.selritix.jollychic.api.account.AreaCodeRequest;
import com.selritix.jollychic.api.account.PhoneIsExistRequest;
import com.selritix.jollychic.base.activity.BasePresenter;
import com.selritix.jollychic.base.activity.BaseView;
import com.selritix.jollychic.base.base.entity.model.result.ResultOkModel;
import com.selritix.jollychic.base.base.entity.model.result.base.ResultErrorModel;
import com.selritix.jollychic.common.factory.RepositoryProvider;
import com.selritix.jollychic.network.account.SmsCodeRequest;
import com.selritix.jollychic.ui.account.checkout.contract.PhoneContract;
import com.selritix.jollychic.ui.account.login.model.PhoneIsExistModel;
import com.selritix.jollychic.ui.account.profile.model.SendSmsParamModel;
import com.selritix.jollychic.ui.account.profile.model.SmsCodeModel;
import com.selritix.jollychic.ui.account.profile.myinfo.model.AllAreaCodeModel;

public abstract class PhoneVerifyPresenter
      <SubP extends PhoneContract.PhoneView, SubV extends PhoneContract.PhonePresenter>
      extends BasePresenter<SubP, SubV>
      implements PhoneContract.PhoneView {

    /**
     * Overwritten on every tag-300 result, including one whose server data is not OK.
     */
    private AllAreaCodeModel areaCodeModel;

    public PhoneVerifyPresenter(BaseView<SubP, SubV> baseView) {
        super(baseView);
    }

    @Override
    public boolean onResultOk(@NonNull ResultOkModel resultOkModel) {
        // Each known tag hides loading before handling its result; unknown tags leave loading as
        // it is.
        switch (resultOkModel.getUseCaseTag()) {
            // 区号列表
            case 300:
                getView().hideLoading();
                areaCodeModel = (AllAreaCodeModel) resultOkModel.getResult();
                if (areaCodeModel.isServerDataOk()) {
                    getView().getSub().onAreaCodesLoaded(areaCodeModel);
                } else {
                    getView().showErrorMsg(areaCodeModel.getMessage());
                }
                break;
            // 短信验证码
            case 256:
                getView().hideLoading();
                SmsCodeModel smsCodeModel = (SmsCodeModel) resultOkModel.getResult();
                getView().showMsg(smsCodeModel.getMessage());
                // When the result says the flow cannot go on, the countdown is stopped; the sub
                // presenter receives the result either way.
                if (!smsCodeModel.isCanDoNext()) {
                    getView().getSub().finishCountDown();
                }
                getView().getSub().onSmsCodeResult(smsCodeModel);
                break;
            // 手机号是否已存在
            case 296:
                getView().hideLoading();
                PhoneIsExistModel isExistModel = (PhoneIsExistModel) resultOkModel.getResult();
                // A server-side failure is reported as a phone error carrying the server message,
                // not as a general error message.
                if (isExistModel.isServerDataOk()) {
                    getView().getSub().onPhoneExistsChecked(isExistModel);
                } else {
                    getView().getSub().showPhoneError(isExistModel.getMessage());
                }
                break;
            default:
                break;
        }

        return true;
    }

    @Override
    public boolean onResultError(@NonNull ResultErrorModel resultErrorModel) {
        getView().hideLoading();
        // Hides loading for any failed use case and returns false, whereas onResultOk returns
        // true.
        return false;
    }

    @Override
    public void requestVerifyCode() {
        // Despite its name, this requests the area-code list through AreaCodeRequest with
        // parameter 1.
        AccountService accountService = RepositoryProvider.getAddressRepository();
        executeUseCase(new AreaCodeRequest(createUseCaseBundle(), accountService),
                new AreaCodeRequest.AreaCodeParams(1));
    }

    @Override
    public void checkPhoneExists(String phone, String areaCode) {
        AccountService service = RepositoryProvider.getAddressRepository();
        executeUseCase(new PhoneIsExistRequest(createUseCaseBundle(), service),
                new PhoneIsExistRequest.PhoneIsExistParams(phone, areaCode));
    }

    @Override
    public void sendSmsCode(SendSmsParamModel sendSmsParamModel) {
        AccountService accountService = RepositoryProvider.getAddressRepository();
        executeUseCase(new SmsCodeRequest(createUseCaseBundle(), accountService),
                new SmsCodeRequest.SmsCodeParam(sendSmsParamModel));
    }

    @Override
    public AllAreaCodeModel getAreaCodeModel() {
        // Returns null until an area-code result has arrived.
        return areaCodeModel;
    }

}
