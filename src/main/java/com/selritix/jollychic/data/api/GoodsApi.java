/*
 * Declares the goods calls: paged and filtered goods lists, cart recommendations, review
 * submission, promotions, related recommendations, special offers, SKU and home ad containers,
 * category and similar goods, and lookups by id or code. Each returns an a_2 typed with String.
 * Most request methods take a params object nested in a request or task class, while the get
 * methods take page numbers, ids and string maps directly.
 */
package com.selritix.jollychic.data.api;

import android.support.annotation.NonNull;

import com.selritix.jollychic.cart.request.CartRecommendGoodsRequest;
import com.selritix.jollychic.review.DefaultReviewTask;
import com.selritix.jollychic.a.a.e.category.CategoryGoodsPagedRequest;
import com.selritix.jollychic.a.a.e.category.CategoryGoodsRequest;
import com.selritix.jollychic.sale.similar.request.SimilarGoodsRequest;
import com.selritix.jollychic.topsale.request.SpecialGoodsListTask;
import com.selritix.jollychic.domain.usecase.review.DefaultServerRequest;
import com.selritix.jollychic.network.request.PromoteGoodsListRequest;
import com.selritix.jollychic.request.list.RelRecommendGoodsRequest;
import com.selritix.jollychic.request.list.SpecialOfferListRequest;
import com.selritix.jollychic.request.sku.SkuContainerRequest;
import com.selritix.jollychic.request.misc.HomeAdContainerRequest;

import java.util.Map;

public interface GoodsApi {

    com.android.volley.d.a.a_2<String> getGoodsPage(int page,
                                                    int size,
                                                    int categoryId,
                                                    @NonNull Map<String, String> filters);

    com.android.volley.d.a.a_2<String> requestCartRecommend(CartRecommendGoodsRequest.CartRecommendParams param);

    com.android.volley.d.a.a_2<String> submitReview(@NonNull DefaultReviewTask.ReviewSubmitParams params);

    com.android.volley.d.a.a_2<String> requestPromoteGoodsList(PromoteGoodsListRequest.PromoteGoodsListParams params);

    /**
     * This DefaultServerRequest is the one imported from the review use-case package, not the
     * same-named class that SearchApi imports from its flashsale package.
     */
    com.android.volley.d.a.a_2<String> requestGoodsList(DefaultServerRequest.DefaultServerParams params);

    com.android.volley.d.a.a_2<String> requestRelRecommendGoods(@NonNull RelRecommendGoodsRequest.RelRecommendGoodsParams params);

    com.android.volley.d.a.a_2<String> requestSpecialOfferList(@NonNull SpecialOfferListRequest.SpecialOfferListParams params);

    com.android.volley.d.a.a_2<String> requestSkuContainer(SkuContainerRequest.SkuContainerParams params);

    com.android.volley.d.a.a_2<String> requestHomeAdContainer(@NonNull HomeAdContainerRequest.HomeAdContainerParams params);

    com.android.volley.d.a.a_2<String> requestCategoryGoods(CategoryGoodsRequest.CategoryGoodsParams params);

    com.android.volley.d.a.a_2<String> requestCategoryGoodsPaged(CategoryGoodsPagedRequest.CategoryGoodsPagedParams params);

    com.android.volley.d.a.a_2<String> requestSimilarGoods(SimilarGoodsRequest.SimilarGoodsParams param);

    com.android.volley.d.a.a_2<String> requestSpecialGoodsList(@NonNull SpecialGoodsListTask.SpecialGoodsParams params);

    /**
     * Takes the id as a String, while getGoodsDetail below takes an int id.
     */
    com.android.volley.d.a.a_2<String> getGoodsByCode(String id);

    /**
     * Has the same argument shape as getGoodsPage: page, size, an int id and a non-null map of
     * string parameters.
     */
    com.android.volley.d.a.a_2<String> getGoodsListPage(int page,
                                                        int size,
                                                        int id,
                                                        @NonNull Map <String, String> params);

    /**
     * Takes the same int id and non-null map as getGoodsListPage, but no page or size.
     */
    com.android.volley.d.a.a_2<String> getGoodsCount(int id,
                                                     @NonNull Map <String, String> params);

    com.android.volley.d.a.a_2<String> getGoodsDetail(int id);

}
