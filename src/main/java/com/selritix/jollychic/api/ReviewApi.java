/*
 * Declares review queries and submission plus many goods-list calls: cart, related, promoted,
 * special, similar, new-arrival and category goods, SKU data, home ads and server time, each
 * returning Repo<a_2<String>>. Paged reviews come in two forms: fetchReviewsPage with only a page
 * number, and fetchReviewsFiltered with a page number plus a @NonNull filter map. Most other calls
 * take one parameter object; submitReview and fetchHomeAds mark theirs @NonNull, and searchReviews
 * takes a String. DefaultServerRequest here is the domain.usecase.review class, not the flashsale
 * class of the same simple name that ProductApi imports.
 */
package com.selritix.jollychic.api;

import android.support.annotation.NonNull;

import com.android.volley.d.a.a_2;
import com.selritix.jollychic.base.repo.Repo;
import com.selritix.jollychic.domain.usecase.review.DefaultServerRequest;
import com.selritix.jollychic.domain.usecase.review.RecommendGoodsListRequest;
import com.selritix.jollychic.network.request.PromoteGoodsListRequest;
import com.selritix.jollychic.request.list.RelRecommendGoodsRequest;
import com.selritix.jollychic.request.list.SpecialOfferListRequest;
import com.selritix.jollychic.request.sku.SkuContainerRequest;
import com.selritix.jollychic.request.misc.HomeAdContainerRequest;
import com.selritix.jollychic.a.a.e.category.CategoryGoodsPagedRequest;
import com.selritix.jollychic.a.a.e.category.CategoryGoodsRequest;
import com.selritix.jollychic.a.a.e.category.NewArrivalGoodsRequest;
import com.selritix.jollychic.sale.similar.request.SimilarGoodsRequest;
import com.selritix.jollychic.topsale.request.SpecialGoodsListTask;
import com.selritix.jollychic.cart.request.CartRecommendGoodsRequest;
import com.selritix.jollychic.review.DefaultReviewTask;

import java.util.Map;

/**
 * <p>带参数的API接口(For Model)</p>
 */
public interface ReviewApi {

    //查询评论（分页）
    Repo<a_2<String>> fetchReviewsPage(int pageNum);

    //查询评论（分页和筛选）
    Repo<a_2<String>> fetchReviewsFiltered(int pageNum,
                                           @NonNull Map<String, String> filtersMap);

    //获取购物车推荐商品
    Repo<a_2<String>> fetchCartRecommend(CartRecommendGoodsRequest.CartRecommendParams pageParams);

    //提交评论
    Repo<a_2<String>> submitReview(
            @NonNull DefaultReviewTask.ReviewSubmitParams taskParams);

    //查询baner
    Repo<a_2<String>> fetchRecommendGoods(RecommendGoodsListRequest.RecommendGoodsListParams pageParams);

    //促销产品列表查询
    Repo<a_2<String>> fetchPromoteGoods(PromoteGoodsListRequest.PromoteGoodsListParams pageParams);

    //获取服务器时间
    Repo<a_2<String>> fetchDefaultServer(DefaultServerRequest.DefaultServerParams pageParams);

    //相关推荐商品
    Repo<a_2<String>> fetchRelRecommend(RelRecommendGoodsRequest.RelRecommendGoodsParams pageParams);

    //获取闪购活动信息
    Repo<a_2<String>> fetchSpecialOffers(SpecialOfferListRequest.SpecialOfferListParams pageParams);

    //获取sku 数据
    Repo<a_2<String>> fetchSkuContainer(SkuContainerRequest.SkuContainerParams pageParams);

    Repo<a_2<String>> fetchHomeAds(
            @NonNull HomeAdContainerRequest.HomeAdContainerParams params);

    //修改分类内商品
    Repo<a_2<String>> fetchCategoryGoods(CategoryGoodsRequest.CategoryGoodsParams params);

    //修改分类内商品(带分页)
    Repo<a_2<String>> fetchCategoryGoodsPaged(CategoryGoodsPagedRequest.CategoryGoodsPagedParams params);

    //最新上架
    Repo<a_2<String>> fetchNewArrivals(NewArrivalGoodsRequest.NewArrivalGoodsParams params);

    //查询相似商品
    Repo<a_2<String>> fetchSimilarGoods(SimilarGoodsRequest.SimilarGoodsParams params);

    //查询TOPSALE 商品
    Repo<a_2<String>> fetchSpecialGoods(SpecialGoodsListTask.SpecialGoodsParams pageParams);

    /**
     * Takes goods ids in one String named goodsIds, unlike the parameter objects used by most
     * calls here.
     */
    Repo<a_2<String>> searchReviews(String goodsIds);
}
