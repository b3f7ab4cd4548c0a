/*
 * Fetches the free-shipping price for an integer amount and returns it as a
 * FreeShippingPriceModel. process forwards the whole FreeShippingPriceParams to
 * CartApi.fetchFreeShippingPrice, and parseDataModel parses the reply directly into the model,
 * which is also the bean type, ignoring its resultModel argument.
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
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.FreeShippingPriceModel;

/**
 * Loader, позволяющий получить цену бесплатной доставки.
 */

public class FreeShippingPriceRequest extends VolleyUseCase<FreeShippingPriceRequest.FreeShippingPriceParams, FreeShippingPriceModel, FreeShippingPriceModel> {


	private CartApi api;

	public FreeShippingPriceRequest(UseCaseBundle useCaseBundle, CartApi api) {
		super(useCaseBundle);
		this.api = api;
	}

	@Override
	protected short getTag() {
		return 283;
	}

	@Override
	protected Repo<a_2<String>> process(FreeShippingPriceParams params) {
		return api.fetchFreeShippingPrice(params);
	}

	@Override
	protected FreeShippingPriceModel parseDataModel(@NonNull ResponseVolleyOkEntity<String> entity, FreeShippingPriceModel resultModel) {
		return parseRemoteModel(entity, FreeShippingPriceModel.class);
	}

	public static final class FreeShippingPriceParams implements Request2 {

		private int amount;

		/**
		 * With this constructor amount stays 0, and there is no setter, so 0 is what getAmount
		 * returns.
		 */
		public FreeShippingPriceParams() {
		}

		public FreeShippingPriceParams(int amount) {
			this.amount = amount;
		}

		public int getAmount() {
			return amount;
		}
	}
}
