package com.selritix.jollychic.sale.search.request;

import android.support.annotation.NonNull;

import com.android.volley.d.a.a_2;
import com.selritix.jollychic.api.SearchService;
import com.selritix.jollychic.base.base.entity.bean.server.ResponseVolleyOkEntity;
import com.selritix.jollychic.base.repo.Repo;
import com.selritix.jollychic.base.usecase.core.UseCase.Request2;
import com.selritix.jollychic.base.usecase.core.UseCaseBundle;
import com.selritix.jollychic.base.usecase3.VolleyUseCase;
import com.selritix.jollychic.data.entity.sale.search.HotSearchBean;
import com.selritix.jollychic.ui.sale.search.model.HotSearchMapper;
import com.selritix.jollychic.ui.sale.search.model.HotSearchModel;
import com.selritix.jollychic.ui.sale.search.model.SearchTypeModel;

/**
 * <br> 获取热门搜索
 * <br> 
 */
public class HotSearchRequest  extends VolleyUseCase{

    private SearchService api;

    public HotSearchRequest(UseCaseBundle useCaseBundle, SearchService api) {
        super(useCaseBundle);
        this.api = api;
    }

    @Override
    protected Repo<a_2<String>> process(Request2 params) {
        return createRequest((SearchTypeParams) params);
    }

    protected Repo<a_2<String>> createRequest(SearchTypeParams typeParams) {
        return api.getHotSearch(typeParams);
    }

    @Override
    protected Object parseDataBean(@NonNull ResponseVolleyOkEntity response) {
        return parseResponse(response);
    }

    @Override
    protected Object parseDataModel(@NonNull ResponseVolleyOkEntity response, Object bean) {
        return toModel(response, (HotSearchBean)bean);
    }

    @Override
    protected short getTag() {
        return 127;
    }

    protected HotSearchBean parseResponse(@NonNull ResponseVolleyOkEntity<String> response) {
        return (HotSearchBean) parseRemoteBean(response, HotSearchBean.class);
    }

    protected HotSearchModel toModel(@NonNull ResponseVolleyOkEntity<String> response, HotSearchBean bean) {
        HotSearchMapper searchMapper = new HotSearchMapper();
        return searchMapper.transform(bean);
    }

    public static final class SearchTypeParams implements Request2 {
        private final SearchTypeModel searchType;

        public SearchTypeParams(SearchTypeModel searchType){
            this.searchType = searchType;
        }

        public SearchTypeModel getSearchType() {
            return searchType;
        }

    }
}
