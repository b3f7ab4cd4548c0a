/*
 * Presenter for the set-phone screen that sends two account requests and passes their results back
 * to a SetPhoneContract.View2. requestSmsCode and submitSetPhone each wrap the view's model in a
 * request param and hand a new use case, built with an AccountService from RepositoryProvider, to
 * executeUseCase. The base class then reports back through onResultOk or onResultError. onResultOk
 * picks a branch by use-case tag, casts the result to the model that branch expects, shows its
 * message and calls the view back by casting getView().getSub(). That cast fails unless the view's
 * getSub() returns a View2.
 */
package com.selritix.jollychic.ui.account.login.password.set;

import android.support.annotation.NonNull;

import com.selritix.jollychic.api.account.SetNewPhoneRequest;
import com.selritix.jollychic.network.account.SmsCodeRequest;
import com.selritix.jollychic.api.AccountService;
import com.selritix.jollychic.base.activity.BasePresenter;
import com.selritix.jollychic.base.activity.BaseView;
import com.selritix.jollychic.base.activity.Presenter;
import com.selritix.jollychic.base.base.entity.model.DefaultRemoteModel;
import com.selritix.jollychic.base.base.entity.model.result.ResultOkModel;
import com.selritix.jollychic.base.base.entity.model.result.base.ResultErrorModel;
import com.selritix.jollychic.common.factory.RepositoryProvider;
import com.selritix.jollychic.ui.account.login.model.SetNewPhoneRequestModel;
import com.selritix.jollychic.ui.account.profile.model.SendSmsParamModel;
import com.selritix.jollychic.ui.account.profile.model.SmsCodeModel;

/**
 * <pre>
 *     desc   : 设置手机-发送验证码-通过短信-Presenter
 * </pre>
 */
public class SetPhoneSmsCodePresenter extends BasePresenter implements SetPhoneContract.Presenter {
    /**
     * 构造
     */
    public SetPhoneSmsCodePresenter(BaseView view) {
        super(view);
    }

    /**
     * 获取Sub
     */
    @Override
    public Presenter.PresenterMarker getSub() {
        // Returns the contract type so that callers who cast getSub() to
        // SetPhoneContract.Presenter get this instance.
        return getSelf();
    }

    /**
     * 获取SetPhoneContract.Presenter
     */
    public SetPhoneContract.Presenter getSelf() {
        return this;
    }

    /**
     * 请求成功
     */
    @Override
    public boolean onResultOk(@NonNull ResultOkModel okModel) {
        //关闭等待框
        getView().hideLoading();

        // Tag 256 must carry an SmsCodeModel and tag 299 a DefaultRemoteModel, or the cast throws.
        // Any other tag falls through and returns false, so this presenter does not handle that
        // result.
        switch (okModel.getUseCaseTag()) {
            case 256 :
                getView().hideLoading();
                SmsCodeModel smsCodeModel = (SmsCodeModel) okModel.getResult();

                getView().showMsg(smsCodeModel.getMessage());

                ((SetPhoneContract.View2) getView().getSub()).showSmsCode(smsCodeModel);

                // The code model reaches showSmsCode before this check. When isCanDoNext is false,
                // the view's resend countdown is then stopped.
                if(!smsCodeModel.isCanDoNext()){
                    ((SetPhoneContract.View2) getView().getSub()).stopCountDown();
                }

                return true;

            case 299 :
                DefaultRemoteModel defaultRemoteModel = (DefaultRemoteModel) okModel.getResult();
                getView().showMsg(defaultRemoteModel.getMessage());
                // The server message is shown in every case. The view goes back with a result only
                // when isServerDataOk is true.
                if(defaultRemoteModel.isServerDataOk()){
                    ((SetPhoneContract.View2) getView().getSub()).goBackWithResult();
                }

                return true;

            default:
                break;
        }

        return false;
    }

    /**
     * 请求错误
     */
    @Override
    public boolean onResultError(@NonNull ResultErrorModel errModel) {
        //关闭等待框
        getView().hideLoading();

        // Returns true after hiding the loading dialog. No message from errModel is shown here.
        return true;
    }

    /**
     * 请求验证码
     */
    @Override
    public void requestSmsCode(SendSmsParamModel paramModel) {
        //地址Repository
        AccountService accountService = RepositoryProvider.getAddressRepository();
        //请求参数
        SmsCodeRequest.SmsCodeParam requestParam = new SmsCodeRequest.SmsCodeParam(paramModel);
        //提交请求
        executeUseCase(new SmsCodeRequest(createUseCaseBundle(), accountService), requestParam);
    }

    /**
     * 提交设置手机参数
     */
    @Override
    public void submitSetPhone(SetNewPhoneRequestModel requestModel) {
        //地址Repository
        AccountService accountService = RepositoryProvider.getAddressRepository();
        //请求参数
        SetNewPhoneRequest.SetNewPhoneParams requestParam = new SetNewPhoneRequest.SetNewPhoneParams(requestModel);
        //提交请求
        executeUseCase(new SetNewPhoneRequest(createUseCaseBundle(), accountService), requestParam);
    }

}
