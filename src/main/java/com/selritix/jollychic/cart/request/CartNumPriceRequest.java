/*
 * Fetches the current cart and turns the reply into a CartNumPriceModel of item counts and prices.
 * parseDataBean reads a CartNumPriceBean through parseResponse, and parseDataModel receives that
 * bean and converts it with CartNumPriceMapper. process ignores its Request2 and makes the same
 * CartApi.fetchCart call each time.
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
import com.selritix.jollychic.data.entity.account.cart.CartNumPriceBean;
import com.selritix.jollychic.ui.account.cart.shoppingbag.mapper.CartNumPriceMapper;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.CartNumPriceModel;

/**
 * Контроллер для отправки запроса на сервер для
 * получения цен и количества товаров
 */

public class CartNumPriceRequest extends VolleyUseCase<Request2, CartNumPriceBean, CartNumPriceModel> {


	private CartApi api;

	public CartNumPriceRequest(UseCaseBundle useCaseBundle, CartApi api) {
		super(useCaseBundle);
		this.api = api;
	}

	@Override
	protected short getTag() {
		return 288;
	}

	@Override
	protected Repo<a_2<String>> process(Request2 request) {
		return api.fetchCart();
	}

	@Override
	protected CartNumPriceBean parseDataBean(@NonNull ResponseVolleyOkEntity<String> entity) {
		return parseResponse(entity);
	}

	@Override
	protected CartNumPriceModel parseDataModel(@NonNull ResponseVolleyOkEntity<String> entity, CartNumPriceBean dataBean) {
		// The result of transform is cast to CartNumPriceModel, so a mapper that returned any
		// other type would throw ClassCastException here.
		return (CartNumPriceModel) new CartNumPriceMapper().transform(dataBean);
	}

	protected CartNumPriceBean parseResponse(@NonNull ResponseVolleyOkEntity<String> entity) {
		return parseRemoteBean(entity, CartNumPriceBean.class);
	}
}
