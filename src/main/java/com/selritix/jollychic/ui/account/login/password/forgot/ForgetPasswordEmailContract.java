/*
 * Declares the two sides of the email recovery screen: EmailPasswordPresenter implements the
 * presenter interface and calls the view interface with the outcomes.
 */
package com.selritix.jollychic.ui.account.login.password.forgot;

import com.selritix.jollychic.base.activity.BaseView;
import com.selritix.jollychic.base.activity.Presenter;
import com.selritix.jollychic.ui.account.profile.myinfo.model.AccountAppealModel;

public interface ForgetPasswordEmailContract {

    /**
     * Callbacks that EmailPasswordPresenter calls after a reset-email or appeal request completes.
     */
    interface EmailViewContract extends BaseView.ViewMarker{

        void onEmailSent(String msg);

        void onEmailError(String err);

        void showAppealInfo(AccountAppealModel accountAppealModel);
    }

    /**
     * Requests the view can start; their results come back through EmailViewContract.
     */
    interface EmailPresenterContract extends Presenter.PresenterMarker{

        void sendResetEmail(String email);

        void loadAppealInfo();
    }
}
