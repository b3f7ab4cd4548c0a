/*
 * Fetches one saved address by its numeric id and returns it as an AddOrEditAddressModel. The
 * caller wraps the id in AddressIdParams, process passes it to AccountApi.fetchAddressById, and
 * parseDataModel reads the raw response straight into the model, so the bean and model types are
 * the same.
 */
package com.selritix.jollychic.address.request;

import android.support.annotation.NonNull;

import com.android.volley.d.a.a_2;
import com.selritix.jollychic.api.AccountApi;
import com.selritix.jollychic.base.base.entity.bean.server.ResponseVolleyOkEntity;
import com.selritix.jollychic.base.repo.Repo;
import com.selritix.jollychic.base.usecase.core.UseCase.Request2;
import com.selritix.jollychic.base.usecase.core.UseCaseBundle;
import com.selritix.jollychic.base.usecase3.VolleyUseCase;
import com.selritix.jollychic.ui.account.address.add.model.AddOrEditAddressModel;

/**
 * Загружает данные адреса по его идентификатору
 */

public class AddressEditRequest extends VolleyUseCase<AddressEditRequest.AddressIdParams, AddOrEditAddressModel, AddOrEditAddressModel> {


	private AccountApi api;

	public AddressEditRequest(UseCaseBundle useCaseBundle,
			AccountApi api) {
		super(useCaseBundle);
		this.api = api;
	}

	@Override
	protected short getTag() {
		// Fixed tag for this use case, distinct from the tags returned by the other address, bonus
		// and cart request classes.
		return 280;
	}

	@Override
	protected Repo<a_2<String>> process(AddressIdParams params) {
		// Reads the private addressId directly, which Java allows because AddressIdParams is
		// nested in this class; the params class has no getter.
		return api.fetchAddressById(params.addressId);
	}

	@Override
	protected AddOrEditAddressModel parseDataModel(@NonNull ResponseVolleyOkEntity<String> entity, AddOrEditAddressModel resultModel) {
		return parseRemoteModel(entity, AddOrEditAddressModel.class);
	}

	public static final class AddressIdParams implements Request2 {

		private int addressId;

		public AddressIdParams(int addressId) {
			this.addressId = addressId;
		}
	}
}
