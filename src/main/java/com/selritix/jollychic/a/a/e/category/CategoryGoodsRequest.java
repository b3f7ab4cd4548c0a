/*
 * Fetches goods for a category through ReviewApi.fetchCategoryGoods and maps the reply to a
 * CategoryGoodsRemoteModel. process casts the generic request to CategoryGoodsParams and passes it
 * to fetch, which returns the Repo the VolleyUseCase base works with. parseDataBean turns the
 * response into a CategoryGoodsRemoteBean, and parseDataModel hands that bean to
 * CategoryGoodsMapper. It follows the same steps as CategoryGoodsPagedRequest. The differences are
 * the api method, the tag and a params type that carries a settable string sort order.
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

public class CategoryGoodsRequest extends VolleyUseCase {

    /**
     * Supplied by the constructor and used by fetch; it is not checked for null before fetch
     * dereferences it.
     */
    private ReviewApi api;

    public CategoryGoodsRequest(UseCaseBundle bundle, ReviewApi api) {
        super(bundle);
        this.api = api;
    }

    @Override
    protected short getTag() {
        // Fixed tag for this use case, distinct from the tags the other request classes under
        // a.a.e return.
        return 107;
    }

    @Override
    protected Object process(UseCase.Request2 requestValues) {
        // Passing any Request2 that is not a CategoryGoodsParams throws ClassCastException here.
        return fetch((CategoryGoodsParams) requestValues);
    }

    @Override
    protected Object parseDataBean(@NonNull ResponseVolleyOkEntity response) {
        return parseResponse(response);
    }

    @Override
    protected Object parseDataModel(@NonNull ResponseVolleyOkEntity response, Object dataBean) {
        // dataBean is cast to CategoryGoodsRemoteBean, so it must be the type parseResponse
        // produces.
        return toModel(response, (CategoryGoodsRemoteBean) dataBean);
    }

    protected Repo<a_2<String>> fetch(CategoryGoodsParams requestValues) {
        return api.fetchCategoryGoods(requestValues);
    }

    protected CategoryGoodsRemoteBean parseResponse(@NonNull ResponseVolleyOkEntity<String> response) {
        return parseRemoteBean(response, CategoryGoodsRemoteBean.class);
    }

    protected CategoryGoodsRemoteModel toModel(@NonNull ResponseVolleyOkEntity<String> response, CategoryGoodsRemoteBean responseModel) {
        // The same mapper class as the paged request, so both requests produce the same model
        // type; the response argument is ignored.
        return new CategoryGoodsMapper().transform(responseModel);
    }

    /**
     * categoryId, page and filterModel are fixed at construction. sortOrder and filters hold null
     * until their setters run, so code reading getSortOrder or getFilters must allow for null.
     */
    public final static class CategoryGoodsParams implements UseCase.Request2 {

        private int categoryId;
        private int page;
        private int pageSize;
        private CategoryFilterModel filterModel;
        private String sortOrder;
        private Map<String, String> filters;

        public CategoryGoodsParams(int categoryId, int page, CategoryFilterModel filterModel) {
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
            // Returns 12 regardless of the params' state; it is independent of the pageSize field.
            return 12;
        }

        public String getSortOrder() {
            return sortOrder;
        }

        public void setSortOrder(String sortOrder) {
            // sortOrder is a String here, whereas NewArrivalGoodsParams keeps its sort order as an
            // int.
            this.sortOrder = sortOrder;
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

        public int getPageSize() {
            return pageSize;
        }
    }

}
