/*
 * Fetches a currency list through UploadApi.fetchUploadToken and maps it into a model without
 * storing anything. VolleyUseCase calls process to obtain the request repo. It then calls
 * parseDataBean to parse the reply into a CurrencyListBean via parseRemoteBean, and parseDataModel
 * to turn that bean into a CurrencyListModel with a new CurrencyListMapper.
 */
package com.selritix.jollychic.task.currency;

import android.support.annotation.NonNull;

import com.selritix.jollychic.base.repo.Repo;
import com.selritix.jollychic.base.usecase.core.UseCase;
import com.selritix.jollychic.base.usecase.core.UseCaseBundle;
import com.selritix.jollychic.base.usecase3.VolleyUseCase;
import com.selritix.jollychic.base.base.entity.bean.server.ResponseVolleyOkEntity;
import com.selritix.jollychic.data.entity.other.currency.CurrencyListBean;
import com.selritix.jollychic.api.UploadApi;
import com.selritix.jollychic.ui.other.currency.model.CurrencyListMapper;
import com.selritix.jollychic.ui.other.currency.model.CurrencyListModel;

public class CurrencyListTask extends VolleyUseCase {

    /**
     * Source of the request repo, assigned once in the constructor.
     */
    private UploadApi api;

    public CurrencyListTask(UseCaseBundle useCaseBundle, UploadApi api) {
        super(useCaseBundle);

        this.api = api;
    }

    @Override
    protected short getTag() {
        return 156;
    }

    @Override
    protected Object process(UseCase.Request2 request) {
        return createCurrencyRequest(request);
    }

    @Override
    protected Object parseDataBean(@NonNull ResponseVolleyOkEntity entity) {
        return parseResponse(entity);
    }

    @Override
    protected Object parseDataModel(@NonNull ResponseVolleyOkEntity entity, Object dataBean) {
        // dataBean is the CurrencyListBean returned by parseDataBean for the same response, so the
        // cast depends on that method's return type.
        return buildCurrencyModel(entity, (CurrencyListBean) dataBean);
    }

    protected Repo<com.android.volley.d.a.a_2<String>> createCurrencyRequest(UseCase.Request2 request) {
        return api.fetchUploadToken();
    }

    protected CurrencyListBean parseResponse(@NonNull ResponseVolleyOkEntity<String> response) {
        return parseRemoteBean(response, CurrencyListBean.class);
    }

    protected CurrencyListModel buildCurrencyModel(@NonNull ResponseVolleyOkEntity<String> response, CurrencyListBean currencyListBean) {
        return new CurrencyListMapper().transform(currencyListBean);
    }

}
