/*
 * Declares the goods-detail calls: reviews, brand and shop recommendations, the coupon list and
 * receiving a coupon, main and full detail, sharing and its callback, an extra detail call and a
 * count by product id. Each returns an a_2 typed with String.
 */
package com.selritix.jollychic.data.api;

import com.selritix.jollychic.review.ReviewListTask;
import com.selritix.jollychic.network.request.GoodsBrandRecommendRequest;
import com.selritix.jollychic.network.request.GoodsCouponListRequest;
import com.selritix.jollychic.network.request.GoodsDetailMainRequest;
import com.selritix.jollychic.network.request.GoodsDetailRequest;
import com.selritix.jollychic.network.request.ReceiveCouponRequest;
import com.selritix.jollychic.network.request.ShareCallBackRequest;
import com.selritix.jollychic.network.request.ShareRequest;
import com.selritix.jollychic.network.request.ShopRecommendRequest;

public interface ProductApi {

    com.android.volley.d.a.a_2<String> requestReviewList(ReviewListTask.ReviewListParams params);

    com.android.volley.d.a.a_2<String> requestBrandRecommend(GoodsBrandRecommendRequest.BrandRecommendParams params);

    com.android.volley.d.a.a_2<String> requestCouponList(GoodsCouponListRequest.CouponListParams params);

    com.android.volley.d.a.a_2<String> requestGoodsDetail(GoodsDetailRequest.GoodsDetailParams param);

    com.android.volley.d.a.a_2<String> requestGoodsDetailMain(GoodsDetailMainRequest.GoodsDetailMainParams paramBean);

    com.android.volley.d.a.a_2<String> requestShare(ShareRequest.ShareParams paramBean);

    com.android.volley.d.a.a_2<String> requestShopRecommend(ShopRecommendRequest.ShopRecommendParams paramBean);

    com.android.volley.d.a.a_2<String> requestReceiveCoupon(ReceiveCouponRequest.ReceiveCouponParams paramBean);

    com.android.volley.d.a.a_2<String> requestShareCallBack(ShareCallBackRequest.ShareCallBackParams params);

    /**
     * Takes the same GoodsDetailParams as requestGoodsDetail, so one params object can feed both
     * calls; the method chosen decides which request is made.
     */
    com.android.volley.d.a.a_2<String> requestProductExtra(GoodsDetailRequest.GoodsDetailParams params);

    /**
     * The only method in this interface with a bare int argument.
     */
    com.android.volley.d.a.a_2<String> getProductCount(int productId);
}
