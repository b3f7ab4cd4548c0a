/*
 * Contract between the payment-password screen and its presenter. The view calls the presenter to
 * verify, check or submit a password. The presenter answers through the view callbacks when each
 * request finishes, or through showNetworkError when it fails.
 */
package com.selritix.jollychic.ui.pay.onekey.password;

import com.selritix.jollychic.base.activity.BaseView;
import com.selritix.jollychic.base.activity.Presenter;
import com.selritix.jollychic.ui.pay.onekey.password.model.SetPasswordModel;

public interface PasswordContract {

    interface PasswordView extends BaseView.ViewMarker {

        void onValidatePasswordResult(SetPasswordModel result, boolean success);

        void onPasswordEntered(String password);

        void onVerifyPasswordResult(boolean success);

        /**
         * The presenter reads this to choose the request type it sends when a password is
         * submitted without a second password.
         */
        int getPreMode();

        void onNewPasswordEntered(String password);

        void onSetPasswordResult(boolean success);

        void onPasswordSaved();

        void showPasswordIncorrectDialog(String msg);

        void resetPasswordInput();

        void showCardLockedDialog(String msg);

        void showNetworkError();
    }

    interface PasswordPresenter extends Presenter.PresenterMarker {

        void verifyPassword(String password);

        void submitPassword(String password, String token, String password2);

        void submitPassword(String password, int max);

        String getPassword();
    }
}
