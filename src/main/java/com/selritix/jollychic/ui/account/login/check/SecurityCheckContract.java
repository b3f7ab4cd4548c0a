/*
 * Defines the two roles of the security-code dialog: the presenter fetches a code for a user name,
 * and the view shows the code it receives.
 */
package com.selritix.jollychic.ui.account.login.check;

import com.selritix.jollychic.base.activity.BaseView;
import com.selritix.jollychic.base.activity.Presenter.PresenterMarker;
import com.selritix.jollychic.ui.account.login.model.SecurityCodeModel;

public interface SecurityCheckContract {
    interface Presenter extends PresenterMarker {
        void requestSecurityCode(String name);
    }

    interface View2 extends BaseView.ViewMarker {
        void showSecurityCode(SecurityCodeModel model);
    }
}
