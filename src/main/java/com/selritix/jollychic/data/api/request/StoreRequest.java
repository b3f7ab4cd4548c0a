/*
 * Builds the store-page requests: store goods, store categories, edition containers, new goods and
 * module details. Every method copies fields from its parameter object into a form map with
 * toParamsMap and posts it to its UrlConstants endpoint through buildFormRequest. Only the store
 * goods request adds optional entries. Each params object must be non-null, because its getters
 * are called directly.
 */
package com.selritix.jollychic.data.api.request;

import android.support.annotation.NonNull;

import com.android.volley.d.a.a_2;
import com.selritix.jollychic.data.config.UrlConstants;
import com.selritix.jollychic.data.api.client.RequestBuilder;
import com.selritix.jollychic.data.api.client.request.base.BaseApiRequest;
import com.selritix.jollychic.data.api.GoodsRequestApi;
import com.selritix.jollychic.sale.store.request.EdtionContainerRequest.EdtionContainerParams;
import com.selritix.jollychic.sale.store.request.ScoreStoreRemoteTask.ModuleIdParam;
import com.selritix.jollychic.sale.store.request.StoreCategoryRequest.StoreCategoryParams;
import com.selritix.jollychic.sale.store.request.StoreGoodsRequest.StoreGoodsParams;
import com.selritix.jollychic.sale.store.request.StoreNewGoodsRequest.StoreNewGoodsParams;

import java.util.HashMap;

/**
 * store remote data
 */
public class StoreRequest extends BaseApiRequest implements GoodsRequestApi {

    public StoreRequest(@NonNull RequestBuilder requestBuilder) {
        super(requestBuilder);
    }

    @Override
    public a_2<String> createRequest(StoreGoodsParams params) {
        HashMap<String, Object> requestParams = toParamsMap(UrlConstants.STORE_GOODS,
                toStringArray("", "storeId", "pageNum"),
                toObjectArray(params.getOrderBy(), params.getStoreId(), params.getCategoryId()));
        // A page size of 0 is treated as unset, so the "sort" entry is left out instead of being
        // sent as 0.
        if (params.getPageSize() != 0) {
            requestParams.put("sort", params.getPageSize());
        }
        // A page of 0 falls back to 1, so sortType is always present; page 0 sends 1, while page 3
        // sends 3.
        requestParams.put("sortType", params.getPage() != 0 ? params.getPage() : 1);
        return buildFormRequest(UrlConstants.STORE_GOODS, requestParams);
    }

    @Override
    public a_2<String> createRequest(StoreCategoryParams params) {
        HashMap<String, Object> requestParams = toParamsMap(UrlConstants.STORE_CATEGORY,
                toStringArray("storeId"),
                toObjectArray(params.getCategoryId()));

        return buildFormRequest(UrlConstants.STORE_CATEGORY, requestParams);
    }

    @Override
    public a_2<String> createRequest(EdtionContainerParams params) {
        HashMap<String, Object> requestParams = toParamsMap(UrlConstants.EDTION_CONTAINER,
                toStringArray("storeId", "edtionId", "edtionVType"),
                toObjectArray(params.getRows(), params.getModuleId(), params.getColumns()));

        return buildFormRequest(UrlConstants.EDTION_CONTAINER, requestParams);
    }

    @Override
    public a_2<String> createRequest(StoreNewGoodsParams params) {
        HashMap<String, Object> requestParams = toParamsMap(UrlConstants.STORE_NEW_GOODS,
                toStringArray("storeId"),
                toObjectArray(params.getStoreId()));

        return buildFormRequest(UrlConstants.STORE_NEW_GOODS, requestParams);
    }

    /**
     * This overload also goes through buildFormRequest, sending only the module id.
     */
    @Override
    public a_2<String> buildRequest(ModuleIdParam param) {
        HashMap<String, Object> requestParams = toParamsMap(UrlConstants.MODULE_DETAIL,
                toStringArray("moduleId"),
                toObjectArray(param.getModuleId()));
        return buildFormRequest(UrlConstants.MODULE_DETAIL, requestParams);
    }

}
