package com.selritix.jollychic.ui.account.profile.password;

import android.content.Context;

import com.selritix.jollychic.base.activity.BaseView;
import com.selritix.jollychic.base.activity.Presenter.PresenterMarker;
import com.selritix.jollychic.base.base.entity.model.DefaultRemoteModel;

public interface ChangePasswordContract {

    /**
     * Function List for View.
     */
    interface Presenter extends PresenterMarker {

        //change the password
        void changePassword(String oldPsw, String newPsw);

        //verify the input data
        String validateInput(Context context, String old, String newPsw, String confirm);
    }

    interface View2 extends BaseView.ViewMarker {

        //show the resule of changing password
        void showChangeResult(DefaultRemoteModel changePswResultModel);

        //get the new password typed in the Edit View
        String getNewPassword();
        //get the new password confirmed in the Edit View
        String getConfirmPassword();

    }

}
