/*
 * Declares activity, flash-sale, edition goods, store list and recommended goods calls, each
 * returning Repo<a_2<String>>. Only fetchActivityPage takes bare numbers; every other call except
 * fetchActivities takes one parameter object.
 */
package com.selritix.jollychic.api;

import com.android.volley.d.a.a_2;
import com.selritix.jollychic.base.repo.Repo;
import com.selritix.jollychic.a.a.e.edition.EditionGoodsRequest;
import com.selritix.jollychic.tetris.edition.EdtionRecommendGoodsListTask;
import com.selritix.jollychic.sale.store.request.TetrisStoreListRequest;
import com.selritix.jollychic.sale.store.request.StoreListContainerRequest;

/**
 * <p>带参数的API接口(For Model)</p>
 */
public interface ActivityApi {

    //查询活动入口信息
    Repo<a_2<String>> fetchActivities();

    //查询闪购活动信息
    Repo<a_2<String>> fetchActivityPage(int pageNum, int viewNum);

    /**
     * Request data travels in EditionGoodsRequest.EditionGoodsParams.
     */
    Repo<a_2<String>> fetchEditionGoods(EditionGoodsRequest.EditionGoodsParams pageParams);

    /**
     * StoreListContainerParams is nested in TetrisStoreListRequest, while fetchStoreList takes a
     * type from StoreListContainerRequest, so choose the class by method, not by name.
     */
    Repo<a_2<String>> fetchStoreListContainer(TetrisStoreListRequest.StoreListContainerParams pageParams);

    //获取溜达店列表数据
    Repo<a_2<String>> fetchStoreList(StoreListContainerRequest.StoreListParams pageParams);

    /**
     * Fetches the recommended goods list with EdtionRecommendGoodsListTask.RecommendGoodsParams.
     */
    Repo<a_2<String>> fetchRecommendGoodsList(EdtionRecommendGoodsListTask.RecommendGoodsParams pageParams);
}
