/*
 * Implements ReviewApi by forwarding every call to a shared ApiAggregate and wrapping its return
 * value with Repo.of. Most methods hand over their parameter object whole. fetchRecommendGoods and
 * fetchNewArrivals instead unpack theirs into separate positional arguments, so those two depend
 * on the getter values and on argument order. Other calls cover review paging and submission, SKU
 * and home-ad containers, promoted, special, related, similar and category goods, and cart
 * recommendations. The aggregate set in the constructor is the only state.
 */
package com.selritix.jollychic.data.remote.impl;

import android.support.annotation.NonNull;

import com.android.volley.d.a.a_2;
import com.selritix.jollychic.base.repo.Repo;
import com.selritix.jollychic.data.api.ApiAggregate;
import com.selritix.jollychic.api.ReviewApi;
import com.selritix.jollychic.domain.usecase.review.DefaultServerRequest;
import com.selritix.jollychic.review.DefaultReviewTask;
import com.selritix.jollychic.a.a.e.category.CategoryGoodsPagedRequest;
import com.selritix.jollychic.a.a.e.category.CategoryGoodsRequest;
import com.selritix.jollychic.a.a.e.category.NewArrivalGoodsRequest;
import com.selritix.jollychic.sale.similar.request.SimilarGoodsRequest;
import com.selritix.jollychic.topsale.request.SpecialGoodsListTask;
import com.selritix.jollychic.cart.request.CartRecommendGoodsRequest;
import com.selritix.jollychic.domain.usecase.review.RecommendGoodsListRequest;
import com.selritix.jollychic.network.request.PromoteGoodsListRequest;
import com.selritix.jollychic.request.list.RelRecommendGoodsRequest;
import com.selritix.jollychic.request.list.SpecialOfferListRequest;
import com.selritix.jollychic.request.sku.SkuContainerRequest;
import com.selritix.jollychic.request.misc.HomeAdContainerRequest;

import java.util.Map;

/**
 * api查询远程数据实现-GoodsRemoteImpl
 */
public class GoodsRemoteImpl implements ReviewApi {

    /**
     * Assigned once in the constructor; no method checks it for null.
     */
    private ApiAggregate dataSource;

    public GoodsRemoteImpl(ApiAggregate dataSource){
        super();

        this.dataSource = dataSource;
    }

    @Override
    public Repo<a_2<String>> fetchReviewsFiltered(int productId, @NonNull Map<String, String> params) {
        // productId and the map go to getGoodsCount unchanged, and @NonNull is not enforced at
        // runtime.
        return Repo.of(dataSource.getGoodsCount(productId, params));
    }

    @Override
    public Repo<a_2<String>> searchReviews(String params) {
        return Repo.of(dataSource.getGoodsByCode(params));
    }

    @Override
    public Repo<a_2<String>> fetchRecommendGoods(RecommendGoodsListRequest.RecommendGoodsListParams params) {
        // Unpacks params into page, page size, category id and filters, in that order. A null
        // params throws NullPointerException before the aggregate is reached. Because the values
        // are passed by position, this order must match getGoodsPage's parameter list.
        return Repo.of(dataSource.getGoodsPage(params.getPage(), params.getPageSize(), params.getCategoryId(), params.getFilters()));
    }

    @Override
    public Repo<a_2<String>> fetchSkuContainer(SkuContainerRequest.SkuContainerParams params) {
        return Repo.of(dataSource.requestSkuContainer(params));
    }

    @Override
    public Repo<a_2<String>> fetchNewArrivals(NewArrivalGoodsRequest.NewArrivalGoodsParams params) {
        // The order differs from fetchRecommendGoods: sort order comes second and size third.
        // Copying one call's argument list into the other would misplace values.
        return Repo.of(dataSource.getGoodsListPage(params.getPage(), params.getSortOrder(), params.getSize(), params.getFilters()));
    }

    @Override
    public Repo<a_2<String>> fetchHomeAds(@NonNull HomeAdContainerRequest.HomeAdContainerParams params) {
        return Repo.of(dataSource.requestHomeAdContainer(params));
    }

    @Override
    public Repo<a_2<String>> fetchReviewsPage(int page) {
        // The single int is forwarded as is, so whether pages count from zero or one is whatever
        // getGoodsDetail expects.
        return Repo.of(dataSource.getGoodsDetail(page));
    }

    @Override
    public Repo<a_2<String>> submitReview(@NonNull DefaultReviewTask.ReviewSubmitParams params) {
        // Here the aggregate method has the same name as this one; @NonNull is a tool hint only
        // and does not stop a null.
        return Repo.of(dataSource.submitReview(params));
    }

    @Override
    public Repo<a_2<String>> fetchPromoteGoods(PromoteGoodsListRequest.PromoteGoodsListParams params) {
        return Repo.of(dataSource.requestPromoteGoodsList(params));
    }

    @Override
    public Repo<a_2<String>> fetchSpecialGoods(SpecialGoodsListTask.SpecialGoodsParams params) {
        return Repo.of(dataSource.requestSpecialGoodsList(params));
    }

    @Override
    public Repo<a_2<String>> fetchRelRecommend(RelRecommendGoodsRequest.RelRecommendGoodsParams params) {
        return Repo.of(dataSource.requestRelRecommendGoods(params));
    }

    @Override
    public Repo<a_2<String>> fetchSpecialOffers(SpecialOfferListRequest.SpecialOfferListParams params) {
        return Repo.of(dataSource.requestSpecialOfferList(params));
    }

    @Override
    public Repo<a_2<String>> fetchCategoryGoodsPaged(CategoryGoodsPagedRequest.CategoryGoodsPagedParams  params) {
        // Paged and unpaged category goods use different parameter types and different aggregate
        // methods, so they are not interchangeable.
        return Repo.of(dataSource.requestCategoryGoodsPaged(params));
    }

    @Override
    public Repo<a_2<String>> fetchCategoryGoods(CategoryGoodsRequest.CategoryGoodsParams params) {
        return Repo.of(dataSource.requestCategoryGoods(params));
    }

    @Override
    public Repo<a_2<String>> fetchCartRecommend(CartRecommendGoodsRequest.CartRecommendParams params) {
        return Repo.of(dataSource.requestCartRecommend(params));
    }

    @Override
    public Repo<a_2<String>> fetchDefaultServer(DefaultServerRequest.DefaultServerParams params) {
        // DefaultServerParams here is the review-package type, not the flash-sale one used in
        // ConfigRemoteImpl, and it is sent to requestGoodsList.
        return Repo.of(dataSource.requestGoodsList(params));
    }

    @Override
    public Repo<a_2<String>> fetchSimilarGoods(SimilarGoodsRequest.SimilarGoodsParams params) {
        return Repo.of(dataSource.requestSimilarGoods(params));
    }
}
