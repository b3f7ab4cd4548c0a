/*
 * Serves ActivityApi by handing each call, with its argument unchanged, to one ApiAggregate method
 * and returning that method's a_2<String> result passed through Repo.of. No parsing, caching or
 * checking happens here, so the calls are independent and may come in any order.
 */
package com.selritix.jollychic.data.remote.impl;

import com.android.volley.d.a.a_2;
import com.selritix.jollychic.base.repo.Repo;
import com.selritix.jollychic.data.api.ApiAggregate;
import com.selritix.jollychic.a.a.e.edition.EditionGoodsRequest;
import com.selritix.jollychic.sale.store.request.StoreListContainerRequest;
import com.selritix.jollychic.sale.store.request.TetrisStoreListRequest;
import com.selritix.jollychic.tetris.edition.EdtionRecommendGoodsListTask;
import com.selritix.jollychic.api.ActivityApi;

public class ApiRemoteImpl implements ActivityApi {

    /**
     * Set once in the constructor and never null-checked, so a null aggregate shows up only as a
     * NullPointerException on the first call.
     */
    private ApiAggregate dataSource;

    public ApiRemoteImpl(ApiAggregate dataSource) {
        this.dataSource = dataSource;
    }

    /**
     * page and pageSize reach getHomeFloors exactly as given; zero or negative values are not
     * rejected at this layer.
     */
    @Override
    public Repo<a_2<String>> fetchActivityPage(int page, int pageSize) {
        return Repo.of(dataSource.getHomeFloors(page, pageSize));
    }

    @Override
    public Repo<a_2<String>> fetchActivities() {
        return Repo.of(dataSource.getHomeConfig());
    }

    @Override
    public Repo<a_2<String>> fetchRecommendGoodsList(EdtionRecommendGoodsListTask.RecommendGoodsParams param) {
        return Repo.of(dataSource.requestRecommendGoods(param));
    }

    @Override
    public Repo<a_2<String>> fetchEditionGoods(EditionGoodsRequest.EditionGoodsParams p) {
        return Repo.of(dataSource.requestEditionGoods(p));
    }

    @Override
    public Repo<a_2<String>> fetchStoreList(StoreListContainerRequest.StoreListParams p) {
        return Repo.of(dataSource.requestStoreList(p));
    }

    @Override
    public Repo<a_2<String>> fetchStoreListContainer(TetrisStoreListRequest.StoreListContainerParams p) {
        return Repo.of(dataSource.requestStoreListContainer(p));
    }
}
