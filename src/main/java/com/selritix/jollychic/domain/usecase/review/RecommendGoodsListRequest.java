/*
 * Fetches recommended goods through ReviewApi.fetchRecommendGoods and converts the reply into a
 * RecommendGoodsListModel. process casts the generic request to RecommendGoodsListParams and hands
 * the whole object to the service. parseDataBean parses the response body into a
 * RecommendGoodListBean, and parseDataModel maps that bean with a fresh RecommendGoodsListMapper.
 * The params bundle page, page size, category id and filters, and none of them is checked or
 * altered on the way to the service.
 */
package com.selritix.jollychic.domain.usecase.review;

import android.support.annotation.NonNull;

import com.android.volley.d.a.a_2;
import com.selritix.jollychic.api.ReviewApi;
import com.selritix.jollychic.base.base.entity.bean.server.ResponseVolleyOkEntity;
import com.selritix.jollychic.base.repo.Repo;
import com.selritix.jollychic.base.usecase.core.UseCase;
import com.selritix.jollychic.base.usecase.core.UseCaseBundle;
import com.selritix.jollychic.base.usecase3.VolleyUseCase;
import com.selritix.jollychic.data.entity.account.profile.RecommendGoodListBean;
import com.selritix.jollychic.ui.account.profile.model.RecommendGoodsListMapper;
import com.selritix.jollychic.ui.account.profile.model.RecommendGoodsListModel;

import java.util.Map;

/**
 * Info:Recommend goods list request
 */
public class RecommendGoodsListRequest extends VolleyUseCase<UseCase.Request2,
        RecommendGoodListBean, RecommendGoodsListModel> {

    private ReviewApi dataSource;

    public RecommendGoodsListRequest(UseCaseBundle useCaseBundle, ReviewApi dataSource) {
        super(useCaseBundle);

        this.dataSource = dataSource;
    }

    @Override
    protected short getTag() {
        // Set apart from the 195 used by the other ReviewApi request in this package.
        return 210;
    }

    @Override
    protected RecommendGoodListBean parseDataBean(@NonNull ResponseVolleyOkEntity<String> volleyOkEntity) {
        return parseRemoteBean(volleyOkEntity, RecommendGoodListBean.class);
    }

    @Override
    protected RecommendGoodsListModel parseDataModel(@NonNull ResponseVolleyOkEntity<String> volleyOkEntity,
                                              RecommendGoodListBean dataBean) {
        // A new mapper is made for each response, as in the other use cases here.
        return new RecommendGoodsListMapper().transform(dataBean);
    }

    @Override
    protected Repo<a_2<String>> process(UseCase.Request2 request) {
        // Any other Request2 type throws ClassCastException. A null request passes the cast, so
        // null is handed to fetchRecommendGoods.
        RecommendGoodsListParams params = (RecommendGoodsListParams) request;
        return dataSource.fetchRecommendGoods(params);
    }

    //======================================= inner class or interface ===============================

    public static final class RecommendGoodsListParams implements UseCase.Request2 {

        private int page;
        private int pageSize;
        private int categoryId;
        private Map<String, String> filters;

        /**
         * The argument order is page, page size, category id, filters. Swapping any of the three
         * int values still compiles, so callers must keep this order.
         */
        public RecommendGoodsListParams(int page, int pageSize, int categoryId, Map<String, String> filters) {
            this.page = page;
            this.pageSize = pageSize;
            this.categoryId = categoryId;
            this.filters = filters;
        }

        public int getPage() {
            return page;
        }

        public int getPageSize() {
            return pageSize;
        }

        public int getCategoryId() {
            return categoryId;
        }

        public Map<String, String> getFilters() {
            return filters;
        }
    }
}
