/*
 * Builds the product-page requests for reviews, sharing, detail, recommendations, coupons and
 * counts. Each method lists its field names and values in matching order, turns them into a map
 * with toParamsMap for the endpoint constant, adds any optional fields, and hands the map to
 * buildFormRequest. Optional fields are added only when their value is non-empty or non-zero, so
 * absent values produce no key at all. Several methods read app-wide state, either the cookie id
 * from CookieManager or the gender type from UserPreferences. The value sent is whatever those
 * singletons hold at the moment the method is called.
 */
package com.selritix.jollychic.data.api.request;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.android.volley.d.a.a_2;
import com.selritix.jollychic.base.app.prefs.UserPreferences;
import com.selritix.jollychic.base.manager.CookieManager;
import com.selritix.jollychic.data.config.UrlConstants;
import com.selritix.jollychic.data.api.client.RequestBuilder;
import com.selritix.jollychic.data.api.client.request.base.BaseApiRequest;
import com.selritix.jollychic.data.api.ProductApi;
import com.selritix.jollychic.network.request.GoodsBrandRecommendRequest;
import com.selritix.jollychic.network.request.GoodsCouponListRequest;
import com.selritix.jollychic.network.request.GoodsDetailMainRequest;
import com.selritix.jollychic.network.request.GoodsDetailRequest;
import com.selritix.jollychic.network.request.ReceiveCouponRequest;
import com.selritix.jollychic.network.request.ShareCallBackRequest;
import com.selritix.jollychic.network.request.ShareRequest;
import com.selritix.jollychic.network.request.ShopRecommendRequest;
import com.selritix.jollychic.review.ReviewListTask;

import java.util.HashMap;

public class GoodsRequest extends BaseApiRequest implements ProductApi {

    public GoodsRequest(@NonNull RequestBuilder builder) {
        super(builder);
    }

    @Override
    public a_2<String> requestReviewList(ReviewListTask.ReviewListParams params) {
        // By position, goodsId, pageNum and commentType take the page index, page size and review
        // status.
        HashMap<String, Object> pamasMap = toParamsMap(UrlConstants.URL_REVIEW_LIST, toStringArray("goodsId", "pageNum", "commentType"),
                toObjectArray(params.getPageIndex(), params.getPageSize(), params.getReviewStatus()));
        // tagId is added only for a non-empty filter, so a null or "" filter sends no tagId key.
        if (!TextUtils.isEmpty(params.getFilter())) {
            pamasMap.put("tagId", params.getFilter());
        }
        return buildFormRequest(UrlConstants.URL_REVIEW_LIST, pamasMap);
    }

    @Override
    public a_2<String> requestShare(ShareRequest.ShareParams params) {
        String[] paramNames;
        Object[] paramValues;

        // With no content the shareFullUrl key is left out entirely rather than sent empty, so
        // content "" yields only id and type. Each branch builds arrays of equal length, keeping
        // names and values paired.
        if (TextUtils.isEmpty(params.getContent())) {
            paramNames = toStringArray("id", "type");
            paramValues = toObjectArray(params.getTitle(), params.getUrl());
        } else {
            paramNames = toStringArray("id", "type", "shareFullUrl");
            paramValues = toObjectArray(params.getTitle(), params.getUrl(), params.getContent());
        }

        HashMap<String, Object> pamasMap = toParamsMap(UrlConstants.URL_SHARE, paramNames, paramValues);
        return buildFormRequest(UrlConstants.URL_SHARE, pamasMap);
    }

    @Override
    public a_2<String> requestGoodsDetail(GoodsDetailRequest.GoodsDetailParams params) {
        // cookieId is read from the CookieManager singleton every time this method runs.
        HashMap<String, Object> pamasMap = toParamsMap(UrlConstants.URL_GOODS_DETAIL, toStringArray("goodsId", "cookieId"),
                toObjectArray(params.getPosition(), CookieManager.getInstance().getCookieId()));
        // channelType is optional: a count of 0 leaves the key out, and any other count, such as
        // 3, is sent as channelType=3.
        if (params.getCount() != 0) {
            pamasMap.put("channelType", params.getCount());
        }
        return buildFormRequest(UrlConstants.URL_GOODS_DETAIL, pamasMap);
    }

    @Override
    public a_2<String> requestShareCallBack(ShareCallBackRequest.ShareCallBackParams params) {
        HashMap<String, Object> pamasMap = toParamsMap(UrlConstants.URL_SHARE_CALLBACK, toStringArray("shareChannel"),
                toObjectArray(params.getPosition()));
        // sharegoodsId follows the same rule: it is sent only when getCount() is non-zero.
        if (params.getCount() != 0) {
            pamasMap.put("sharegoodsId", params.getCount());
        }
        return buildFormRequest(UrlConstants.URL_SHARE_CALLBACK, pamasMap);
    }

    @Override
    public a_2<String> requestBrandRecommend(GoodsBrandRecommendRequest.BrandRecommendParams params) {
        // goodsId and brandId take getPosition() and getCount() of the params.
        HashMap<String, Object> pamasMap = toParamsMap(UrlConstants.URL_BRAND_RECOMMEND, toStringArray("goodsId", "brandId"),
                toObjectArray(params.getPosition(), params.getCount()));
        return buildFormRequest(UrlConstants.URL_BRAND_RECOMMEND, pamasMap);
    }

    @Override
    public a_2<String> requestCouponList(GoodsCouponListRequest.CouponListParams params) {
        HashMap<String, Object> pamasMap = toParamsMap(UrlConstants.URL_GOODS_COUPON_LIST, toStringArray("goodsId"),
                toObjectArray(params.getPosition()));
        return buildFormRequest(UrlConstants.URL_GOODS_COUPON_LIST, pamasMap);
    }

    @Override
    public a_2<String> requestReceiveCoupon(ReceiveCouponRequest.ReceiveCouponParams params) {
        HashMap<String, Object> pamasMap = toParamsMap(UrlConstants.URL_RECEIVE_COUPON, toStringArray("promoteSn"),
                toObjectArray(params.getName()));
        return buildFormRequest(UrlConstants.URL_RECEIVE_COUPON, pamasMap);
    }

    @Override
    public a_2<String> requestProductExtra(GoodsDetailRequest.GoodsDetailParams params) {
        // Sends the same goodsId and cookieId pair as requestGoodsDetail, but without the optional
        // channelType.
        HashMap<String, Object> pamasMap = toParamsMap(UrlConstants.URL_PRODUCT_EXTRA, toStringArray("goodsId", "cookieId"),
                toObjectArray(params.getPosition(), CookieManager.getInstance().getCookieId()));
        return buildFormRequest(UrlConstants.URL_PRODUCT_EXTRA, pamasMap);
    }

    @Override
    public a_2<String> requestShopRecommend(ShopRecommendRequest.ShopRecommendParams params) {
        // goodsId and shopId take getPosition() and getCount(), the same mapping used for the
        // brand recommendation.
        HashMap<String, Object> pamasMap = toParamsMap(UrlConstants.URL_SHOP_RECOMMEND, toStringArray("goodsId", "shopId"),
                toObjectArray(params.getPosition(), params.getCount()));
        return buildFormRequest(UrlConstants.URL_SHOP_RECOMMEND, pamasMap);
    }

    @Override
    public a_2<String> requestGoodsDetailMain(GoodsDetailMainRequest.GoodsDetailMainParams params) {
        // userGender is taken from UserPreferences when this method is called. channelType follows
        // the same non-zero rule as requestGoodsDetail.
        HashMap<String, Object> pamasMap = toParamsMap(UrlConstants.URL_GOODS_DETAIL_MAIN, toStringArray("goodsId", "userGender"),
                toObjectArray(params.getPosition(), UserPreferences.getInstance().getUserGenderType()));
        if (params.getCount() != 0) {
            pamasMap.put("channelType", params.getCount());
        }
        return buildFormRequest(UrlConstants.URL_GOODS_DETAIL_MAIN, pamasMap);
    }

    @Override
    public a_2<String> getProductCount(int goodsId) {
        HashMap<String, Object> pamasMap = toParamsMap(UrlConstants.URL_PRODUCT_COUNT, toStringArray("goodsId"),
                toObjectArray(goodsId));
        return buildFormRequest(UrlConstants.URL_PRODUCT_COUNT, pamasMap);
    }

}
