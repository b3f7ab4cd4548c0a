/*
 * Loads a goods list through ReviewApi.fetchNewArrivals and maps it to a GoodsNewInListModel.
 * process casts the request to NewArrivalGoodsParams for fetch. parseDataBean parses the response
 * into a GoodsNewInListBean, and parseDataModel runs that bean through GoodsNewInListMapper.
 * Unlike the category requests, its params take no category id, and all of their fields are fixed
 * by the constructor.
 */
package com.selritix.jollychic.a.a.e.category;

import android.support.annotation.NonNull;

import com.android.volley.d.a.a_2;
import com.selritix.jollychic.base.repo.Repo;
import com.selritix.jollychic.base.usecase.core.UseCase;
import com.selritix.jollychic.base.usecase.core.UseCaseBundle;
import com.selritix.jollychic.base.usecase3.VolleyUseCase;
import com.selritix.jollychic.base.base.entity.bean.server.ResponseVolleyOkEntity;
import com.selritix.jollychic.data.entity.sale.category.GoodsNewInListBean;
import com.selritix.jollychic.api.ReviewApi;
import com.selritix.jollychic.ui.sale.category.newarrival.model.GoodsNewInListMapper;
import com.selritix.jollychic.ui.sale.category.newarrival.model.GoodsNewInListModel;

import java.util.Map;

/**
 * new in goods list
 */

public class NewArrivalGoodsRequest extends VolleyUseCase {

    /**
     * Held from the constructor and used by fetch for the network call.
     */
    private ReviewApi api;

    public NewArrivalGoodsRequest(UseCaseBundle useCaseBundle, ReviewApi api) {
        super(useCaseBundle);
        this.api = api;
    }

    @Override
    protected short getTag() {
        // Tag reported to VolleyUseCase; unique among the request classes under a.a.e.
        return 105;
    }

    @Override
    protected Object process(UseCase.Request2 requestValues) {
        // Throws ClassCastException if the request is not a NewArrivalGoodsParams.
        return fetch((NewArrivalGoodsParams) requestValues);
    }

    @Override
    protected Object parseDataBean(@NonNull ResponseVolleyOkEntity response) {
        return parseResponse(response);
    }

    @Override
    protected Object parseDataModel(@NonNull ResponseVolleyOkEntity response, Object dataBean) {
        // dataBean must be the GoodsNewInListBean that parseResponse builds, or the cast fails.
        return toModel(response, (GoodsNewInListBean) dataBean);
    }

    protected Repo<a_2<String>> fetch(NewArrivalGoodsParams requestValues) {
        return api.fetchNewArrivals(requestValues);
    }

    protected GoodsNewInListBean parseResponse(@NonNull ResponseVolleyOkEntity<String> response) {
        return parseRemoteBean(response, GoodsNewInListBean.class);
    }

    protected GoodsNewInListModel toModel(@NonNull ResponseVolleyOkEntity<String> response, GoodsNewInListBean responseModel) {
        // A new GoodsNewInListMapper per call; the response itself is not consulted.
        return new GoodsNewInListMapper().transform(responseModel);
    }


    /**
     * Has no setters, so changing the page or sort order means building a new instance. The
     * filters map is stored by reference, so later edits the caller makes to that map are visible
     * through getFilters.
     */
    public final static class NewArrivalGoodsParams implements UseCase.Request2 {

        private int page;
        private int size;
        private int sortOrder;
        private Map<String, String> filters;

        /**
         * The argument order differs from the field order: sortOrder comes second and size third,
         * so new NewArrivalGoodsParams(1, 2, 20, f) gives page 1, sortOrder 2, size 20.
         */
        public NewArrivalGoodsParams(int page, int sortOrder, int size, Map<String, String> filters) {
            this.page = page;
            this.size = size;
            this.sortOrder = sortOrder;
            this.filters = filters;
        }

        public int getPage() {
            return page;
        }

        public int getSize() {
            return size;
        }

        public int getSortOrder() {
            return sortOrder;
        }

        public Map<String, String> getFilters() {
            return filters;
        }

    }
}
