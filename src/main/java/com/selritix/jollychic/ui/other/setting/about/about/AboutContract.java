/*
 * Pairs the about details page with its presenter: the view asks changeAppHost to switch the
 * backend host, and the presenter reports back through onRestartResult whether the app can
 * restart.
 */
package com.selritix.jollychic.ui.other.setting.about.about;

import android.support.annotation.NonNull;

import com.selritix.jollychic.base.activity.BaseView;
import com.selritix.jollychic.base.activity.Presenter;

public interface AboutContract {

    interface AboutView extends BaseView.ViewMarker {

        void onRestartResult(boolean success);
    }

    interface AboutPresenter extends Presenter.PresenterMarker {

        void changeAppHost(@NonNull String host);
    }
}
