/*
 * Presenter with the same request-and-callback flow as SetPhoneSmsCodePresenter, but typed against
 * SetPasswordContract. requestSmsCode builds an SmsCodeRequest, and submitSetPassword builds a
 * SetNewPhoneRequest from a SetNewPhoneRequestModel. Both pass the request to executeUseCase with
 * an AccountService from RepositoryProvider. onResultOk hides the loading dialog, switches on the
 * use-case tag and calls back a SetPasswordContract.SetPasswordView, which it gets by casting
 * getView().getSub(). In the SMS branch the countdown is stopped before showSmsCode runs, which is
 * the reverse of SetPhoneSmsCodePresenter's order.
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
 *     desc   : 设置手机-发送验证码-通过短信
 * </pre>
 */
public class SetPhoneSmsPresenter extends BasePresenter implements SetPasswordContract.SetPasswordPresenter {
    /**
     * 构造
     */
    public SetPhoneSmsPresenter(BaseView view) {
        super(view);
    }

    /**
     * 获取Sub
     */
    @Override
    public Presenter.PresenterMarker getSub() {
        // Hands back this instance as the SetPasswordContract presenter, so callers can cast
        // getSub() to that type.
        return getSelf();
    }

    /**
     * 获取SetPasswordContract.SetPasswordPresenter
     */
    public SetPasswordContract.SetPasswordPresenter getSelf() {
        return this;
    }

    /**
     * 请求成功
     */
    @Override
    public boolean onResultOk(@NonNull ResultOkModel okModel) {
        //关闭等待框
        getView().hideLoading();

        // Tag 256 is cast to SmsCodeModel and tag 299 to DefaultRemoteModel. Other tags return
        // false and are left to the caller.
        switch (okModel.getUseCaseTag()) {
            case 256 :
                SmsCodeModel smsCodeModel = (SmsCodeModel) okModel.getResult();

                getView().showMsg(smsCodeModel.getMessage());
                // The countdown stop comes before showSmsCode here, so the view sees the stopped
                // state when it receives the code model.
                if(!smsCodeModel.isCanDoNext()){
                    ((SetPasswordContract.SetPasswordView) getView().getSub()).stopCountDown();
                }
                ((SetPasswordContract.SetPasswordView) getView().getSub()).showSmsCode(smsCodeModel);

                return true;

            case 299 :
                DefaultRemoteModel defaultRemoteModel = (DefaultRemoteModel) okModel.getResult();
                getView().showMsg(defaultRemoteModel.getMessage());
                // goBackWithResult runs only when isServerDataOk is true. A failed result shows
                // the server message and keeps the screen open.
                if(defaultRemoteModel.isServerDataOk()){
                    ((SetPasswordContract.SetPasswordView) getView().getSub()).goBackWithResult();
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

        // Only the loading dialog is closed. Returning true reports the error as dealt with,
        // without any message to the user.
        return true;
    }

    /**
     * 请求发送手机验证码
     */
    @Override
    public void requestSmsCode(SendSmsParamModel sendSmsParamModel) {
        //地址Repository
        AccountService accountService = RepositoryProvider.getAddressRepository();
        //请求参数
        SmsCodeRequest.SmsCodeParam requestParam = new SmsCodeRequest.SmsCodeParam(sendSmsParamModel);
        //提交请求
        executeUseCase(new SmsCodeRequest(createUseCaseBundle(), accountService), requestParam);
    }

    /**
     * 提交设置新手机请求
     */
    @Override
    public void submitSetPassword(SetNewPhoneRequestModel setNewPhoneRequestModel) {
        //地址Repository
        AccountService accountService = RepositoryProvider.getAddressRepository();
        //请求参数
        SetNewPhoneRequest.SetNewPhoneParams requestParam = new SetNewPhoneRequest.SetNewPhoneParams(setNewPhoneRequestModel);
        //提交请求
        executeUseCase(new SetNewPhoneRequest(createUseCaseBundle(), accountService), requestParam);
    }
}
