/*
 * Fetches a fresh verification code for the security-code dialog and hands it to the view.
 * requestSecurityCode starts a SecurityCodeRequest use case with the user name. Results arrive
 * through onResultOk, where only use-case tag 303 is handled, or through onResultError. Both paths
 * hide the view's process loading indicator, which the dialog shows before it calls
 * requestSecurityCode.
 */
package com.selritix.jollychic.ui.account.login.check;

import android.support.annotation.NonNull;

import com.selritix.jollychic.R;
import com.selritix.jollychic.base.activity.BasePresenter;
import com.selritix.jollychic.base.activity.BaseView;
import com.selritix.jollychic.base.activity.Presenter;
import com.selritix.jollychic.base.base.entity.model.result.ResultOkModel;
import com.selritix.jollychic.base.base.entity.model.result.base.ResultErrorModel;
import com.selritix.jollychic.common.factory.RepositoryProvider;
import com.selritix.jollychic.api.account.SecurityCodeRequest;
import com.selritix.jollychic.api.AccountService;
import com.selritix.jollychic.ui.account.login.model.SecurityCodeModel;

public class SecurityCheckPresenter extends BasePresenter implements SecurityCheckContract.Presenter {
    public SecurityCheckPresenter(BaseView baseView) {
        super(baseView);
    }

    @Override
    public Presenter.PresenterMarker getSub() {
        return asPresenter();
    }

    public SecurityCheckContract.Presenter asPresenter() {
        return this;
    }

    @Override
    public boolean onResultOk(@NonNull ResultOkModel result) {
        // The return value tells the caller whether this presenter consumed the result; any tag
        // other than 303 is reported as not handled.
        boolean isHandle = true;
        // The loading indicator is hidden before the switch, so it is cleared for every result
        // tag, handled or not.
        getView().hideProcessLoading();
        switch (result.getUseCaseTag()) {
            case 303:
                SecurityCodeModel model = (SecurityCodeModel) result.getResult();
                // A response can arrive but still report failure on the server; then the server's
                // message is shown and the displayed code is not replaced.
                if (model.isServerDataOk()) {
                    ((SecurityCheckContract.View2) getView().getSub()).showSecurityCode(model);
                } else {
                    getView().showErrorMsg(model.getMessage());
                }
                break;
            default:
                isHandle = false;
                break;
        }
        return isHandle;
    }

    @Override
    public boolean onResultError(@NonNull ResultErrorModel errorModel) {
        // Every error is shown as the same network error text, and it is always reported as
        // handled.
        getView().hideLoading();
        getView().hideProcessLoading();
        getView().showErrorMsg(getApplicationCtx().getString(R.string.net_error_tip));
        return true;
    }

    @Override
    public void requestSecurityCode(String name) {
        // The request is backed by the AccountService from RepositoryProvider; the name is passed
        // unchanged as the request parameter.
        AccountService addressRepository = RepositoryProvider.getAddressRepository();
        executeUseCase(new SecurityCodeRequest(createUseCaseBundle(), addressRepository), new SecurityCodeRequest.SecurityCodeParams(name));
    }
}
