/*
 * Loads the list of all bonuses in two stages. parseDataBean reads the raw response into an
 * AllBonusListBean through parseResponse, and parseDataModel converts that bean into an
 * AllBonusListModel with GetAllBonusListMapper. The request takes a plain Request2 with no fields,
 * and process makes the same AccountService call whatever request it receives.
 */
package com.selritix.jollychic.bonus.request;

import android.support.annotation.NonNull;

import com.android.volley.d.a.a_2;
import com.selritix.jollychic.api.AccountService;
import com.selritix.jollychic.base.base.entity.bean.server.ResponseVolleyOkEntity;
import com.selritix.jollychic.base.repo.Repo;
import com.selritix.jollychic.base.usecase.core.UseCase.Request2;
import com.selritix.jollychic.base.usecase.core.UseCaseBundle;
import com.selritix.jollychic.base.usecase3.VolleyUseCase;
import com.selritix.jollychic.data.entity.account.bonus.AllBonusListBean;
import com.selritix.jollychic.ui.account.bonus.model.AllBonusListModel;
import com.selritix.jollychic.ui.account.bonus.model.GetAllBonusListMapper;

/**
 * Загружает список всех бонусов
 */

public class BonusListRequest extends VolleyUseCase<Request2, AllBonusListBean, AllBonusListModel> {


	private AccountService api;

	public BonusListRequest(UseCaseBundle useCaseBundle, AccountService api) {
		super(useCaseBundle);
		this.api = api;
	}

	@Override
	protected AllBonusListBean parseDataBean(@NonNull ResponseVolleyOkEntity<String> entity) {
		// Goes through parseResponse, so overriding that one method changes how the bean is read.
		return parseResponse(entity);
	}

	@Override
	protected AllBonusListModel parseDataModel(@NonNull ResponseVolleyOkEntity<String> entity, AllBonusListBean dataBean) {
		// A new mapper is created for every response.
		GetAllBonusListMapper mapper = new GetAllBonusListMapper();
		return mapper.transform(dataBean);
	}

	protected AllBonusListBean parseResponse(@NonNull ResponseVolleyOkEntity<String> entity) {
		return parseRemoteBean(entity, AllBonusListBean.class);
	}

	@Override
	protected short getTag() {
		return 226;
	}

	@Override
	protected Repo<a_2<String>> process(Request2 request) {
		return api.getUserInfo();
	}
}
