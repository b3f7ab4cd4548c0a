package com.selritix.jollychic.data.remote.impl;

import android.support.annotation.NonNull;

import com.android.volley.d.a.a_2;
import com.selritix.jollychic.base.repo.Repo;
import com.selritix.jollychic.data.api.ApiAggregate;
import com.selritix.jollychic.domain.api.ReviewApi;
import com.selritix.jollychic.domain.request.account.cart.CartGoodsRequest;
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

    private ApiAggregate dataSource;

    public GoodsRemoteImpl(ApiAggregate dataSource){
        super();

        this.dataSource = dataSource;
    }

    @Override
    public Repo<a_2<String>> fetchReviewsFiltered(int productId, @NonNull Map<String, String> params) {
        return Repo.of(dataSource.fetchReviewsFiltered(productId, params));
    }

    @Override
    public Repo<a_2<String>> searchReviews(String params) {
        return Repo.of(dataSource.searchReviews(params));
    }

    @Override
    public Repo<a_2<String>> fetchGoodsReviewStats(RecommendGoodsListRequest.RecommendGoodsListParams params) {
        return Repo.of(dataSource.fetchGoodsReviewStats(params.getPage(), params.getPageSize(), params.getCategoryId(), params.getFilters()));
    }

    @Override
    public Repo<a_2<String>> fetchReviewBadges(SkuContainerRequest.SkuContainerParams params) {
        return Repo.of(dataSource.fetchReviewBadges(params));
    }

    @Override
    public Repo<a_2<String>> fetchNewArrivals(NewArrivalGoodsRequest.NewArrivalGoodsParams params) {
        return Repo.of(dataSource.fetchNewArrivals(params.getPage(), params.getSortOrder(), params.getSize(), params.getFilters()));
    }

    @Override
    public Repo<a_2<String>> fetchHomeAds(@NonNull HomeAdContainerRequest.HomeAdContainerParams params) {
        return Repo.of(dataSource.fetchHomeAds(params));
    }

    @Override
    public Repo<a_2<String>> fetchReviewsPage(int page) {
        return Repo.of(dataSource.fetchReviewsPage(page));
    }

    @Override
    public Repo<a_2<String>> submitReview(@NonNull DefaultReviewTask.ReviewSubmitParams params) {
        return Repo.of(dataSource.submitReview(params));
    }

    @Override
    public Repo<a_2<String>> fetchPromoteGoods(PromoteGoodsListRequest.PromoteGoodsListParams params) {
        return Repo.of(dataSource.fetchPromoteGoods(params));
    }

    @Override
    public Repo<a_2<String>> fetchSpecialGoods(SpecialGoodsListTask.SpecialGoodsParams params) {
        return Repo.of(dataSource.fetchSpecialGoods(params));
    }

    @Override
    public Repo<a_2<String>> fetchRelRecommend(RelRecommendGoodsRequest.RelRecommendGoodsParams params) {
        return Repo.of(dataSource.fetchRelRecommend(params));
    }

    @Override
    public Repo<a_2<String>> fetchSpecialOffers(SpecialOfferListRequest.SpecialOfferListParams params) {
        return Repo.of(dataSource.fetchSpecialOffers(params));
    }

    @Override
    public Repo<a_2<String>> fetchCategoryGoodsPaged(CategoryGoodsPagedRequest.CategoryGoodsPagedParams  params) {
        return Repo.of(dataSource.fetchCategoryGoodsPaged(params));
    }

    @Override
    public Repo<a_2<String>> fetchCategoryGoods(CategoryGoodsRequest.CategoryGoodsParams params) {
        return Repo.of(dataSource.fetchCategoryGoods(params));
    }

    @Override
    public Repo<a_2<String>> fetchCartRecommend(CartRecommendGoodsRequest.CartRecommendParams params) {
        return Repo.of(dataSource.fetchCartRecommend(params));
    }

    @Override
    public Repo<a_2<String>> fetchCartGoods(CartGoodsRequest.CartGoodsParams params) {
        return Repo.of(dataSource.fetchCartGoods(params));
    }

    @Override
    public Repo<a_2<String>> fetchSimilarGoods(SimilarGoodsRequest.SimilarGoodsParams params) {
        return Repo.of(dataSource.fetchSimilarGoods(params));
    }
}
