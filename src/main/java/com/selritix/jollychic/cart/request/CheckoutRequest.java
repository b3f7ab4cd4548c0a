/*
 * Submits the cart's checkout parameters and reads the reply into a CheckoutContainerModel.
 * process unwraps CheckoutParams and passes only its CartCheckoutParamModel to
 * CartApi.checkoutCart. The bean type is DefaultRemoteBean and parseDataBean is not overridden, so
 * parseDataModel ignores the bean it receives and parses the model straight from entity.
 */
package com.selritix.jollychic.cart.request;

import android.support.annotation.NonNull;

import com.android.volley.d.a.a_2;
import com.selritix.jollychic.api.CartApi;
import com.selritix.jollychic.base.base.entity.bean.DefaultRemoteBean;
import com.selritix.jollychic.base.base.entity.bean.server.ResponseVolleyOkEntity;
import com.selritix.jollychic.base.repo.Repo;
import com.selritix.jollychic.base.usecase.core.UseCase.Request2;
import com.selritix.jollychic.base.usecase.core.UseCaseBundle;
import com.selritix.jollychic.base.usecase3.VolleyUseCase;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.normal.CartCheckoutParamModel;
import com.selritix.jollychic.ui.account.checkout.model.CheckoutContainerModel;

/**
 * Загружает данные оформления заказа для корзины
 */

public class CheckoutRequest extends VolleyUseCase<CheckoutRequest.CheckoutParams, DefaultRemoteBean, CheckoutContainerModel> {


	private CartApi api;

	public CheckoutRequest(UseCaseBundle useCaseBundle, CartApi api) {
		super(useCaseBundle);
		this.api = api;
	}

	@Override
	protected short getTag() {
		return 293;
	}

	@Override
	protected Repo<a_2<String>> process(CheckoutParams request) {
		return api.checkoutCart(request.getParam());
	}

	@Override
	protected CheckoutContainerModel parseDataModel(@NonNull ResponseVolleyOkEntity<String> entity, DefaultRemoteBean defaultRemoteBean) {
		return parseRemoteModel(entity, CheckoutContainerModel.class);
	}


	/**
	 * Unlike the other params classes in these request classes, this one is not final, so it can
	 * be subclassed.
	 */
	public static class CheckoutParams implements Request2 {

		private CartCheckoutParamModel param;

		public CheckoutParams(CartCheckoutParamModel param) {
			this.param = param;
		}

		public CartCheckoutParamModel getParam() {
			return param;
		}
	}
}
