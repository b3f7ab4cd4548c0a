/*
 * Fetches recommended goods for the cart from a single string parameter and returns them as a
 * CartRecommendGoodsModel. process passes the whole CartRecommendParams to
 * ReviewApi.fetchCartRecommend. parseDataBean reads the reply into a CartRecommendGoodsBean
 * through parseResponse, and parseDataModel converts that bean with a new
 * CartRecommendGoodsMapper. Unlike the other cart requests, this one depends on ReviewApi rather
 * than CartApi.
 */
package com.selritix.jollychic.cart.request;

import android.support.annotation.NonNull;

import com.android.volley.d.a.a_2;
import com.selritix.jollychic.api.ReviewApi;
import com.selritix.jollychic.base.base.entity.bean.server.ResponseVolleyOkEntity;
import com.selritix.jollychic.base.repo.Repo;
import com.selritix.jollychic.base.usecase.core.UseCase.Request2;
import com.selritix.jollychic.base.usecase.core.UseCaseBundle;
import com.selritix.jollychic.base.usecase3.VolleyUseCase;
import com.selritix.jollychic.data.entity.account.cart.CartRecommendGoodsBean;
import com.selritix.jollychic.ui.account.cart.shoppingbag.mapper.CartRecommendGoodsMapper;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.CartRecommendGoodsModel;

/**
 * Loader, позволяющий получить рекомендуемые товары
 */

public class CartRecommendGoodsRequest extends VolleyUseCase<CartRecommendGoodsRequest.CartRecommendParams, CartRecommendGoodsBean, CartRecommendGoodsModel> {


	private ReviewApi api;

	public CartRecommendGoodsRequest(UseCaseBundle useCaseBundle, ReviewApi api) {
		super(useCaseBundle);
		this.api = api;
	}

	@Override
	protected short getTag() {
		return 285;
	}

	@Override
	protected CartRecommendGoodsBean parseDataBean(@NonNull ResponseVolleyOkEntity<String> entity) {
		return parseResponse(entity);
	}

	@Override
	protected CartRecommendGoodsModel parseDataModel(@NonNull ResponseVolleyOkEntity<String> entity, CartRecommendGoodsBean dataBean) {
		// The mapper output is cast, so it must be a CartRecommendGoodsModel or a
		// ClassCastException is thrown.
		return (CartRecommendGoodsModel) new CartRecommendGoodsMapper().transform(dataBean);
	}

	@Override
	protected Repo<a_2<String>> process(CartRecommendParams request) {
		return api.fetchCartRecommend(request);
	}

	protected CartRecommendGoodsBean parseResponse(@NonNull ResponseVolleyOkEntity<String> entity) {
		return parseRemoteBean(entity, CartRecommendGoodsBean.class);
	}

	public static final class CartRecommendParams implements Request2 {

		private String param;

		/**
		 * The string is stored unchanged, and nothing here checks it for null or empty.
		 */
		public CartRecommendParams(String param) {
			this.param = param;
		}

		public String getParam() {
			return param;
		}
	}
}
