/*
 * Implements GoodsService by passing each store request's parameter object to the shared
 * ApiAggregate and wrapping the result with Repo.of. Four of the five methods use createRequest,
 * whose overload is picked by the parameter's static type; the score-store module request goes
 * through buildRequest instead.
 */
package com.selritix.jollychic.data.remote.impl;

import com.android.volley.d.a.a_2;
import com.selritix.jollychic.base.repo.Repo;
import com.selritix.jollychic.data.api.ApiAggregate;
import com.selritix.jollychic.api.GoodsService;
import com.selritix.jollychic.sale.store.request.StoreCategoryRequest.StoreCategoryParams;
import com.selritix.jollychic.sale.store.request.EdtionContainerRequest.EdtionContainerParams;
import com.selritix.jollychic.sale.store.request.StoreGoodsRequest.StoreGoodsParams;
import com.selritix.jollychic.sale.store.request.ScoreStoreRemoteTask.ModuleIdParam;
import com.selritix.jollychic.sale.store.request.StoreNewGoodsRequest.StoreNewGoodsParams;

/**
 * <p>Description:</p>
 * 商品数据远程仓库
 */
public class GoodsRemoteDataSource implements GoodsService {

    /**
     * Shared by every method and assigned once in the constructor; nothing here caches results or
     * replaces it.
     */
    private ApiAggregate remoteSource;

    public GoodsRemoteDataSource(ApiAggregate remoteSource) {
        this.remoteSource = remoteSource;
    }

    @Override
    public Repo<a_2<String>> getStoreGoods(StoreGoodsParams param) {
        return Repo.of(remoteSource.createRequest(param));
    }

    @Override
    public Repo<a_2<String>> getStoreCategory(StoreCategoryParams param) {
        return Repo.of(remoteSource.createRequest(param));
    }

    @Override
    public Repo<a_2<String>> getEdtionContainer(EdtionContainerParams param) {
        return Repo.of(remoteSource.createRequest(param));
    }

    @Override
    public Repo<a_2<String>> getStoreNewGoods(StoreNewGoodsParams param) {
        return Repo.of(remoteSource.createRequest(param));
    }

    @Override
    public Repo<a_2<String>> getScoreStoreModule(ModuleIdParam param) {
        // ModuleIdParam is the one parameter in this class sent through buildRequest rather than
        // createRequest.
        return Repo.of(remoteSource.buildRequest(param));
    }

}
