package com.selritix.jollychic.sale.search.request;

import android.support.annotation.NonNull;

import com.android.volley.d.a.a_2;
import com.selritix.jollychic.api.SearchService;
import com.selritix.jollychic.base.base.entity.bean.server.ResponseVolleyOkEntity;
import com.selritix.jollychic.base.repo.Repo;
import com.selritix.jollychic.base.usecase.core.UseCase.Request2;
import com.selritix.jollychic.base.usecase.core.UseCaseBundle;
import com.selritix.jollychic.base.usecase3.VolleyUseCase;
import com.selritix.jollychic.data.entity.sale.search.SearchTipsBean;
import com.selritix.jollychic.ui.sale.search.model.SearchTipMapper;
import com.selritix.jollychic.ui.sale.search.model.SearchTipsModel;
import com.selritix.jollychic.ui.sale.search.model.SearchTypeModel;

/**
 * <br> 搜索提示
 * <br>
 */
public class SearchTipsRequest extends VolleyUseCase{

    private SearchService api;

    public SearchTipsRequest(UseCaseBundle useCaseBundle, SearchService api) {
        super(useCaseBundle);
        this.api = api;
    }

    @Override
    protected Object parseDataBean(@NonNull ResponseVolleyOkEntity volleyOkEntity) {
        return parseResponse(volleyOkEntity);
    }

    @Override
    protected Object parseDataModel(@NonNull ResponseVolleyOkEntity volleyOkEntity, Object bean) {
        return toModel(volleyOkEntity, (SearchTipsBean)bean);
    }

    @Override
    protected Repo<a_2<String>> process(Request2 params) {
        return createRequest((SearchTipsParams)params);
    }

    @Override
    protected short getTag() {
        return 126;
    }

    protected Repo<a_2<String>> createRequest(SearchTipsParams searchTipsParams) {
        return api.getSearchTips(searchTipsParams);
    }

    protected SearchTipsBean parseResponse(@NonNull ResponseVolleyOkEntity<String> response) {
        return (SearchTipsBean) parseRemoteBean(response, SearchTipsBean.class);
    }

    protected SearchTipsModel toModel(@NonNull ResponseVolleyOkEntity<String> response, SearchTipsBean bean) {
        SearchTipMapper searchTipMapper = new SearchTipMapper();
        return searchTipMapper.transform(bean);
    }

    public static final class SearchTipsParams implements Request2 {
        private String keyword;
        private String hint;
        private final SearchTypeModel searchType;

        public SearchTipsParams(String keyword, String hint, SearchTypeModel searchType){
            this.keyword = keyword;
            this.hint = hint;
            this.searchType = searchType;
        }

        public String getKeyword() {
            return keyword;
        }

        public String getHint() {
            return hint;
        }

        public SearchTypeModel getSearchType() {
            return searchType;
        }

    }

}
