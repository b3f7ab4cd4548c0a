/*
 * Supplies the country list to the view. It first reuses regions the view already holds and only
 * otherwise runs a task that fetches all regions through the account repository. Results arrive in
 * onResultOk, which hands the list to the view, or in onResultError, which only hides the loading
 * indicator. The regions field is shared by both paths and is what showRegionPage indexes when a
 * row is tapped.
 */
package com.selritix.jollychic.ui.account.address.country;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.selritix.android.libs.common.util.ListUtils;
import com.selritix.jollychic.address.request.RegionListAllTask;
import com.selritix.jollychic.api.AccountApi;
import com.selritix.jollychic.base.activity.BasePresenter;
import com.selritix.jollychic.base.activity.BaseView;
import com.selritix.jollychic.base.activity.Presenter;
import com.selritix.jollychic.base.base.entity.model.result.ResultOkModel;
import com.selritix.jollychic.base.base.entity.model.result.base.ResultErrorModel;
import com.selritix.jollychic.base.widget.CustomToast;
import com.selritix.jollychic.common.factory.RepositoryProvider;
import com.selritix.jollychic.ui.account.address.contract.RegionContract;
import com.selritix.jollychic.ui.account.address.region.model.AddressRegionListModel;
import com.selritix.jollychic.ui.account.address.region.model.RegionModel;
import com.selritix.jollychic.ui.base.dialog.BaseFragment;

import java.util.List;

class CountryPresenterImpl extends BasePresenter implements RegionContract.RegionPresenterContract {

	private List<RegionModel> regions;


	@Override
	public Presenter.PresenterMarker getSub() {
		return asPresenter();
	}


	CountryPresenterImpl(BaseView baseView) {
		super(baseView);
	}


	public RegionContract.RegionPresenterContract asPresenter() {
		return this;
	}


	//------------------------------------ UseCase callback Method--------------------------------
	@Override
	public boolean onResultOk(@NonNull ResultOkModel modelOK) {
		// Only results tagged 271 are handled; any other tag is ignored, and true is returned in
		// every case.
		switch (modelOK.getUseCaseTag()) {
			case 271:
				getView().hideLoading();

				AddressRegionListModel addressRegionEntity = (AddressRegionListModel) modelOK.getResult();
				// On a good server status the fetched list replaces the field and goes to the
				// view, which builds a fresh adapter from it; otherwise only the server message is
				// toasted.
				if(addressRegionEntity.isServerDataOk()){
					regions = addressRegionEntity.getRegionList();
					((RegionContract.RegionViewContract) getView().getSub()).setRegions(regions);
				}else{
					CustomToast.showToast(addressRegionEntity.getMessage());
				}
				break;
			default:
				break;
		}
		return true;
	}

	@Override
	public boolean onResultError(@NonNull ResultErrorModel resultError) {
		getView().hideLoading();
		return true;
	}

	@Override
	public void resetRegions(){
		// Skips the network when the view already holds a non-empty list.
		if(loadCachedRegions()){
			return;
		}

		AccountApi accountApi = RepositoryProvider.getAccountRepository();
		executeUseCase(new RegionListAllTask(createUseCaseBundle(), accountApi));
	}

	@Override
	public void showRegionPage(BaseFragment baseFragment, int position) {
		RegionModel regionModel = regions.get(position);
		if (regionModel == null) {
			return;
		}

		//放到一个bundle中，包括改动的信息
		Bundle bundle = new Bundle();
		bundle.putParcelable("key_sel_country", regionModel);
		// Hands the chosen region back to the previous page through popBackForResult with code
		// 2008.
		baseFragment.popBackForResult((short) 2008, bundle);
	}

	private boolean loadCachedRegions(){
		// Assigns the field even when the view's list is null or empty, so it keeps that value
		// until a fetch succeeds.
		regions = ((RegionContract.RegionViewContract) getView().getSub()).getRegions();
		if (ListUtils.isNotEmpty(regions)) {
			getView().hideLoading();
			((RegionContract.RegionViewContract) getView().getSub()).setRegions(regions);
			return true;
		}
		return false;
	}


}
