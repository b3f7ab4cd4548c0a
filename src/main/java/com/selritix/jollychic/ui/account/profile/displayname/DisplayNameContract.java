/*
 * Two-sided contract for the nickname change screen: the presenter checks a candidate name, and
 * the view gets back either an error (a string resource or server text) or a success callback.
 */
package com.selritix.jollychic.ui.account.profile.displayname;

import com.selritix.jollychic.base.activity.BaseView;
import com.selritix.jollychic.base.activity.Presenter;

/**
 * function: 修改昵称
 */
public interface DisplayNameContract {

    interface DisplayNameView extends BaseView.ViewMarker {

        void showErrorResId(int error);

        void onNameChangeSuccess();

        void showErrorMessage(String error);

    }

    interface PresenterContract extends Presenter.PresenterMarker {

        /**
         * Entry point for a save; the caller passes the name already trimmed.
         */
        void checkDisplayName(String displayName);

    }

}
