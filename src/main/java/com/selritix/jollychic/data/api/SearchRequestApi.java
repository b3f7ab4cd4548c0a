/*
 * Declares the search requests, keyed by SearchTypeParams, SearchTipsParams and
 * GetSearchResultParamModel, each returning an a_2<String>. SearchRequest implements them over the
 * shared RequestBuilder, and ApiAggregate exposes them.
 */
package com.selritix.jollychic.data.api;

import com.android.volley.d.a.a_2;
import com.selritix.jollychic.sale.search.request.SearchTipsRequest.SearchTipsParams;
import com.selritix.jollychic.sale.search.request.HotSearchRequest.SearchTypeParams;
import com.selritix.jollychic.ui.sale.search.result.model.GetSearchResultParamModel;

/**
 * 搜索模块接口
 */
public interface SearchRequestApi {

    a_2<String> createRequest(SearchTypeParams param);

    a_2<String> createRequest(SearchTipsParams param);

    /**
     * 获取搜索结果
     */
    a_2<String> getSearchResult(GetSearchResultParamModel paramModel);
}
