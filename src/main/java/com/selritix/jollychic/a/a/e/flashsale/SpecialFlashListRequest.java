/*
 * Fetches a list through ProductApi.fetchSpecialFlash for one tab id and returns a
 * SpecialFlashListModel without a mapper. process casts the request to SpecialFlashListParams for
 * fetch. parseDataBean already yields the model, through parseRemoteModel rather than
 * parseRemoteBean. parseDataModel casts that object back to the model type and returns it through
 * toModel.
 */
package com.selritix.jollychic.a.a.e.flashsale;

import android.support.annotation.NonNull;

import com.android.volley.d.a.a_2;
import com.selritix.jollychic.base.repo.Repo;
import com.selritix.jollychic.base.usecase.core.UseCase;
import com.selritix.jollychic.base.usecase.core.UseCaseBundle;
import com.selritix.jollychic.base.usecase3.VolleyUseCase;
import com.selritix.jollychic.base.base.entity.bean.server.ResponseVolleyOkEntity;
import com.selritix.jollychic.api.ProductApi;
import com.selritix.jollychic.ui.sale.flashsale.model.SpecialFlashListModel;

/**
 * special flash sale goods list
 */

public class SpecialFlashListRequest extends VolleyUseCase {

    /**
     * Set by the constructor and used by fetch.
     */
    private ProductApi api;

    public SpecialFlashListRequest(UseCaseBundle useCaseBundle, ProductApi api) {
        super(useCaseBundle);
        this.api = api;
    }

    @Override
    protected short getTag() {
        // Fixed tag; none of the other request classes under a.a.e returns 113.
        return 113;
    }

    @Override
    protected Object process(UseCase.Request2 requestValues) {
        // Any Request2 other than SpecialFlashListParams throws ClassCastException here.
        return fetch((SpecialFlashListParams) requestValues);
    }

    @Override
    protected Object parseDataBean(@NonNull ResponseVolleyOkEntity response) {
        return parseResponse(response);
    }

    @Override
    protected Object parseDataModel(@NonNull ResponseVolleyOkEntity response, Object dataBean) {
        // Because parseResponse produces a model rather than a bean, dataBean must already be a
        // SpecialFlashListModel; a bean type here would throw ClassCastException.
        return toModel(response, (SpecialFlashListModel) dataBean);
    }

    protected Repo<a_2<String>> fetch(SpecialFlashListParams requestValues) {
        return api.fetchSpecialFlash(requestValues);
    }

    // the response is parsed straight into the model, so no mapping step is needed
    protected SpecialFlashListModel parseResponse(@NonNull ResponseVolleyOkEntity<String> response) {
        return parseRemoteModel(response, SpecialFlashListModel.class);
    }

    protected SpecialFlashListModel toModel(@NonNull ResponseVolleyOkEntity<String> response, SpecialFlashListModel responseModel) {
        // Returns the same instance parseResponse built, with no copy or conversion; the response
        // argument is ignored.
        return responseModel;
    }

    public static final class SpecialFlashListParams implements UseCase.Request2 {

        /**
         * Package-private and not final: the constructor sets it, but code in the same package can
         * still overwrite it, and there is no setter.
         */
        int tabId;

        public SpecialFlashListParams(int tabId) {
            this.tabId = tabId;
        }

        public int getTabId() {
            return tabId;
        }
    }
}
