/*
 * Fulfils OrderApi by handing each request unchanged to a shared ApiAggregate and returning the
 * result through Repo.of. The calls cover reviews, sharing and its callback, goods detail, brand
 * and shop recommendations, and coupon listing and receipt, plus one lookup by integer id. No
 * state is held besides the aggregate set in the constructor, so the methods can be called in any
 * order.
 */
package com.selritix.jollychic.data.remote.impl;

import com.android.volley.d.a.a_2;
import com.selritix.jollychic.base.repo.Repo;
import com.selritix.jollychic.data.api.ApiAggregate;
import com.selritix.jollychic.api.OrderApi;
import com.selritix.jollychic.review.ReviewListTask;
import com.selritix.jollychic.network.request.GoodsBrandRecommendRequest;
import com.selritix.jollychic.network.request.GoodsDetailMainRequest;
import com.selritix.jollychic.network.request.GoodsDetailRequest;
import com.selritix.jollychic.network.request.GoodsCouponListRequest;
import com.selritix.jollychic.network.request.ReceiveCouponRequest;
import com.selritix.jollychic.network.request.ShareCallBackRequest;
import com.selritix.jollychic.network.request.ShareRequest;
import com.selritix.jollychic.network.request.ShopRecommendRequest;

/**
 * api查询远程数据实现-CategoryRemoteImpl
 */
public class CategoryRemoteImpl implements OrderApi {

    /**
     * The only dependency. It is not null-checked, so a null passed to the constructor surfaces as
     * a NullPointerException in whichever method runs first.
     */
    private ApiAggregate dataSource;

    public CategoryRemoteImpl(ApiAggregate dataSource){
        super();

        this.dataSource = dataSource;
    }

    @Override
    public Repo<a_2<String>> fetchReviews(ReviewListTask.ReviewListParams param) {
        return Repo.of(dataSource.requestReviewList(param));
    }

    @Override
    public Repo<a_2<String>> share(ShareRequest.ShareParams requestParam) {
        return Repo.of(dataSource.requestShare(requestParam));
    }

    @Override
    public Repo<a_2<String>> fetchGoodsDetail(GoodsDetailRequest.GoodsDetailParams param) {
        // previewRefund below takes the same GoodsDetailParams type but calls requestProductExtra
        // instead, so one params object can drive either request.
        return Repo.of(dataSource.requestGoodsDetail(param));
    }

    @Override
    public Repo<a_2<String>> shareCallBack(ShareCallBackRequest.ShareCallBackParams requestParam) {
        // The share callback is a separate call from share, and nothing here links the two, so a
        // caller that needs both must make both.
        return Repo.of(dataSource.requestShareCallBack(requestParam));
    }

    @Override
    public Repo<a_2<String>> fetchBrandRecommend(GoodsBrandRecommendRequest.BrandRecommendParams requestParam) {
        return Repo.of(dataSource.requestBrandRecommend(requestParam));
    }

    @Override
    public Repo<a_2<String>> receiveCoupon(ReceiveCouponRequest.ReceiveCouponParams requestParam) {
        return Repo.of(dataSource.requestReceiveCoupon(requestParam));
    }

    @Override
    public Repo<a_2<String>> fetchGoodsCoupons(GoodsCouponListRequest.CouponListParams requestParam) {
        return Repo.of(dataSource.requestCouponList(requestParam));
    }

    @Override
    public Repo<a_2<String>> previewRefund(GoodsDetailRequest.GoodsDetailParams param) {
        return Repo.of(dataSource.requestProductExtra(param));
    }

    @Override
    public Repo<a_2<String>> fetchShopRecommend(ShopRecommendRequest.ShopRecommendParams requestParam) {
        return Repo.of(dataSource.requestShopRecommend(requestParam));
    }

    @Override
    public Repo<a_2<String>> fetchGoodsDetailMain(GoodsDetailMainRequest.GoodsDetailMainParams requestParam) {
        return Repo.of(dataSource.requestGoodsDetailMain(requestParam));
    }

    @Override
    public Repo<a_2<String>> fetchOrderById(int orderId) {
        // The int id is forwarded as is to getProductCount; zero or negative values are not
        // rejected here.
        return Repo.of(dataSource.getProductCount(orderId));
    }
}
