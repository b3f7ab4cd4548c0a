/*
 * Runs the email path of password recovery: sendResetEmail and loadAppealInfo each build a request
 * from the AccountService given by RepositoryProvider and pass it to executeUseCase. Results come
 * back asynchronously in onResultOk, which tells them apart by use-case tag and calls
 * EmailViewContract methods on the view. Loading is hidden first on every successful result,
 * whatever its tag, and also on every error. The boolean return tells the caller whether this
 * presenter handled the tag.
 */
package com.selritix.jollychic.ui.account.login.password.forgot;

import android.support.annotation.NonNull;

import com.selritix.jollychic.base.base.entity.model.DefaultRemoteModel;
import com.selritix.jollychic.base.base.entity.model.result.ResultOkModel;
import com.selritix.jollychic.base.base.entity.model.result.base.ResultErrorModel;
import com.selritix.jollychic.base.activity.BasePresenter;
import com.selritix.jollychic.base.activity.BaseView;
import com.selritix.jollychic.base.activity.Presenter;
import com.selritix.jollychic.common.factory.RepositoryProvider;
import com.selritix.jollychic.network.account.AccountAppealRequest;
import com.selritix.jollychic.network.account.DefaultServerRequest2;
import com.selritix.jollychic.api.AccountService;
import com.selritix.jollychic.ui.account.profile.myinfo.model.AccountAppealModel;

/**
 * 发送邮件找回密码MVP —— presenter
 */

public class EmailPasswordPresenter extends BasePresenter implements ForgetPasswordEmailContract.EmailPresenterContract{

    @Override
    public Presenter.PresenterMarker getSub() {
        // Returns this presenter typed as its contract, so a view can cast getSub() to
        // EmailPresenterContract.
        return asPresenter();
    }

    public EmailPasswordPresenter(BaseView view) {
        super(view);
    }

    public ForgetPasswordEmailContract.EmailPresenterContract asPresenter() {
        return this;
    }

    @Override
    public boolean onResultOk(@NonNull ResultOkModel model) {
        // Stays true for the two tags handled below; any other tag sets it to false.
        boolean isAlreadyDelivered = true;
        getView().hideLoading();
        switch (model.getUseCaseTag()){
            // Tag 244 carries an AccountAppealModel. The view is told about it only when the
            // server data is OK; otherwise nothing is shown.
            case 244:
                AccountAppealModel appealModel = (AccountAppealModel) model.getResult();
                if (appealModel.isServerDataOk()) {
                    ((ForgetPasswordEmailContract.EmailViewContract) getView().getSub()).showAppealInfo(appealModel);
                }
                break;
            // Tag 249 carries the reset-email response. The view gets either onEmailSent or
            // onEmailError, and the server message is then shown as a toast-style message in both
            // cases.
            case 249:
                DefaultRemoteModel defaultRemoteModel = (DefaultRemoteModel) model.getResult();
                if (defaultRemoteModel.isServerDataOk()) {
                    ((ForgetPasswordEmailContract.EmailViewContract) getView().getSub()).onEmailSent(defaultRemoteModel.getMessage());
                } else {
                    ((ForgetPasswordEmailContract.EmailViewContract) getView().getSub()).onEmailError(defaultRemoteModel.getMessage());
                }
                getView().showMsg(defaultRemoteModel.getMessage());
                break;
            default:
                isAlreadyDelivered = false;
                break;
        }
        return isAlreadyDelivered;
    }

    @Override
    public boolean onResultError(@NonNull ResultErrorModel error) {
        // Every error only hides loading and counts as handled; the view gets no error callback
        // here.
        getView().hideLoading();
        return true;
    }

    @Override
    public void sendResetEmail(String userName) {
        AccountService service = RepositoryProvider.getAddressRepository();
        // The user name is the only parameter of the reset request, and its result arrives as tag
        // 249.
        executeUseCase(new DefaultServerRequest2(createUseCaseBundle(), service), new DefaultServerRequest2.DefaultServerParam(userName));
    }

    @Override
    public void loadAppealInfo() {
        AccountService service = RepositoryProvider.getAddressRepository();
        // The result arrives as tag 244 and is forwarded only when the server data is OK.
        executeUseCase(new AccountAppealRequest(createUseCaseBundle(), service));
    }

}
