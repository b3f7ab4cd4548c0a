/*
 * Implements ProductApi as thin forwarding to a shared ApiAggregate: each method makes one
 * aggregate call with its arguments untouched and wraps the return value with Repo.of.
 */
package com.selritix.jollychic.data.remote.impl;

import android.support.annotation.NonNull;

import com.android.volley.d.a.a_2;
import com.selritix.jollychic.base.repo.Repo;
import com.selritix.jollychic.data.api.ApiAggregate;
import com.selritix.jollychic.api.ProductApi;
import com.selritix.jollychic.a.a.e.flashsale.DefaultServerRequest;
import com.selritix.jollychic.a.a.e.flashsale.FlashSaleGoodsRequest;
import com.selritix.jollychic.a.a.e.flashsale.SpecialFlashListRequest;

import java.util.Map;

/**
 * config api query normal-normal管理实现
 */
public class ConfigRemoteImpl implements ProductApi {

    private ApiAggregate dataSource;

    public ConfigRemoteImpl(ApiAggregate dataSource){
        super();

        this.dataSource = dataSource;
    }

    @Override
    public Repo<a_2<String>> fetchProductDetail(int productId, @NonNull Map<String, String> params) {
        // @NonNull on params is an annotation for tools only and is not checked at runtime, so a
        // null map still reaches searchPage.
        return Repo.of(dataSource.searchPage(productId, params));
    }

    @Override
    public Repo<a_2<String>> fetchProductImages(FlashSaleGoodsRequest.FlashSaleGoodsParams params) {
        return Repo.of(dataSource.requestFlashSaleGoods(params));
    }

    @Override
    public Repo<a_2<String>> fetchProducts() {
        // No arguments are taken or passed, so the result depends only on the aggregate.
        return Repo.of(dataSource.getSearchHistory());
    }

    @Override
    public Repo<a_2<String>> fetchProductStock(DefaultServerRequest.DefaultServerParams params){
        // The flash-sale goods, default-server and special-flash requests each use their own
        // parameter type, so a params object built for one cannot be passed to another.
        return Repo.of(dataSource.requestDefaultServer(params));
    }

    @Override
    public Repo<a_2<String>> fetchSpecialFlash(SpecialFlashListRequest.SpecialFlashListParams params){
        return Repo.of(dataSource.requestSpecialFlashList(params));
    }
}
