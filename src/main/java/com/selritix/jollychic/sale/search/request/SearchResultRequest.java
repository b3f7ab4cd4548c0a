package com.selritix.jollychic.sale.search.request;

import android.support.annotation.NonNull;

import com.android.volley.d.a.a_2;
import com.selritix.jollychic.api.SearchService;
import com.selritix.jollychic.base.base.entity.bean.server.ResponseVolleyOkEntity;
import com.selritix.jollychic.base.repo.Repo;
import com.selritix.jollychic.base.usecase.core.UseCase.Request2;
import com.selritix.jollychic.base.usecase.core.UseCaseBundle;
import com.selritix.jollychic.base.usecase3.VolleyUseCase;
import com.selritix.jollychic.data.entity.sale.search.SearchResultBean;
import com.selritix.jollychic.ui.sale.search.result.model.GetSearchResultParamModel;
import com.selritix.jollychic.ui.sale.search.result.model.SearchResultMapper;
import com.selritix.jollychic.ui.sale.search.result.model.SearchResultModel;

/**
 * <br> 搜索结果商品列表
 * <br> 
 */
public class SearchResultRequest extends VolleyUseCase{

    private SearchService api;

    public SearchResultRequest(UseCaseBundle useCaseBundle, SearchService api) {
        super(useCaseBundle);
        this.api = api;
    }

    @Override
    protected Object parseDataBean(@NonNull ResponseVolleyOkEntity volleyOkEntity) {
        return parseResponse(volleyOkEntity);
    }

    @Override
    protected Object parseDataModel(@NonNull ResponseVolleyOkEntity volleyOkEntity, Object bean) {
        return toModel(volleyOkEntity, (SearchResultBean)bean);
    }

    @Override
    protected Repo<a_2<String>> process(Request2 params) {
        return createRequest((SearchResultRequest.SearchResultParams)params);
    }

    @Override
    protected short getTag() {
        return 125;
    }

    protected Repo<a_2<String>> createRequest(SearchResultRequest.SearchResultParams params) {
        return api.getSearchResult(params.getParamModel());
    }


    protected SearchResultBean parseResponse(@NonNull ResponseVolleyOkEntity<String> response) {
        return (SearchResultBean) parseRemoteBean(response, SearchResultBean.class);
    }

    protected SearchResultModel toModel(@NonNull ResponseVolleyOkEntity<String> response, SearchResultBean bean) {
        SearchResultMapper mapper = new SearchResultMapper();
        return mapper.transform(bean);
    }

    public static class SearchResultParams implements Request2{
        private GetSearchResultParamModel paramModel;

        public SearchResultParams(GetSearchResultParamModel paramModel){
            this.paramModel = paramModel;
        }

        public GetSearchResultParamModel getParamModel() {
            return paramModel;
        }

    }

}
