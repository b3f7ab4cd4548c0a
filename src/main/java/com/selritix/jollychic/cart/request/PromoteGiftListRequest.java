/*
 * Fetches the gift list of a promotion and returns it as a PromoteGiftListModel. process unwraps
 * PromoteGiftListParams and passes its GetPromoteGiftListParamModel to CartApi.fetchPromoteGifts.
 * parseDataBean reads the reply into a PromoteGiftListBean through parseResponse, and
 * parseDataModel maps that bean with a new PromoteGiftListMapper.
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
import com.selritix.jollychic.data.entity.account.cart.PromoteGiftListBean;
import com.selritix.jollychic.ui.account.cart.shoppingbag.mapper.PromoteGiftListMapper;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.PromoteGiftListModel;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.normal.GetPromoteGiftListParamModel;

/**
 * Загрузчик списка подарков по промо-акции
 */

public class PromoteGiftListRequest extends VolleyUseCase<PromoteGiftListRequest.PromoteGiftListParams, PromoteGiftListBean, PromoteGiftListModel> {


	private CartApi api;

	public PromoteGiftListRequest(UseCaseBundle useCaseBundle, CartApi api) {
		super(useCaseBundle);
		this.api = api;
	}

	@Override
	protected short getTag() {
		return 292;
	}

	@Override
	protected Repo<a_2<String>> process(PromoteGiftListParams params) {
		return api.fetchPromoteGifts(params.getParam());
	}

	@Override
	protected PromoteGiftListBean parseDataBean(@NonNull ResponseVolleyOkEntity<String> entity) {
		return parseResponse(entity);
	}

	@Override
	protected PromoteGiftListModel parseDataModel(@NonNull ResponseVolleyOkEntity<String> entity, PromoteGiftListBean dataBean) {
		// The mapper result is cast, so it must be a PromoteGiftListModel or a ClassCastException
		// is thrown.
		return (PromoteGiftListModel) new PromoteGiftListMapper().transform(dataBean);
	}

	protected PromoteGiftListBean parseResponse(@NonNull ResponseVolleyOkEntity<String> entity) {
		// Overriding this method changes how parseDataBean reads the bean.
		return parseRemoteBean(entity, PromoteGiftListBean.class);
	}

	public static final class PromoteGiftListParams implements Request2 {

		private GetPromoteGiftListParamModel param;

		/**
		 * The param model is kept by reference and not copied; getParam returns that same object.
		 */
		public PromoteGiftListParams(GetPromoteGiftListParamModel param) {
			this.param = param;
		}

		public GetPromoteGiftListParamModel getParam() {
			return param;
		}
	}
}
