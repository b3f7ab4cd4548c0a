/*
 * Fetches one page of goods for a category through ReviewApi.fetchCategoryGoodsPaged and turns the
 * reply into a CategoryGoodsRemoteModel. The VolleyUseCase hooks are thin adapters. process casts
 * the generic request to CategoryGoodsPagedParams and hands it to fetch, which returns the api's
 * Repo of a_2<String>. parseDataBean parses the response into a CategoryGoodsRemoteBean, and
 * parseDataModel passes that bean through CategoryGoodsMapper. The work sits in the typed
 * protected methods, so a subclass can override fetch, parseResponse or toModel without repeating
 * the casts.
 */
package com.selritix.jollychic.a.a.e.category;

import android.support.annotation.NonNull;

import com.android.volley.d.a.a_2;
import com.selritix.jollychic.base.repo.Repo;
import com.selritix.jollychic.base.usecase.core.UseCase;
import com.selritix.jollychic.base.usecase.core.UseCaseBundle;
import com.selritix.jollychic.base.usecase3.VolleyUseCase;
import com.selritix.jollychic.base.base.entity.bean.server.ResponseVolleyOkEntity;
import com.selritix.jollychic.data.entity.sale.category.CategoryGoodsRemoteBean;
import com.selritix.jollychic.api.ReviewApi;
import com.selritix.jollychic.ui.sale.category.category.model.CategoryFilterModel;
import com.selritix.jollychic.ui.sale.category.category.model.CategoryGoodsMapper;
import com.selritix.jollychic.ui.sale.category.category.model.CategoryGoodsRemoteModel;

import java.util.Map;

/**
 * get goods list by category id
 */

public class CategoryGoodsPagedRequest extends VolleyUseCase {

    /**
     * Set once by the constructor and read by fetch; a null api shows up as a NullPointerException
     * when fetch runs, not at construction.
     */
    private ReviewApi api;

    public CategoryGoodsPagedRequest(UseCaseBundle bundle, ReviewApi api) {
        super(bundle);
        this.api = api;
    }

    @Override
    protected short getTag() {
        // Fixed tag handed to VolleyUseCase; no other request class under a.a.e returns the same
        // value.
        return 106;
    }

    @Override
    protected Object process(UseCase.Request2 requestValues) {
        // The cast needs a CategoryGoodsPagedParams; any other Request2 implementation throws
        // ClassCastException here.
        return fetch((CategoryGoodsPagedParams) requestValues);
    }

    @Override
    protected Object parseDataBean(@NonNull ResponseVolleyOkEntity response) {
        return parseResponse(response);
    }

    @Override
    protected Object parseDataModel(@NonNull ResponseVolleyOkEntity response, Object dataBean) {
        // dataBean must be a CategoryGoodsRemoteBean, like the one parseResponse returns, or the
        // cast throws ClassCastException.
        return toModel(response, (CategoryGoodsRemoteBean) dataBean);
    }

    protected Repo<a_2<String>> fetch(CategoryGoodsPagedParams requestValues) {
        return api.fetchCategoryGoodsPaged(requestValues);
    }

    protected CategoryGoodsRemoteBean parseResponse(@NonNull ResponseVolleyOkEntity<String> response) {
        return parseRemoteBean(response, CategoryGoodsRemoteBean.class);
    }

    protected CategoryGoodsRemoteModel toModel(@NonNull ResponseVolleyOkEntity<String> response, CategoryGoodsRemoteBean responseModel) {
        // A new mapper is built for each response rather than kept in a field; the response
        // argument is not read.
        return new CategoryGoodsMapper().transform(responseModel);
    }

    /**
     * categoryId, page and filterModel are fixed by the constructor. pageSize and filters can be
     * set afterwards; filters stays null until setFilters is called.
     */
    public final static class CategoryGoodsPagedParams implements UseCase.Request2 {

        private int categoryId;
        private int page;
        private int pageSize;
        private Map<String, String> filters;

        private CategoryFilterModel filterModel;

        public CategoryGoodsPagedParams(int categoryId, int page, CategoryFilterModel filterModel) {
            this.categoryId = categoryId;
            this.page = page;
            this.filterModel = filterModel;
        }

        public int getCategoryId() {
            return categoryId;
        }

        public int getPage() {
            return page;
        }

        public int getConstantSize() {
            // Returns 12 whatever page or pageSize hold, so it does not follow setPageSize; a
            // caller that wants the settable value must read getPageSize.
            return 12;
        }

        public int getPageSize() {
            return pageSize;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public Map<String, String> getFilters() {
            return filters;
        }

        public void setFilters(Map<String, String> filters) {
            this.filters = filters;
        }

        public CategoryFilterModel getFilterModel() {
            return filterModel;
        }
    }

}
