/*
 * Presenter for the password-change screen: validateInput checks the three typed passwords and
 * returns either a message string from resources or an empty string, and changePassword runs a
 * DefaultServerRequest use case with the old and new passwords. The result comes back later
 * through onResultOk or onResultError, and both hide the loading indicator the fragment shows
 * before submitting. A success with tag 253 is cast to DefaultRemoteModel and handed to
 * showChangeResult. The view must implement ChangePasswordContract.View2, because
 * getView().getSub() is cast to that type.
 */
package com.selritix.jollychic.ui.account.profile.password;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.selritix.jollychic.R;
import com.selritix.jollychic.base.activity.BasePresenter;
import com.selritix.jollychic.base.activity.BaseView;
import com.selritix.jollychic.base.activity.Presenter.PresenterMarker;
import com.selritix.jollychic.base.base.entity.model.DefaultRemoteModel;
import com.selritix.jollychic.base.base.entity.model.result.ResultOkModel;
import com.selritix.jollychic.base.base.entity.model.result.base.ResultErrorModel;
import com.selritix.jollychic.common.factory.RepositoryProvider;
import com.selritix.jollychic.api.AccountService;
import com.selritix.jollychic.network.account.DefaultServerRequest;
import com.selritix.jollychic.network.account.DefaultServerRequest.DefaultServerParams;
import com.selritix.jollychic.ui.account.login.LoginUtils;

public class ChangePasswordPresenter extends BasePresenter
    implements ChangePasswordContract.Presenter {

    public ChangePasswordPresenter(BaseView view) {
        super(view);
    }

    //change the password
    @Override
    public void changePassword(String oldPsw, String newPsw) {
        AccountService service = RepositoryProvider.getAddressRepository();
        DefaultServerParams params = new DefaultServerParams(oldPsw, newPsw);
        // The params carry only the old and new passwords; the confirmation is checked in
        // validateInput and is not sent.
        executeUseCase(new DefaultServerRequest(createUseCaseBundle(), service), params);
    }

    //verify the input data
    @Override
    public String validateInput(Context context, String old, String pass, String confirm) {
        String msg = "";
        Resources res = context.getResources();

        // Checks run in order and the first failing one sets the message, so an empty field is
        // reported before a short one; for example "abc123", "abcdef" and "abcdeg" each have 6
        // characters, pass the length check and stop at the mismatch message.
        if(TextUtils.isEmpty(old) || TextUtils.isEmpty(pass) || TextUtils.isEmpty(confirm)) {
            msg = res.getString(R.string.text_tip_error_empty_pwd);
        } else if (old.length() < 6 || pass.length() < 6 || confirm.length() < 6) {
            msg = res.getString(R.string.text_tip_error_length_pwd);
        } else if (!confirm.equals(pass)) {
            msg = res.getString(R.string.text_tip_error_pass_disaccord);
        } else if (!arePasswordsValid()) {
            msg = res.getString(R.string.text_tip_error_register_psw);
        }

        // An empty string means every check passed; the fragment submits only in that case.
        return msg;
    }

    private boolean arePasswordsValid() {
        return LoginUtils.isValidCharsOnly(((ChangePasswordContract.View2) getView().getSub()).getNewPassword())
                && LoginUtils.isValidCharsOnly(((ChangePasswordContract.View2) getView().getSub()).getConfirmPassword());
    }

    @Override
    public PresenterMarker getSub() {
        return asPresenter();
    }

    public ChangePasswordContract.Presenter asPresenter() {
        return this;
    }

    @Override
    public boolean onResultOk(@NonNull ResultOkModel resultOkModel) {
        getView().hideLoading();
        switch (resultOkModel.getUseCaseTag()) {
            // Only tag 253 is consumed; any other tag falls through and returns false.
            case 253:
                DefaultRemoteModel changePswResultModel = (DefaultRemoteModel) resultOkModel.getResult();
                ((ChangePasswordContract.View2) getView().getSub()).showChangeResult(changePswResultModel);
                return true;
            default: break;
        }

        return false;
    }

    @Override
    public boolean onResultError(@NonNull ResultErrorModel resultErrorModel) {
        // The error is reported as not handled (false); the only work done here is hiding the
        // loading indicator.
        getView().hideLoading();
        return false;
    }
}
