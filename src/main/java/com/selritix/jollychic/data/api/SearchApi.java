/*
 * Declares a paged search with filters, a default server request, flash-sale goods, a special
 * flash list and the search history. Each returns an a_2 typed with String.
 */
package com.selritix.jollychic.data.api;

import android.support.annotation.NonNull;

import com.selritix.jollychic.a.a.e.flashsale.DefaultServerRequest;
import com.selritix.jollychic.a.a.e.flashsale.FlashSaleGoodsRequest;
import com.selritix.jollychic.a.a.e.flashsale.SpecialFlashListRequest;

import java.util.Map;

public interface SearchApi {

    /**
     * Takes only a page number and a non-null filter map; no page size is passed.
     */
    com.android.volley.d.a.a_2<String> searchPage(int page,
                                                  @NonNull Map <String, String> filters);

    com.android.volley.d.a.a_2<String> requestDefaultServer(DefaultServerRequest.DefaultServerParams params);

    com.android.volley.d.a.a_2<String> requestFlashSaleGoods(FlashSaleGoodsRequest.FlashSaleGoodsParams params);

    com.android.volley.d.a.a_2<String> requestSpecialFlashList(SpecialFlashListRequest.SpecialFlashListParams params);

    com.android.volley.d.a.a_2<String> getSearchHistory();

}
