/*
 * Sends a list of coupon ids for the cart and reads the reply into a CartCouponListModel. process
 * passes the whole CartCouponParams object to CartApi.applyCartVoucher, and parseDataModel parses
 * the response directly into the model.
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
import com.selritix.jollychic.ui.account.cart.coupon.model.CartCouponListModel;

import java.util.List;

/**
 * Загружает список купонов корзины по идентификаторам
 */

public class CartCouponRequest extends VolleyUseCase<CartCouponRequest.CartCouponParams, CartCouponListModel, CartCouponListModel> {


	private CartApi api;

	public CartCouponRequest(UseCaseBundle useCaseBundle, CartApi api) {
		super(useCaseBundle);
		this.api = api;
	}

	@Override
	protected short getTag() {
		return 284;
	}

	@Override
	protected Repo<a_2<String>> process(CartCouponParams params) {
		return api.applyCartVoucher(params);
	}

	@Override
	protected CartCouponListModel parseDataModel(@NonNull ResponseVolleyOkEntity<String> entity, CartCouponListModel resultModel) {
		// The bean and model types are the same, so no mapper step is needed and the resultModel
		// argument is ignored.
		return parseRemoteModel(entity, CartCouponListModel.class);
	}

	public static final class CartCouponParams implements Request2 {

		/**
		 * The list is stored as given and not copied, so later changes the caller makes to it show
		 * through getIds.
		 */
		private List<Integer> ids;

		public CartCouponParams(List<Integer> ids) {
			this.ids = ids;
		}

		public List<Integer> getIds() {
			return ids;
		}
	}
}
