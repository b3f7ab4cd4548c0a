/*
 * Sends DefaultServerParams through ProductApi.fetchProductStock and turns the reply into a
 * DefaultRemoteModel. process casts the generic request to DefaultServerParams for fetch.
 * parseDataBean parses the response into a DefaultRemoteBean, and parseDataModel converts that
 * bean with DefaultServerMapper. The bean and model types come from the shared base entity
 * packages rather than a sale-specific one.
 */
package com.selritix.jollychic.a.a.e.flashsale;

import android.support.annotation.NonNull;

import com.android.volley.d.a.a_2;
import com.selritix.jollychic.base.repo.Repo;
import com.selritix.jollychic.base.usecase.core.UseCase;
import com.selritix.jollychic.base.usecase.core.UseCaseBundle;
import com.selritix.jollychic.base.usecase3.VolleyUseCase;
import com.selritix.jollychic.base.base.entity.bean.DefaultRemoteBean;
import com.selritix.jollychic.base.base.entity.bean.server.ResponseVolleyOkEntity;
import com.selritix.jollychic.base.base.entity.model.DefaultRemoteModel;
import com.selritix.jollychic.api.ProductApi;
import com.selritix.jollychic.ui.other.func.model.mapper.server.DefaultServerMapper;

/**
 * loads a default server response and maps it to {@link DefaultRemoteModel}
 */

public class DefaultServerRequest extends VolleyUseCase {

    /**
     * ProductApi supplied at construction; fetch calls it on every request.
     */
    private ProductApi api;

    public DefaultServerRequest(UseCaseBundle useCaseBundle, ProductApi api) {
        super(useCaseBundle);
        this.api = api;
    }

    @Override
    protected short getTag() {
        // Fixed tag; no other request class under a.a.e returns 115.
        return 115;
    }

    @Override
    protected Object process(UseCase.Request2 requestValues) {
        // The cast fails with ClassCastException unless the request is a DefaultServerParams.
        return fetch((DefaultServerParams) requestValues);
    }

    @Override
    protected Object parseDataBean(@NonNull ResponseVolleyOkEntity response) {
        return parseResponse(response);
    }

    @Override
    protected Object parseDataModel(@NonNull ResponseVolleyOkEntity response, Object dataBean) {
        // dataBean must be a DefaultRemoteBean, as parseResponse returns.
        return toModel(response, (DefaultRemoteBean) dataBean);
    }

    protected Repo<a_2<String>> fetch(DefaultServerParams requestValues) {
        // The params are forwarded unchanged to fetchProductStock.
        return api.fetchProductStock(requestValues);
    }

    protected DefaultRemoteBean parseResponse(@NonNull ResponseVolleyOkEntity<String> response) {
        return parseRemoteBean(response, DefaultRemoteBean.class);
    }

    protected DefaultRemoteModel toModel(@NonNull ResponseVolleyOkEntity<String> response, DefaultRemoteBean responseModel) {
        // A fresh DefaultServerMapper per call; the response parameter is unused by the mapping.
        return new DefaultServerMapper().transform(responseModel);
    }

    /**
     * Immutable apart from subclassing, since the class is not final: page, size and categoryId
     * are fixed by the constructor and have no setters.
     */
    public static class DefaultServerParams implements UseCase.Request2 {

        private int page;
        private int size;
        private int categoryId;

        /**
         * Argument order is page, size, categoryId; new DefaultServerParams(1, 30, 4) gives page
         * 1, size 30, categoryId 4.
         */
        public DefaultServerParams(int page, int size, int categoryId) {
            this.page = page;
            this.size = size;
            this.categoryId = categoryId;
        }

        public int getPage() {
            return page;
        }

        public int getSize() {
            return size;
        }

        public int getCategoryId() {
            return categoryId;
        }
    }
}
