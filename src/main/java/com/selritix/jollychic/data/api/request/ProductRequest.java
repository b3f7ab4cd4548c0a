/*
 * Builds search and flash-sale requests that mix fixed parameters with caller-supplied maps. Fixed
 * fields go through toParamsMap for the endpoint constant. Extra maps are merged afterwards with
 * putAll, so a caller key with the same name replaces the fixed value. Each map is passed to
 * buildFormRequest, except search history, which uses buildSimpleRequest.
 */
package com.selritix.jollychic.data.api.request;

import android.support.annotation.NonNull;

import com.android.volley.d.a.a_2;
import com.selritix.jollychic.base.app.prefs.UserPreferences;
import com.selritix.jollychic.data.config.UrlConstants;
import com.selritix.jollychic.data.api.client.RequestBuilder;
import com.selritix.jollychic.data.api.client.request.base.BaseApiRequest;
import com.selritix.jollychic.data.api.SearchApi;
import com.selritix.jollychic.a.a.e.flashsale.DefaultServerRequest;
import com.selritix.jollychic.a.a.e.flashsale.FlashSaleGoodsRequest;
import com.selritix.jollychic.a.a.e.flashsale.SpecialFlashListRequest;

import java.util.HashMap;
import java.util.Map;

public class ProductRequest extends BaseApiRequest implements SearchApi {

    public ProductRequest(@NonNull RequestBuilder builder) {
        super(builder);
    }

    @Override
    public a_2<String> searchPage(int page, @NonNull Map<String, String> params) {
        HashMap<String, Object> pamasMap = toParamsMap(UrlConstants.URL_SEARCH_PAGE, toStringArray("pageNum"), toObjectArray(page));
        // putAll runs after pageNum is set, so a pageNum key in params overrides the page
        // argument. params must not be null, since HashMap.putAll throws on a null map.
        pamasMap.putAll(params);
        return buildFormRequest(UrlConstants.URL_SEARCH_PAGE, pamasMap);
    }

    @Override
    public a_2<String> requestFlashSaleGoods(FlashSaleGoodsRequest.FlashSaleGoodsParams params) {
        // tabTime and seq both carry getStartTime(), so a start time of 500 sends tabTime=500 and
        // seq=500.
        HashMap<String, Object> pamasMap = toParamsMap(UrlConstants.URL_FLASH_SALE_GOODS, toStringArray("pageNum", "tabTime", "seq"),
                toObjectArray(params.getPage(), params.getStartTime(), params.getStartTime()));
        pamasMap.put("userGender", UserPreferences.getInstance().getUserGenderType());
        // groupId is sent only for a non-zero tab id.
        if (params.getTabId() != 0) {
            pamasMap.put("groupId", params.getTabId());
        }
        //filters
        pamasMap.putAll(params.getFilters());
        // The filters were merged last, so any filter key equal to pageNum, tabTime, seq,
        // userGender or groupId replaces the value set above.
        return buildFormRequest(UrlConstants.URL_FLASH_SALE_GOODS, pamasMap);
    }

    @Override
    public a_2<String> getSearchHistory() {
        return buildSimpleRequest(UrlConstants.URL_SEARCH_HISTORY);
    }

    @Override
    public a_2<String> requestDefaultServer(DefaultServerRequest.DefaultServerParams params) {
        // By position, type, flashSaleId and groupId take getPage(), getSize() and
        // getCategoryId().
        HashMap<String, Object> pamasMap = toParamsMap(UrlConstants.URL_DEFAULT_SERVER, toStringArray("type", "flashSaleId", "groupId"),
                toObjectArray(params.getPage(), params.getSize(), params.getCategoryId()));
        return buildFormRequest(UrlConstants.URL_DEFAULT_SERVER, pamasMap);
    }

    @Override
    public a_2<String> requestSpecialFlashList(SpecialFlashListRequest.SpecialFlashListParams params) {
        // pageNum is filled from getTabId() of the params.
        HashMap<String, Object> pamasMap = toParamsMap(UrlConstants.URL_SPECIAL_FLASH_LIST, toStringArray("pageNum"),
                toObjectArray(params.getTabId()));
        return buildFormRequest(UrlConstants.URL_SPECIAL_FLASH_LIST, pamasMap);
    }

}
