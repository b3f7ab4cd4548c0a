/*
 * Pairs the change-email view and presenter: ChangeEmailPresenter implements MyInfoPresenter and
 * reaches MyInfoView by casting its view's getSub() result. It uses MyInfoView to report format
 * errors and taken addresses, and to open the verify-code screen.
 */
package com.selritix.jollychic.ui.account.profile.myinfo;

import android.support.annotation.NonNull;

import com.selritix.jollychic.base.activity.BaseView;
import com.selritix.jollychic.base.activity.Presenter;
import com.selritix.jollychic.ui.account.profile.myinfo.model.VerifyCodeParamsModel;

public interface MyInfoContract {

    public interface MyInfoView extends BaseView.ViewMarker {

        void showEmailError();

        void showEmailExists();

        void openVerifyCode(@NonNull VerifyCodeParamsModel verifyParams);
    }

    public interface MyInfoPresenter extends Presenter.PresenterMarker {

        void requestEmailCode(String email);
    }
}
