/*
 * Declares the home-page calls: floors for a channel and template type, edition goods, store
 * lists, edition recommendations and the home config. Each returns an a_2 typed with String.
 */
package com.selritix.jollychic.data.api;

import com.selritix.jollychic.a.a.e.edition.EditionGoodsRequest;
import com.selritix.jollychic.tetris.edition.EdtionRecommendGoodsListTask;
import com.selritix.jollychic.sale.store.request.StoreListContainerRequest;
import com.selritix.jollychic.sale.store.request.TetrisStoreListRequest;

public interface HomeApi {

    com.android.volley.d.a.a_2<String> getHomeFloors(int channelId,
                                                     int templateType);

    com.android.volley.d.a.a_2<String> requestEditionGoods(EditionGoodsRequest.EditionGoodsParams params);

    /**
     * requestStoreListContainer takes params nested in TetrisStoreListRequest, while
     * requestStoreList takes params nested in StoreListContainerRequest, so the class names do not
     * follow the method names.
     */
    com.android.volley.d.a.a_2<String> requestStoreListContainer(TetrisStoreListRequest.StoreListContainerParams params);

    com.android.volley.d.a.a_2<String> requestStoreList(StoreListContainerRequest.StoreListParams params);

    com.android.volley.d.a.a_2<String> requestRecommendGoods(EdtionRecommendGoodsListTask.RecommendGoodsParams params);

    com.android.volley.d.a.a_2<String> getHomeConfig();

}
