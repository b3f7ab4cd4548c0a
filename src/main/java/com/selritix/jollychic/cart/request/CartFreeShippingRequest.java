/*
 * Fetches free-shipping data for the cart from two integer inputs and returns it as a
 * CartFreeShippingModel. process forwards the whole FreeShippingParams to
 * CartApi.fetchFreeShipping, and parseDataModel parses the reply straight into the model type,
 * which also serves as the bean type.
 */
package com.selritix.jollychic.cart.request;

import android.support.annotation.NonNull;

import com.android.volley.d.a.a_2;
import com.selritix.jollychic.api.CartApi;
import com.selritix.jollychic.base.base.entity.bean.server.ResponseVolleyOkEntity;
import com.selritix.jollychic.base.repo.Repo;
import com.selritix.jollychic.base.usecase.core.UseCase.Request2;
import com.selritix.jollychic.base.usecase.core.UseCaseBundle;
import com.selritix.jollychic.base.usecase3.VolleyUseCase;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.CartFreeShippingModel;

/**
 * Загружает данные о бесплатной доставке для корзины
 */

public class CartFreeShippingRequest extends VolleyUseCase<CartFreeShippingRequest.FreeShippingParams, CartFreeShippingModel, CartFreeShippingModel> {


	private CartApi api;

	public CartFreeShippingRequest(UseCaseBundle useCaseBundle, CartApi api) {
		super(useCaseBundle);
		this.api = api;
	}

	@Override
	protected short getTag() {
		return 286;
	}

	@Override
	protected Repo<a_2<String>> process(FreeShippingParams params) {
		return api.fetchFreeShipping(params);
	}

	@Override
	protected CartFreeShippingModel parseDataModel(@NonNull ResponseVolleyOkEntity<String> entity, CartFreeShippingModel resultModel) {
		// The resultModel argument is ignored; a fresh model is parsed from entity.
		return parseRemoteModel(entity, CartFreeShippingModel.class);
	}

	public static final class FreeShippingParams implements Request2{

		private int firstValue;
		private int secondValue;

		/**
		 * The values are kept in the order given and read back by getFirstValue and
		 * getSecondValue; there is no no-argument constructor, so both values must be supplied.
		 */
		public FreeShippingParams(int firstValue, int secondValue) {
			this.firstValue = firstValue;
			this.secondValue = secondValue;
		}

		public int getFirstValue() {
			return firstValue;
		}

		public int getSecondValue() {
			return secondValue;
		}
	}
}
