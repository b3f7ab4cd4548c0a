/*
 * Declares store and goods lookups for category, edition container, store goods, new goods and the
 * score-store module. Each takes the params class nested in its matching request or task type and
 * returns the same Repo of String result as the other services.
 */
package com.selritix.jollychic.api;

import com.selritix.jollychic.base.repo.Repo;
import com.selritix.jollychic.sale.store.request.EdtionContainerRequest;
import com.selritix.jollychic.sale.store.request.ScoreStoreRemoteTask;
import com.selritix.jollychic.sale.store.request.StoreCategoryRequest;
import com.selritix.jollychic.sale.store.request.StoreGoodsRequest;
import com.selritix.jollychic.sale.store.request.StoreNewGoodsRequest;

public interface GoodsService {
    Repo<com.android.volley.d.a.a_2<String>> getStoreCategory(StoreCategoryRequest.StoreCategoryParams paramsModel);

    Repo<com.android.volley.d.a.a_2<String>> getEdtionContainer(EdtionContainerRequest.EdtionContainerParams paramsModel);

    Repo<com.android.volley.d.a.a_2<String>> getStoreGoods(StoreGoodsRequest.StoreGoodsParams paramsModel);

    Repo<com.android.volley.d.a.a_2<String>> getStoreNewGoods(StoreNewGoodsRequest.StoreNewGoodsParams paramsModel);

    /**
     * Takes ScoreStoreRemoteTask.ModuleIdParam, which is nested in a task type rather than a
     * request type.
     */
    Repo<com.android.volley.d.a.a_2<String>> getScoreStoreModule(ScoreStoreRemoteTask.ModuleIdParam paramsModel);
}
