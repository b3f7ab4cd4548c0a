/*
 * Fetches the currency list like CurrencyListTask and, once it is parsed, stores it through
 * ExchangeRateManager. The request, bean parsing and model mapping steps are the same. The added
 * onDataParsed hook receives the parsed bean and model and passes them to saveAndApplyCurrency.
 * That method writes the list only when it holds at least one entry.
 */
package com.selritix.jollychic.task.currency;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.selritix.android.libs.common.util.ListUtils;
import com.selritix.jollychic.base.repo.Repo;
import com.selritix.jollychic.base.usecase.core.UseCase;
import com.selritix.jollychic.base.usecase.core.UseCaseBundle;
import com.selritix.jollychic.base.usecase3.VolleyUseCase;
import com.selritix.jollychic.base.base.entity.bean.server.ResponseVolleyOkEntity;
import com.selritix.jollychic.base.manager.currency.ExchangeRateManager;
import com.selritix.jollychic.data.entity.other.currency.CurrencyListBean;
import com.selritix.jollychic.api.UploadApi;
import com.selritix.jollychic.ui.other.currency.model.CurrencyListMapper;
import com.selritix.jollychic.ui.other.currency.model.CurrencyListModel;

public class CurrencyRefreshTask extends VolleyUseCase {
    private UploadApi api;

    public CurrencyRefreshTask(UseCaseBundle useCaseBundle, UploadApi api) {
        super(useCaseBundle);
        this.api = api;
    }

    @Override
    protected short getTag() {
        return 157;
    }

    @Override
    protected Object process(UseCase.Request2 request) {
        return createRefreshRequest(request);
    }

    @Override
    protected Object parseDataBean(@NonNull ResponseVolleyOkEntity entity) {
        return parseResponse(entity);
    }

    @Override
    protected Object parseDataModel(@NonNull ResponseVolleyOkEntity entity, Object dataBean) {
        return buildCurrencyModel(entity, (CurrencyListBean) dataBean);
    }

    @Override
    protected void onDataParsed(@Nullable Object bean, @Nullable Object model) {
        // Both values are nullable at this point, and saveAndApplyCurrency reads only the model,
        // after a null check.
        saveAndApplyCurrency((CurrencyListBean) bean, (CurrencyListModel) model);
    }

    protected Repo<com.android.volley.d.a.a_2<String>> createRefreshRequest(UseCase.Request2 request) {
        return api.fetchUploadToken();
    }

    protected CurrencyListBean parseResponse(@NonNull ResponseVolleyOkEntity<String> response) {
        return parseRemoteBean(response, CurrencyListBean.class);
    }

    protected CurrencyListModel buildCurrencyModel(@NonNull ResponseVolleyOkEntity<String> response, CurrencyListBean currencyListBean) {
        return new CurrencyListMapper().transform(currencyListBean);
    }

    protected void saveAndApplyCurrency(@Nullable CurrencyListBean bean, @Nullable CurrencyListModel model) {
        // A null model or an empty currency list leaves the stored rates unchanged. Otherwise the
        // list is saved first and then passed to changeAndSaveCurrency, both times from the same
        // model.
        if (model != null && ListUtils.isNotEmpty(model.getCurrencyList())) {
            ExchangeRateManager.getInstance().saveExchangeRateList(model.getCurrencyList());
            ExchangeRateManager.getInstance().changeAndSaveCurrency(model.getCurrencyList());
        }
    }
}
