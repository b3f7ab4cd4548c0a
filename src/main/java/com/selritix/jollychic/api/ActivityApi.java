package com.selritix.jollychic.api;

import com.android.volley.d.a.a_2;
import com.selritix.jollychic.base.repo.Repo;
import com.selritix.jollychic.data.task.shop.edition.EditionGoodsTask;
import com.selritix.jollychic.data.task.shop.recommend.RecommendGoodsListTask;
import com.selritix.jollychic.data.task.shop.store.StoreListContainerTask;
import com.selritix.jollychic.data.task.shop.store.StoreListTask;

/**
 * <p>带参数的API接口(For Model)</p>
 */
public interface ActivityApi {

    //查询活动入口信息
    Repo<a_2<String>> fetchActivities();

    //查询闪购活动信息
    Repo<a_2<String>> fetchActivityPage(int pageNum, int viewNum);

    /**
     * The parameter type is spelled EDtionGoodsParams, and callers must use that exact name.
     */
    Repo<a_2<String>> fetchEditionGoods(EditionGoodsTask.EDtionGoodsParams pageParams);

    /**
     * Fetches the store list container with StoreListContainerParams. fetchStoreList is a separate
     * call.
     */
    Repo<a_2<String>> fetchStoreListContainer(StoreListContainerTask.StoreListContainerParams pageParams);

    //获取溜达店列表数据
    Repo<a_2<String>> fetchStoreList(StoreListTask.StoreListParams pageParams);

    /**
     * Fetches the recommended goods list with RecommendGoodsListTask.RecommendGoodsListParams.
     */
    Repo<a_2<String>> fetchRecommendGoodsList(RecommendGoodsListTask.RecommendGoodsListParams pageParams);
}
