/*
 * Declares goods-detail page calls: order by id, reviews, brand and shop recommendations, coupon
 * lists and claiming, sharing with its follow-up callback, and refund preview, each returning
 * Repo<a_2<String>>. Apart from fetchOrderById, which takes an int id, every method takes one
 * parameter object from a request or task class. A caller that shares goods calls share first and
 * shareCallBack afterwards, with a different parameter type for each.
 */
package com.selritix.jollychic.api;

import com.android.volley.d.a.a_2;
import com.selritix.jollychic.base.repo.Repo;
import com.selritix.jollychic.network.request.GoodsBrandRecommendRequest;
import com.selritix.jollychic.network.request.GoodsCouponListRequest;
import com.selritix.jollychic.network.request.GoodsDetailMainRequest;
import com.selritix.jollychic.network.request.GoodsDetailRequest;
import com.selritix.jollychic.network.request.ReceiveCouponRequest;
import com.selritix.jollychic.network.request.ShareCallBackRequest;
import com.selritix.jollychic.network.request.ShareRequest;
import com.selritix.jollychic.network.request.ShopRecommendRequest;
import com.selritix.jollychic.review.ReviewListTask;

/**
 * Groups goods-detail, coupon, share and order lookups in one type.
 */
public interface OrderApi {

    //根据id获取订单详情
    Repo<a_2<String>> fetchOrderById(int id);

    /**
     * Takes ReviewListTask.ReviewListParams; ReviewApi has its own review queries with different
     * parameters.
     */
    Repo<a_2<String>> fetchReviews(ReviewListTask.ReviewListParams pageParams);

    //获取根据sku列表获取品牌商品
    Repo<a_2<String>> fetchBrandRecommend(GoodsBrandRecommendRequest.BrandRecommendParams pageParams);

    //获取当前商品可领取的优惠卷列表
    Repo<a_2<String>> fetchGoodsCoupons(GoodsCouponListRequest.CouponListParams pageParams);

    //获取商品详情
    Repo<a_2<String>> fetchGoodsDetail(GoodsDetailRequest.GoodsDetailParams pageParams);

    //获取商品详情
    Repo<a_2<String>> fetchGoodsDetailMain(GoodsDetailMainRequest.GoodsDetailMainParams pageParams);

    /**
     * ShareRequest.ShareParams carries the share data. shareCallBack is the separate call made after
     * sharing.
     */
    Repo<a_2<String>> share(ShareRequest.ShareParams pageParams);

    //获取推荐的商品
    Repo<a_2<String>> fetchShopRecommend(ShopRecommendRequest.ShopRecommendParams pageParams);

    //一键领取优惠卷
    Repo<a_2<String>> receiveCoupon(ReceiveCouponRequest.ReceiveCouponParams pageParams);

    //分享完回调
    Repo<a_2<String>> shareCallBack(ShareCallBackRequest.ShareCallBackParams pageParams);

    /**
     * Takes GoodsDetailRequest.GoodsDetailParams, the same type as fetchGoodsDetail, so changing that
     * type affects both.
     */
    Repo<a_2<String>> previewRefund(GoodsDetailRequest.GoodsDetailParams pageParams);
}
