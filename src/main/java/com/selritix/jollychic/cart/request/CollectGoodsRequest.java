/*
 * Sends four integer values for cart goods to CartApi.collectGoods and reads the reply into a
 * CollectGoodsModel. process forwards the whole CollectGoodsParams object, and parseDataModel
 * parses the response straight into the model, which is also the bean type.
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
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.CollectGoodsModel;

/**
 * Запрос сбора товаров корзины в коллекцию
 */

public class CollectGoodsRequest extends VolleyUseCase<CollectGoodsRequest.CollectGoodsParams, CollectGoodsModel, CollectGoodsModel>{


	private CartApi api;

	public CollectGoodsRequest(UseCaseBundle useCaseBundle, CartApi api) {
		super(useCaseBundle);
		this.api = api;
	}

	@Override
	protected short getTag() {
		return 289;
	}

	@Override
	protected Repo<a_2<String>> process(CollectGoodsParams params) {
		return api.collectGoods(params);
	}

	@Override
	protected CollectGoodsModel parseDataModel(@NonNull ResponseVolleyOkEntity<String> entity, CollectGoodsModel resultModel) {
		return parseRemoteModel(entity, CollectGoodsModel.class);
	}

	/**
	 * A mutable holder whose fields can be set all at once through the four-argument constructor,
	 * or one by one through setters after the no-argument constructor.
	 */
	public static final class CollectGoodsParams implements Request2 {
		private int second;
		private int first;
		private int third;
		private int fourth;

		/**
		 * Leaves all four fields at 0 until the setters are called.
		 */
		public CollectGoodsParams() {
		}

		/**
		 * The argument order is first, third, fourth, second, which differs from the field
		 * declaration order; for example new CollectGoodsParams(1, 2, 3, 4) gives first 1, third
		 * 2, fourth 3 and second 4.
		 */
		public CollectGoodsParams(int first, int third, int fourth, int second) {
			this.first = first;
			this.third = third;
			this.fourth = fourth;
			this.second = second;
		}

		public int getSecond() {
			return second;
		}

		public void setSecond(int second) {
			this.second = second;
		}

		public int getFirst() {
			return first;
		}

		public void setFirst(int first) {
			this.first = first;
		}

		public int getThird() {
			return third;
		}

		public void setThird(int third) {
			this.third = third;
		}

		public int getFourth() {
			return fourth;
		}

		public void setFourth(int fourth) {
			this.fourth = fourth;
		}
	}
}
