package com.selritix.jollychic.data.remote.impl;

import com.android.volley.d.a.a_2;
import com.selritix.jollychic.base.repo.Repo;
import com.selritix.jollychic.data.api.ApiAggregate;
import com.selritix.jollychic.api.OrderApi;
import com.selritix.jollychic.review.ReviewListTask;
import com.selritix.jollychic.network.request.GoodsBrandRecommendRequest;
import com.selritix.jollychic.network.request.GoodsDetailMainRequest;
import com.selritix.jollychic.network.request.GoodsDetailRequest;
import com.selritix.jollychic.domain.request.goods.detail.GoodsInfoRequest;
import com.selritix.jollychic.network.request.ReceiveCouponRequest;
import com.selritix.jollychic.network.request.ShareCallBackRequest;
import com.selritix.jollychic.network.request.ShareRequest;
import com.selritix.jollychic.network.request.ShopRecommendRequest;

/**
 * api查询远程数据实现-CategoryRemoteImpl
 */
public class CategoryRemoteImpl implements OrderApi {

    private ApiAggregate dataSource;

    public CategoryRemoteImpl(ApiAggregate dataSource){
        super();

        this.dataSource = dataSource;
    }

    @Override
    public Repo<a_2<String>> confirmReceipt(ReviewListTask.ReviewListParams param) {
        return Repo.of(dataSource.confirmReceipt(param));
    }

    @Override
    public Repo<a_2<String>> share(ShareRequest.ShareParams requestParam) {
        return Repo.of(dataSource.share(requestParam));
    }

    @Override
    public Repo<a_2<String>> fetchGoodsDetail(GoodsDetailRequest.GoodsDetailParams param) {
        return Repo.of(dataSource.fetchGoodsDetail(param));
    }

    @Override
    public Repo<a_2<String>> shareCallBack(ShareCallBackRequest.ShareCallBackParams requestParam) {
        return Repo.of(dataSource.shareCallBack(requestParam));
    }

    @Override
    public Repo<a_2<String>> submitReturn(GoodsBrandRecommendRequest.BrandRecommendParams requestParam) {
        return Repo.of(dataSource.submitReturn(requestParam));
    }

    @Override
    public Repo<a_2<String>> receiveCoupon(ReceiveCouponRequest.ReceiveCouponParams requestParam) {
        return Repo.of(dataSource.receiveCoupon(requestParam));
    }

    @Override
    public Repo<a_2<String>> fetchGoodsInfo(GoodsInfoRequest.GoodsInfoParams requestParam) {
        return Repo.of(dataSource.fetchGoodsInfo(requestParam));
    }

    @Override
    public Repo<a_2<String>> previewRefund(GoodsDetailRequest.GoodsDetailParams param) {
        return Repo.of(dataSource.previewRefund(param));
    }

    @Override
    public Repo<a_2<String>> fetchShopRecommend(ShopRecommendRequest.ShopRecommendParams requestParam) {
        return Repo.of(dataSource.fetchShopRecommend(requestParam));
    }

    @Override
    public Repo<a_2<String>> fetchGoodsDetailMain(GoodsDetailMainRequest.GoodsDetailMainParams requestParam) {
        return Repo.of(dataSource.fetchGoodsDetailMain(requestParam));
    }

    @Override
    public Repo<a_2<String>> fetchOrderById(int orderId) {
        return Repo.of(dataSource.fetchOrderById(orderId));
    }
}
