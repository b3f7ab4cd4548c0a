package com.selritix.jollychic.data.remote.impl;

import com.android.volley.d.a.a_2;
import com.selritix.jollychic.base.repo.Repo;
import com.selritix.jollychic.data.api.ApiAggregate;
import com.selritix.jollychic.api.GoodsService;
import com.selritix.jollychic.sale.store.request.StoreCategoryParams;
import com.selritix.jollychic.sale.store.request.EdtionContainerParams;
import com.selritix.jollychic.sale.store.request.StoreGoodsParams;
import com.selritix.jollychic.sale.store.request.ModuleIdParam;
import com.selritix.jollychic.sale.store.request.StoreNewGoodsParams;

/**
 * <p>Description:</p>
 * 商品数据远程仓库
 */
public class GoodsRemoteDataSource implements GoodsService {

    /**
     * All goods requests go through this one source, which is assigned in the constructor without
     * a null check.
     */
    private ApiAggregate remoteSource;

    public GoodsRemoteDataSource(ApiAggregate remoteSource) {
        this.remoteSource = remoteSource;
    }

    /**
     * Every method here only wraps the source's result in Repo.of, so each parameter object is
     * passed through unchanged and any validation lives elsewhere.
     */
    @Override
    public Repo<a_2<String>> requestStoreGoods(StoreGoodsParams param) {
        return Repo.of(remoteSource.requestStoreGoods(param));
    }

    @Override
    public Repo<a_2<String>> requestStoreCategory(StoreCategoryParams param) {
        return Repo.of(remoteSource.requestStoreCategory(param));
    }

    @Override
    public Repo<a_2<String>> requestEdtionContainer(EdtionContainerParams param) {
        return Repo.of(remoteSource.requestEdtionContainer(param));
    }

    @Override
    public Repo<a_2<String>> requestStoreNewGoods(StoreNewGoodsParams param) {
        return Repo.of(remoteSource.requestStoreNewGoods(param));
    }

    @Override
    public Repo<a_2<String>> requestModuleId(ModuleIdParam param) {
        return Repo.of(remoteSource.requestModuleId(param));
    }

}
