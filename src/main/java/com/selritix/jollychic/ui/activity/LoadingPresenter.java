/*
 * Presenter for the loading screen. It starts two requests together, server properties and the
 * launch advert, and dispatches their results by use case tag, 155 and 138, to the View2
 * callbacks. The view, not the presenter, decides when both answers are in.
 */
package com.selritix.jollychic.ui.activity;

import android.support.annotation.NonNull;

import com.android.volley.f.VolleyErrorHelper;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.entity.model.result.ResultOkModel;
import com.selritix.jollychic.base.base.entity.model.result.base.ResultErrorModel;
import com.selritix.jollychic.base.activity.BasePresenter;
import com.selritix.jollychic.base.activity.BaseView;
import com.selritix.jollychic.base.activity.Presenter;
import com.selritix.jollychic.base.app.prefs.UserPreferences;
import com.selritix.jollychic.base.manager.ga.ToolsGA;
import com.selritix.jollychic.common.factory.RepositoryProvider;
import com.selritix.jollychic.api.ReviewApi;
import com.selritix.jollychic.api.UploadApi;
import com.selritix.jollychic.request.misc.HomeAdContainerRequest;
import com.selritix.jollychic.remote.task.ServerPropertiesTask;
import com.selritix.jollychic.ui.other.config.ServerConfigManager;
import com.selritix.jollychic.ui.other.func.model.HomeAdContainerModel;
import com.selritix.jollychic.ui.other.func.model.config.ServerPropertiesModel;

class LoadingPresenter extends BasePresenter implements LoadingContract.Presenter {

	LoadingPresenter(BaseView view) {
		super(view);
	}

	public LoadingContract.Presenter asPresenter() {
		return this;
	}

	@Override
	public Presenter.PresenterMarker getSub() {
		return asPresenter();
	}

	@Override
	public boolean onResultOk(@NonNull ResultOkModel resultOkModel) {
		// Tag 155 always reaches onServerPropertiesFinished, with a server-down toast message set
		// first when the data is not ok. Tag 138 reaches the view only when the advert data is ok;
		// otherwise no callback runs and the view's 3-second advert wait decides.
		switch (resultOkModel.getUseCaseTag()) {
			case 155:
				ServerPropertiesModel dataModel = (ServerPropertiesModel) resultOkModel.getResult();
				if (!handleServerProperties(dataModel)) {
					((LoadingContract.View2) getView().getSub()).setToastMessage(getApplicationCtx().getString(R.string.general_server_down));
				}
				((LoadingContract.View2) getView().getSub()).onServerPropertiesFinished();
				break;
			case 138:
				HomeAdContainerModel data = (HomeAdContainerModel) resultOkModel.getResult();
				if (data.isServerDataOk()){
					((LoadingContract.View2) getView().getSub()).showHomeAdvert(data);
				}
				break;
			default:
				break;
		}
		// Returns true for every tag, including tags not listed.
		return true;
	}

	@Override
	public boolean onResultError(@NonNull ResultErrorModel resultErrorModel) {
		// Every error is reported to ToolsGA before it is dispatched by tag.
		ToolsGA.sendCaughtException(ActivityLoading.TAG + ":" + VolleyErrorHelper.getMessage(resultErrorModel.getError(), getActivityCtx()));
		switch (resultErrorModel.getUseCaseTag()) {
			// A failed server properties request still opens the view's data gate, without setting
			// a toast message.
			case 155:
				((LoadingContract.View2) getView().getSub()).onServerPropertiesFinished();
				break;
			case 138:
				((LoadingContract.View2) getView().getSub()).onHomeAdFinished();
				break;
			default:
				break;
		}
		return true;
	}

	@Override
	public void requestStartupData() {
		// Both requests start back to back, so their results can arrive in either order; the
		// view's readiness flags handle both orders.
		requestServerProperties();
		requestExposureRecord();
	}

	/**
	 * Handles the loaded Server Properties.
	 *
	 * @return True, if the server data is ok, false, if not
	 */
	private boolean handleServerProperties(ServerPropertiesModel dataModel) {
		// ServerConfigManager is notified only when the data is ok.
		boolean isSuccessfully = dataModel.isServerDataOk();
		if (isSuccessfully) {
			ServerConfigManager.getInstance().onServerPropertiesLoaded();
		}
		return isSuccessfully;
	}

	private void requestServerProperties() {
		UploadApi propertiesRepository = RepositoryProvider.getLanguageRepository();
		ServerPropertiesTask.ServerPropertiesParams params =
				new ServerPropertiesTask.ServerPropertiesParams(UserPreferences.getInstance().isHandled());
		executeUseCase(new ServerPropertiesTask(createUseCaseBundle(), propertiesRepository), params);
	}

	/**
	 * Requests the launch advert
	 */
	private void requestExposureRecord(){
		ReviewApi homeAdRepository = RepositoryProvider.getCartRepository();

		HomeAdContainerRequest.HomeAdContainerParams params =
				new HomeAdContainerRequest.HomeAdContainerParams.HomeAdContainerParamsBuilder(4)
						.withExtras(createExposureMap())
						.build();

		executeUseCase(new HomeAdContainerRequest(createUseCaseBundle(), homeAdRepository), params);
	}

}
