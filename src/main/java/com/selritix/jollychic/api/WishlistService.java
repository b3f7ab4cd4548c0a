/*
 * Declares wishlist calls to remove, annotate and collect goods by int id, by String key or by a
 * list of collect models, all returning the same Repo of String result.
 */
package com.selritix.jollychic.api;

import android.support.annotation.NonNull;

import com.selritix.jollychic.base.repo.Repo;
import com.selritix.jollychic.ui.account.wishlist.products.model.WishGoodsCollectParamModel;

import java.util.List;
import java.util.Map;

public interface WishlistService {
    Repo<com.android.volley.d.a.a_2<String>> removeWishGoods(int goodsId);

    Repo<com.android.volley.d.a.a_2<String>> updateWishGoodsNote(int goodsId, String wishNote);

    Repo<com.android.volley.d.a.a_2<String>> collectWishGoods(int goodsId, @NonNull Map<String, String> params);

    Repo<com.android.volley.d.a.a_2<String>> collectWishGoodsByKey(String key, @NonNull Map<String, String> params);

    Repo<com.android.volley.d.a.a_2<String>> collectWishGoodsList(List<WishGoodsCollectParamModel> paramsModel);
}
