/*
 * Declares search calls for hot searches, search tips and search results, each returning the same
 * Repo of String result; the first two take params nested in their request classes, and results
 * take a UI model.
 */
package com.selritix.jollychic.api;

import com.selritix.jollychic.base.repo.Repo;
import com.selritix.jollychic.sale.search.request.HotSearchRequest;
import com.selritix.jollychic.sale.search.request.SearchTipsRequest;
import com.selritix.jollychic.ui.sale.search.result.model.GetSearchResultParamModel;

public interface SearchService {
    Repo<com.android.volley.d.a.a_2<String>> getHotSearch(HotSearchRequest.SearchTypeParams paramsModel);

    Repo<com.android.volley.d.a.a_2<String>> getSearchTips(SearchTipsRequest.SearchTipsParams paramsModel);

    Repo<com.android.volley.d.a.a_2<String>> getSearchResult(GetSearchResultParamModel paramsModel);
}
