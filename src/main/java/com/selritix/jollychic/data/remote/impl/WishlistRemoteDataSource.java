/*
 * Implements WishlistService by handing each call's ids, keys, notes and parameter maps unchanged
 * to the shared ApiAggregate and wrapping the result with Repo.of; it holds no other state.
 */
package com.selritix.jollychic.data.remote.impl;

import android.support.annotation.NonNull;

import com.android.volley.d.a.a_2;
import com.selritix.jollychic.base.repo.Repo;
import com.selritix.jollychic.data.api.ApiAggregate;
import com.selritix.jollychic.api.WishlistService;
import com.selritix.jollychic.ui.account.wishlist.products.model.WishGoodsCollectParamModel;

import java.util.List;
import java.util.Map;

/**
 * <p>Description:</p>
 * 收藏夹--远程数据仓库
 */
public class WishlistRemoteDataSource implements WishlistService {

    private ApiAggregate remoteSource;

    public WishlistRemoteDataSource(ApiAggregate remoteSource) {
        this.remoteSource = remoteSource;
    }

    @Override
    public Repo<a_2<String>> collectWishGoods(int goodsId, @NonNull Map<String, String> params) {
        // params is marked @NonNull and passed on as is, with goodsId, to requestFlashSaleGoods;
        // the annotation is only a lint hint, so a null map would still reach the aggregate.
        return Repo.of(remoteSource.requestFlashSaleGoods(goodsId, params));
    }

    @Override
    public Repo<a_2<String>> collectWishGoodsByKey(String key, @NonNull Map<String, String> params) {
        return Repo.of(remoteSource.requestRecommendGoods(key, params));
    }

    @Override
    public Repo<a_2<String>> collectWishGoodsList(List<WishGoodsCollectParamModel> goodsIdList) {
        // The whole list of collect models goes to the aggregate in one call to collectWishGoods.
        return Repo.of(remoteSource.collectWishGoods(goodsIdList));
    }

    @Override
    public Repo<a_2<String>> removeWishGoods(int collectId) {
        return Repo.of(remoteSource.getWishlistById(collectId));
    }

    @Override
    public Repo<a_2<String>> updateWishGoodsNote(int collectId, String notes) {
        // The collect id and the note text are forwarded together to requestWishStoreOpt.
        return Repo.of(remoteSource.requestWishStoreOpt(collectId, notes));
    }

}
