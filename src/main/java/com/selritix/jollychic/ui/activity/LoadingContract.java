/*
 * Contract between the loading screen and its presenter: the presenter starts the startup requests
 * and reports each result back through the View2 callbacks.
 */
package com.selritix.jollychic.ui.activity;

import com.selritix.jollychic.base.activity.BaseView;
import com.selritix.jollychic.base.activity.Presenter.PresenterMarker;
import com.selritix.jollychic.ui.other.func.model.HomeAdContainerModel;

interface LoadingContract {

	interface View2 extends BaseView.ViewMarker {

		void onServerPropertiesFinished();

		void showHomeAdvert(HomeAdContainerModel homeAdContainerModel);

		void onHomeAdFinished();

		void setToastMessage(String toastMessage);

	}

	interface Presenter extends PresenterMarker {

		void requestStartupData();

	}

}
