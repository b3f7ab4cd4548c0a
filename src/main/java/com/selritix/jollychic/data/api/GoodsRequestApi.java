/*
 * Declares the store requests, keyed by StoreCategoryParams, EdtionContainerParams,
 * StoreGoodsParams, StoreNewGoodsParams and ModuleIdParam, each returning an a_2<String>.
 * ApiRegistry backs the interface with StoreRequest over the shared RequestBuilder, and
 * ApiAggregate exposes it.
 */
package com.selritix.jollychic.data.api;

import com.android.volley.d.a.a_2;
import com.selritix.jollychic.sale.store.request.StoreCategoryRequest.StoreCategoryParams;
import com.selritix.jollychic.sale.store.request.EdtionContainerRequest.EdtionContainerParams;
import com.selritix.jollychic.sale.store.request.StoreGoodsRequest.StoreGoodsParams;
import com.selritix.jollychic.sale.store.request.ScoreStoreRemoteTask.ModuleIdParam;
import com.selritix.jollychic.sale.store.request.StoreNewGoodsRequest.StoreNewGoodsParams;

public interface GoodsRequestApi {

    a_2<String> createRequest(StoreCategoryParams params);

    a_2<String> createRequest(EdtionContainerParams params);


    a_2<String> createRequest(StoreGoodsParams params);

    a_2<String> createRequest(StoreNewGoodsParams params);

    a_2<String> buildRequest(ModuleIdParam param);

}
