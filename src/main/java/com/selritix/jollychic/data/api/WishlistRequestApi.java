/*
 * Declares the wishlist requests, each returning an a_2<String>: store options, recommended and
 * flash-sale goods, collecting goods and fetching a wishlist by id. WishlistRequest implements
 * them over the shared RequestBuilder, and ApiAggregate exposes them.
 */
package com.selritix.jollychic.data.api;

import android.support.annotation.NonNull;

import com.android.volley.d.a.a_2;
import com.selritix.jollychic.ui.account.wishlist.products.model.WishGoodsCollectParamModel;

import java.util.List;
import java.util.Map;

/**
 * 心愿单模块接口
 */
public interface WishlistRequestApi {

    a_2<String> requestWishStoreOpt(int type, String categoryId);

    a_2<String> requestRecommendGoods(String typeIds, @NonNull Map<String, String> paramsMap);

    /**
     * 收藏心愿单商品
     * @param paramModelList 商品收藏参数列表
     */
    a_2<String> collectWishGoods(List<WishGoodsCollectParamModel> paramModelList);

    a_2<String> requestFlashSaleGoods(int type, @NonNull Map<String, String> paramsMap);

    a_2<String> getWishlistById(int id);
}
