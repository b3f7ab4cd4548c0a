/*
 * Implements SearchService by forwarding hot-search, search-tip and search-result requests to the
 * shared ApiAggregate and wrapping each returned value with Repo.of.
 */
package com.selritix.jollychic.data.remote.impl;

import com.android.volley.d.a.a_2;
import com.selritix.jollychic.base.repo.Repo;
import com.selritix.jollychic.data.api.ApiAggregate;
import com.selritix.jollychic.api.SearchService;
import com.selritix.jollychic.sale.search.request.SearchTipsRequest.SearchTipsParams;
import com.selritix.jollychic.sale.search.request.HotSearchRequest.SearchTypeParams;
import com.selritix.jollychic.ui.sale.search.result.model.GetSearchResultParamModel;

/**
 * <p>Description:</p>
 * 搜索数据远程仓库
 */
public class SearchRemoteDataSource implements SearchService {

    private ApiAggregate remoteSource;

    public SearchRemoteDataSource(ApiAggregate remoteSource) {
        this.remoteSource = remoteSource;
    }

    @Override
    public Repo<a_2<String>> getHotSearch(SearchTypeParams typeParams) {
        // Hot searches and tips both go through createRequest; the declared parameter type decides
        // which overload runs.
        return Repo.of(remoteSource.createRequest(typeParams));
    }

    @Override
    public Repo<a_2<String>> getSearchTips(SearchTipsParams tipsParams) {
        return Repo.of(remoteSource.createRequest(tipsParams));
    }

    @Override
    public Repo<a_2<String>> getSearchResult(GetSearchResultParamModel requestModel) {
        // The result query model has its own getSearchResult method on the aggregate instead of a
        // createRequest overload.
        return Repo.of(remoteSource.getSearchResult(requestModel));
    }

}
