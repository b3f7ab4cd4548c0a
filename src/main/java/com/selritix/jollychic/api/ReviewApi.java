package com.selritix.jollychic.api;

import android.support.annotation.NonNull;

import com.android.volley.d.a.a_2;
import com.selritix.jollychic.base.repo.Repo;
import com.selritix.jollychic.data.task.goods.DefaultServerTask;
import com.selritix.jollychic.data.task.goods.RecommendGoodsTask;
import com.selritix.jollychic.data.task.goods.detail.PromoteGoodsListTask;
import com.selritix.jollychic.data.task.goods.related.RelRecommendGoodsTask;
import com.selritix.jollychic.data.task.goods.related.SpecialOfferListTask;
import com.selritix.jollychic.data.task.goods.sku.SkuContainerTask;
import com.selritix.jollychic.request.misc.HomeAdContainerRequest;
import com.selritix.jollychic.data.task.shop.category.CategoryGoodsPagedTask;
import com.selritix.jollychic.data.task.shop.category.CategoryGoodsTask;
import com.selritix.jollychic.data.task.shop.category.NewArrivalGoodsTask;
import com.selritix.jollychic.data.task.shop.similar.SimilarGoodsTask;
import com.selritix.jollychic.data.task.shop.special.SpecialGoodsTask;
import com.selritix.jollychic.data.task.user.cart.CartRecommendTask;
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
    Repo<a_2<String>> fetchCartRecommend(CartRecommendTask.CartRecommendParams pageParams);

    //提交评论
    Repo<a_2<String>> submitReview(
            @NonNull DefaultReviewTask.ReviewSubmitParams taskParams);

    //查询baner
    Repo<a_2<String>> fetchRecommendGoods(RecommendGoodsTask.RecommendGoodsParams pageParams);

    //促销产品列表查询
    Repo<a_2<String>> fetchPromoteGoods(PromoteGoodsListTask.PromoteGoodsListParams pageParams);

    //获取服务器时间
    Repo<a_2<String>> fetchDefaultServer(DefaultServerTask.DefaultServerParams pageParams);

    //相关推荐商品
    Repo<a_2<String>> fetchRelRecommend(RelRecommendGoodsTask.RelRecommendGoodsParams pageParams);

    //获取闪购活动信息
    Repo<a_2<String>> fetchSpecialOffers(SpecialOfferListTask.SpecialOfferListParams pageParams);

    //获取sku 数据
    Repo<a_2<String>> fetchSkuContainer(SkuContainerTask.SkuContainerParams pageParams);

    /**
     * The params argument is annotated NonNull, so callers must always supply a
     * HomeAdContainerParams. It belongs to a request class, not a task class like the other
     * methods here.
     */
    Repo<a_2<String>> fetchHomeAds(
            @NonNull HomeAdContainerRequest.HomeAdContainerParams params);

    //修改分类内商品
    Repo<a_2<String>> fetchCategoryGoods(CategoryGoodsTask.CategoryGoodsParams params);

    //修改分类内商品(带分页)
    Repo<a_2<String>> fetchCategoryGoodsPaged(CategoryGoodsPagedTask.CategoryGoodsPagedParams params);

    //最新上架
    Repo<a_2<String>> fetchNewArrivals(NewArrivalGoodsTask.NewArrivalGoodsParams params);

    //查询相似商品
    Repo<a_2<String>> fetchSimilarGoods(SimilarGoodsTask.SimilarGoodsParams params);

    //查询TOPSALE 商品
    Repo<a_2<String>> fetchSpecialGoods(SpecialGoodsTask.SpecialGoodsParams pageParams);

    /**
     * goodsIds is a single String. Any joining of several ids into it is left to the caller.
     */
    Repo<a_2<String>> searchReviews(String goodsIds);
}
