/*
 * Loads the list of phone area codes and hands it to the page. onAreaCodeLoad starts an
 * AreaCodeRequest through the base presenter, and the response comes back through onResultOk,
 * which handles only tag 300 results. If the server flags a failure, its message is shown instead
 * of the list.
 */
package com.selritix.jollychic.ui.account.login.area;

import android.support.annotation.NonNull;

import com.selritix.jollychic.base.base.entity.model.result.ResultOkModel;
import com.selritix.jollychic.base.base.entity.model.result.base.ResultErrorModel;
import com.selritix.jollychic.base.activity.BasePresenter;
import com.selritix.jollychic.base.activity.BaseView;
import com.selritix.jollychic.base.activity.Presenter;
import com.selritix.jollychic.common.factory.RepositoryProvider;
import com.selritix.jollychic.api.account.AreaCodeRequest;
import com.selritix.jollychic.api.AccountService;
import com.selritix.jollychic.ui.account.profile.myinfo.model.AllAreaCodeModel;

public class AreaCodePresenter extends BasePresenter implements AreaCodeContract.AreaCodeView {


	public AreaCodePresenter(BaseView view) {
		super(view);
	}


	@Override
	public Presenter.PresenterMarker getSub() {
		return asPresenter();
	}

	public AreaCodeContract.AreaCodeView asPresenter() {
		return this;
	}


	@Override
	public boolean onResultOk(@NonNull ResultOkModel okResult) {
		getView().hideLoading();
		// Loading is hidden before the tag is checked, so any result ends the indicator. Returning
		// false for other tags leaves them to other handlers.
		switch (okResult.getUseCaseTag()) {
			case 300:
				handleAreaCodeResult(okResult);
				return true;
			default:
				return false;
		}
	}

	private void handleAreaCodeResult(ResultOkModel okResult) {
		// The cast assumes a tag 300 result carries an AllAreaCodeModel, and the view's sub must
		// be an AreaCodeListView.
		AllAreaCodeModel allAreaCodeModel = (AllAreaCodeModel) okResult.getResult();
		if (allAreaCodeModel.isServerDataOk()) {
			((AreaCodeContract.AreaCodeListView) getView().getSub()).onAreaCodesLoaded(allAreaCodeModel);
		} else {
			getView().showErrorMsg(allAreaCodeModel.getMessage());
		}
	}


	@Override
	public boolean onResultError(@NonNull ResultErrorModel errorResult) {
		// Every error is reported as consumed, and only the loading indicator is hidden here.
		getView().hideLoading();
		return true;
	}

	@Override
	public void onAreaCodeLoad() {
		AccountService addressRepository = RepositoryProvider.getAddressRepository();
		executeUseCase(new AreaCodeRequest(createUseCaseBundle(), addressRepository),
				new AreaCodeRequest.AreaCodeParams(1));
	}


}
