/*
 * Loads pickup points for a location id and then fills in each point's numeric coordinates.
 * process hands the whole PickupLocationParams to AccountApi.fetchPickupLocation, and
 * parseDataModel reads the response into a PickupLocationContainerModel. onDataParsed then walks
 * the result's data list and turns each point's latlng value into latitude and longitude fields
 * with AddressHelper.parseLatLng.
 */
package com.selritix.jollychic.address.request;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.android.volley.d.a.a_2;
import com.selritix.android.libs.common.util.ListUtils;
import com.selritix.jollychic.api.AccountApi;
import com.selritix.jollychic.base.base.entity.bean.server.ResponseVolleyOkEntity;
import com.selritix.jollychic.base.repo.Repo;
import com.selritix.jollychic.base.usecase.core.UseCase.Request2;
import com.selritix.jollychic.base.usecase.core.UseCaseBundle;
import com.selritix.jollychic.base.usecase3.VolleyUseCase;
import com.selritix.jollychic.ui.account.address.AddressHelper;
import com.selritix.jollychic.ui.account.address.pickup.model.PickupLocationContainerModel;
import com.selritix.jollychic.ui.account.address.pickup.model.PickupLocationModel;

/**
 * Загружает пункты самовывоза и заполняет их координаты
 */

public class PickupLocationRequest extends VolleyUseCase<
		PickupLocationRequest.PickupLocationParams,
		PickupLocationContainerModel,
		PickupLocationContainerModel>{


	private AccountApi api;

	public PickupLocationRequest(UseCaseBundle useCaseBundle,
			AccountApi api) {
		super(useCaseBundle);
		this.api = api;
	}

	@Override
	protected short getTag() {
		return 279;
	}

	@Override
	protected Repo<a_2<String>> process(PickupLocationParams params) {
		return api.fetchPickupLocation(params);
	}

	@Override
	protected PickupLocationContainerModel parseDataModel(
			@NonNull ResponseVolleyOkEntity<String> entity,
			PickupLocationContainerModel resultModel) {

		return parseRemoteModel(entity, PickupLocationContainerModel.class);
	}

	@Override
	protected void onDataParsed(@Nullable PickupLocationContainerModel remoteModel, @Nullable PickupLocationContainerModel resultModel) {
		// Nothing is filled in when there is no result model or when ListUtils.isNotEmpty rejects
		// its data list.
		if (resultModel == null
				|| !ListUtils.isNotEmpty(resultModel.getData())){
			return;
		}

		for (PickupLocationModel model: resultModel.getData()){
			// Points are updated in place inside the list held by resultModel; remoteModel is not
			// read.
			double[] latlng = AddressHelper.parseLatLng(model.getLatlng());
			// On an empty array the point is skipped and keeps its previous latitude and
			// longitude; any other array is read with index 0 as latitude and index 1 as
			// longitude.
			if (latlng.length == 0){
				continue;
			}

			model.setLatitude(latlng[0]);
			model.setLongitude(latlng[1]);
		}
	}

	public static final class PickupLocationParams implements Request2 {

		private int locationId;

		public PickupLocationParams(int locationId) {
			this.locationId = locationId;
		}

		public int getLocationId() {
			return locationId;
		}
	}
}
