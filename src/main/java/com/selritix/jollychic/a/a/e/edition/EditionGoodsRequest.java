/*
 * Fetches goods through ActivityApi.fetchEditionGoods and maps the reply to an
 * EditionGoodsRemoteModel. process casts the generic request to EditionGoodsParams and passes it
 * to fetch. parseDataBean parses the response into an EditionGoodsRemoteBean, and parseDataModel
 * converts that bean with EditionGoodsRemoteMapper. It is the one request here that goes through
 * ActivityApi rather than ReviewApi or ProductApi.
 */
package com.selritix.jollychic.a.a.e.edition;

import android.support.annotation.NonNull;

import com.android.volley.d.a.a_2;
import com.selritix.jollychic.base.repo.Repo;
import com.selritix.jollychic.base.usecase.core.UseCase;
import com.selritix.jollychic.base.usecase.core.UseCaseBundle;
import com.selritix.jollychic.base.usecase3.VolleyUseCase;
import com.selritix.jollychic.base.base.entity.bean.server.ResponseVolleyOkEntity;
import com.selritix.jollychic.data.entity.sale.edition.EditionGoodsRemoteBean;
import com.selritix.jollychic.api.ActivityApi;
import com.selritix.jollychic.ui.sale.edition.model.EditionGoodsRemoteMapper;
import com.selritix.jollychic.ui.sale.edition.model.EditionGoodsRemoteModel;

import java.util.Map;

/**
 * gets data of edition goods
 */

public class EditionGoodsRequest extends VolleyUseCase {

    /**
     * An ActivityApi, unlike the ReviewApi and ProductApi the other requests hold; set once by the
     * constructor.
     */
    private ActivityApi api;

    public EditionGoodsRequest(UseCaseBundle useCaseBundle, ActivityApi api) {
        super(useCaseBundle);
        this.api = api;
    }

    @Override
    protected short getTag() {
        // Fixed tag; none of the other request classes under a.a.e returns 101.
        return 101;
    }

    @Override
    protected Object process(UseCase.Request2 requestValues) {
        // Any Request2 other than EditionGoodsParams, including a subclass-free foreign type,
        // throws ClassCastException here.
        return fetch((EditionGoodsParams) requestValues);
    }

    @Override
    protected Object parseDataBean(@NonNull ResponseVolleyOkEntity response) {
        return parseResponse(response);
    }

    @Override
    protected Object parseDataModel(@NonNull ResponseVolleyOkEntity response, Object dataBean) {
        // Requires the EditionGoodsRemoteBean produced by parseResponse; other types fail the
        // cast.
        return toModel(response, (EditionGoodsRemoteBean) dataBean);
    }

    protected Repo<a_2<String>> fetch(EditionGoodsParams requestValues) {
        return api.fetchEditionGoods(requestValues);
    }

    protected EditionGoodsRemoteBean parseResponse(@NonNull ResponseVolleyOkEntity<String> response) {
        return parseRemoteBean(response, EditionGoodsRemoteBean.class);
    }

    protected EditionGoodsRemoteModel toModel(@NonNull ResponseVolleyOkEntity<String> response, EditionGoodsRemoteBean responseModel) {
        // Mapping builds a new EditionGoodsRemoteMapper each time and ignores the response
        // argument.
        return new EditionGoodsRemoteMapper().transform(responseModel);
    }

    /**
     * Unlike the category params, this class is not final, so it can be subclassed. page, size and
     * categoryId are fixed by the constructor, while sortOrder and filters stay null until their
     * setters are called.
     */
    public static class EditionGoodsParams implements UseCase.Request2 {

        private String sortOrder;
        private Map<String, String> filters;

        private int page;
        private int size;
        private int categoryId;

        /**
         * Arguments are page, size, categoryId in that order, so new EditionGoodsParams(2, 20, 7)
         * gives page 2, size 20, categoryId 7.
         */
        public EditionGoodsParams(int page, int size, int categoryId) {
            this.page = page;
            this.size = size;
            this.categoryId = categoryId;
        }

        public String getSortOrder() {
            return sortOrder;
        }

        public void setSortOrder(String sortOrder) {
            this.sortOrder = sortOrder;
        }

        public int getPage() {
            return page;
        }

        public int getSize() {
            return size;
        }

        public Map<String, String> getFilters() {
            return filters;
        }

        public void setFilters(Map<String, String> filters) {
            this.filters = filters;
        }

        public int getCategoryId() {
            return categoryId;
        }

    }
}
