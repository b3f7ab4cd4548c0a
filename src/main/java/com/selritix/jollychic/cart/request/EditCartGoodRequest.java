/*
 * Sends an edit for one cart item and returns the result as an EditGoodFromCartModel. process
 * unwraps EditCartGoodParams and passes only its AddOrEditCartRequestParams to
 * CartApi.editCartItem. The reply is read in two steps: parseDataBean parses an
 * EditGoodFromCartBean through parseResponse, and parseDataModel converts that bean with a newly
 * created EditGoodFromCartMapper.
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
import com.selritix.jollychic.data.entity.account.cart.EditGoodFromCartBean;
import com.selritix.jollychic.ui.account.cart.shoppingbag.mapper.EditGoodFromCartMapper;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.EditGoodFromCartModel;
import com.selritix.jollychic.ui.goods.sku.model.AddOrEditCartRequestParams;

/**
 * Изменяет товар в корзине
 */

public class EditCartGoodRequest extends VolleyUseCase<EditCartGoodRequest.EditCartGoodParams, EditGoodFromCartBean, EditGoodFromCartModel> {


	private CartApi api;

	public EditCartGoodRequest(UseCaseBundle useCaseBundle, CartApi api) {
		super(useCaseBundle);
		this.api = api;
	}

	@Override
	protected EditGoodFromCartBean parseDataBean(@NonNull ResponseVolleyOkEntity<String> entity) {
		return parseResponse(entity);
	}

	@Override
	protected EditGoodFromCartModel parseDataModel(@NonNull ResponseVolleyOkEntity<String> entity, EditGoodFromCartBean dataBean) {
		// The mapper output is cast, so anything other than an EditGoodFromCartModel would raise
		// ClassCastException.
		return (EditGoodFromCartModel) new EditGoodFromCartMapper().transform(dataBean);
	}

	protected EditGoodFromCartBean parseResponse(@NonNull ResponseVolleyOkEntity<String> entity) {
		// parseDataBean goes through this method, so a subclass that overrides it changes how the
		// bean is read.
		return parseRemoteBean(entity, EditGoodFromCartBean.class);
	}

	@Override
	protected short getTag() {
		return 287;
	}

	@Override
	protected Repo<a_2<String>> process(EditCartGoodParams request) {
		return api.editCartItem(request.getParam());
	}

	public static final class EditCartGoodParams implements Request2{

		private AddOrEditCartRequestParams param;

		public EditCartGoodParams(AddOrEditCartRequestParams param) {
			this.param = param;
		}

		public AddOrEditCartRequestParams getParam() {
			return param;
		}
	}
}
