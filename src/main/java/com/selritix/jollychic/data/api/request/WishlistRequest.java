/*
 * Builds the goods-list and wishlist requests: flash-sale and recommended goods, collecting goods
 * into the wishlist, paging the wishlist and store operations. Each method builds a parameter map
 * with toParamsMap and passes it to a builder inherited from BaseApiRequest. The two goods-list
 * methods also merge caller-supplied extras into the map before the request is built.
 */
package com.selritix.jollychic.data.api.request;

import android.support.annotation.NonNull;

import com.android.volley.d.a.a_2;
import com.selritix.jollychic.data.config.UrlConstants;
import com.selritix.jollychic.data.api.client.RequestBuilder;
import com.selritix.jollychic.data.api.client.request.base.BaseApiRequest;
import com.selritix.jollychic.data.api.WishlistRequestApi;
import com.selritix.jollychic.ui.account.wishlist.products.model.WishGoodsCollectParamModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Wish request
 */
public class WishlistRequest extends BaseApiRequest implements WishlistRequestApi {

    public WishlistRequest(@NonNull RequestBuilder requestBuilder) {
        super(requestBuilder);
    }

    @Override
    public a_2<String> requestFlashSaleGoods(int page, @NonNull Map<String, String> extraParams) {
        // The flash-sale flag is the byte 0 here, while the recommended-goods request sends the
        // byte 1 under flashSaleType.
        HashMap<String, Object> requestParams = toParamsMap(UrlConstants.FLASH_SALE_GOODS,
                toStringArray("pageNum", "flashSale"),
                toObjectArray(page, (byte) 0));
        // Extras are merged after the fixed fields, so an extra keyed "pageNum" or "flashSale"
        // replaces the fixed value; extraParams must not be null.
        requestParams.putAll(extraParams);
        return buildFormRequest(UrlConstants.FLASH_SALE_GOODS, requestParams);
    }

    @Override
    public a_2<String> requestRecommendGoods(String goodsIdList, @NonNull Map<String, String> extraParams) {
        HashMap<String, Object> requestParams = toParamsMap(UrlConstants.RECOMMEND_GOODS,
                toStringArray("recomendsGoodsIds", "flashSaleType"),
                toObjectArray(goodsIdList, (byte) 1));
        requestParams.putAll(extraParams);
        // This request uses buildRequest rather than buildFormRequest, and its extras likewise
        // override fixed keys of the same name.
        return buildRequest(UrlConstants.RECOMMEND_GOODS, requestParams);
    }

    @Override
    public a_2<String> collectWishGoods(List<WishGoodsCollectParamModel> goods) {
        // The whole list is passed as one value under "goodsList", not as one entry per item.
        HashMap<String, Object> params = toParamsMap(UrlConstants.COLLECT_WISH_GOODS,
                toStringArray("goodsList"),
                toObjectArray(goods));
        return buildFormRequest(UrlConstants.COLLECT_WISH_GOODS, params);
    }

    @Override
    public a_2<String> getWishlistById(int pageNum) {
        HashMap<String, Object> params = toParamsMap(UrlConstants.WISHLIST,
                toStringArray("pageNum"),
                toObjectArray(pageNum));
        return buildFormRequest(UrlConstants.WISHLIST, params);
    }

    @Override
    public a_2<String> requestWishStoreOpt(int type, String storeId) {
        // The same type value is sent twice, under optType and seq, so the two always match.
        HashMap<String, Object> params = toParamsMap(UrlConstants.WISH_STORE_OPT,
                toStringArray("storeIdStr", "optType", "seq"),
                toObjectArray(storeId, type, type));
        return buildFormRequest(UrlConstants.WISH_STORE_OPT, params);
    }

}
