/*
 * Builds the search requests: the search-type lookup, search tips and paged search results. Each
 * method turns its parameter object into a HashMap of fields and passes it, with an endpoint from
 * UrlConstants, to a builder inherited from BaseApiRequest. The tips request uses buildRequest,
 * while the other two use buildFormRequest. A missing SearchTypeModel is handled the same way in
 * all three: searchType falls back to 0 and no searchId is sent.
 */
package com.selritix.jollychic.data.api.request;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.android.volley.d.a.a_2;
import com.selritix.android.libs.common.util.ListUtils;
import com.selritix.jollychic.data.config.UrlConstants;
import com.selritix.jollychic.data.api.client.RequestBuilder;
import com.selritix.jollychic.data.api.client.request.base.BaseApiRequest;
import com.selritix.jollychic.data.api.SearchRequestApi;
import com.selritix.jollychic.sale.search.request.HotSearchRequest.SearchTypeParams;
import com.selritix.jollychic.sale.search.request.SearchTipsRequest.SearchTipsParams;
import com.selritix.jollychic.ui.sale.search.filter.model.FilterInfoParamModel;
import com.selritix.jollychic.ui.sale.search.model.SearchTypeModel;
import com.selritix.jollychic.ui.sale.search.result.model.GetSearchResultParamModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

/**
 * search remote data
 */
public class SearchRequest extends BaseApiRequest implements SearchRequestApi {

    public SearchRequest(@NonNull RequestBuilder requestBuilder) {
        super(requestBuilder);
    }

    /**
     * A null params and a params without a search type are treated alike and send only searchType
     * 0; otherwise both the type and its id are sent.
     */
    @Override
    public a_2<String> createRequest(SearchTypeParams params) {
        HashMap<String, Object> requestParams = new HashMap<>();
        SearchTypeModel searchType;
        if (params != null && params.getSearchType() != null) {
            searchType = params.getSearchType();
            requestParams.put("searchType", searchType.getSearchType());
            requestParams.put("searchId", searchType.getSearchId());
        } else {
            requestParams.put("searchType", 0);
        }
        return buildFormRequest(UrlConstants.SEARCH_TYPE, requestParams);
    }

    /**
     * Unlike the overload above, params itself must be non-null, because its keyword is read
     * first; only its search type may be missing.
     */
    @Override
    public a_2<String> createRequest(SearchTipsParams params) {
        HashMap<String, Object> requestParams = toParamsMap(UrlConstants.SUBMIT_SEARCH_TYPE,
                toStringArray("keyword"),
                toObjectArray(params.getKeyword()));
        SearchTypeModel searchType = params.getSearchType();
        if (searchType != null) {
            requestParams.put("searchType", searchType.getSearchType());
            requestParams.put("searchId", searchType.getSearchId());
        } else {
            requestParams.put("searchType", 0);
        }
        return buildRequest(UrlConstants.SUBMIT_SEARCH_TYPE, requestParams);
    }

    @Override
    public a_2<String> getSearchResult(GetSearchResultParamModel model) {
        SearchTypeModel searchTypeModel = model.getSearchTypeModel();
        // catId is always sent as 0, and searchType falls back to 0 when the model has no search
        // type.
        HashMap<String, Object> params = toParamsMap(UrlConstants.SEARCH_RESULT,
                toStringArray("searchValue", "pageNum", "sort", "price", "catId", "keywordType", "searchType"),
                toObjectArray(model.getSearchValue(),
                        model.getCurrentPageNum(),
                        model.getSort(),
                        model.getPrice(),
                        0,
                        model.getKeywordType(),
                        searchTypeModel != null ? searchTypeModel.getSearchType() : 0));
        ArrayList<FilterInfoParamModel> filterInfoList = model.getFilterInfoList();
        if (ListUtils.isNotEmpty(filterInfoList)) {
            // The filter list is copied through a HashSet, which drops entries equal by equals and
            // hashCode and does not keep the original order; the model's own list is left
            // unchanged.
            params.put("filterInfoList", new ArrayList<>(new HashSet<>(filterInfoList)));
        }
        // Ids of 0 or below are replaced by -1, so 0 is sent as -1 while 12 is sent as 12; both
        // keys always carry a value.
        params.put("selectedStickyCatId", model.getSelectedStickyCatId() > 0 ? model.getSelectedStickyCatId() : -1);
        params.put("selectedAlternateNavProertyId", model.getSelectedAlternateNavProertyId() > 0 ? model.getSelectedAlternateNavProertyId() : -1);
        // searchId is added only when a model exists and its id is non-empty, whereas searchType
        // is always present.
        if (searchTypeModel != null && !TextUtils.isEmpty(searchTypeModel.getSearchId())) {
            params.put("searchId", searchTypeModel.getSearchId());
        }
        return buildFormRequest(UrlConstants.SEARCH_RESULT, params);
    }

}
