/*
 * Loads one page of recommended goods for a floor module. RecommendGoodsParams is passed whole to
 * the activity API, the response is parsed into EdtionRecommendGoodsListBean, and
 * EdtionRecommendGoodsMapper converts it into the list model. Paging is driven by the caller
 * through pageNo and pageSize in each params object; the task keeps no page position of its own
 * between runs.
 */
package com.selritix.jollychic.tetris.edition;

import android.support.annotation.NonNull;

import com.selritix.jollychic.api.ActivityApi;
import com.selritix.jollychic.base.base.entity.bean.server.ResponseVolleyOkEntity;
import com.selritix.jollychic.base.usecase.core.UseCase;
import com.selritix.jollychic.base.usecase.core.UseCaseBundle;
import com.selritix.jollychic.base.usecase3.VolleyUseCase;
import com.selritix.jollychic.base.repo.Repo;
import com.selritix.jollychic.data.entity.sale.tetris.EdtionRecommendGoodsListBean;
import com.selritix.jollychic.ui.sale.tetris.model.EdtionRecommendGoodsListModel;
import com.selritix.jollychic.ui.sale.tetris.model.EdtionRecommendGoodsMapper;

/**
 * <pre>
 *     desc   : 楼层推荐商品列表信息，加载任务
 * </pre>
 */

public class EdtionRecommendGoodsListTask extends VolleyUseCase<EdtionRecommendGoodsListTask.RecommendGoodsParams,
        EdtionRecommendGoodsListBean, EdtionRecommendGoodsListModel> {

    private ActivityApi apiService;

    public EdtionRecommendGoodsListTask(UseCaseBundle bundle, ActivityApi apiService) {
        super(bundle);
        this.apiService = apiService;
    }

    @Override
    protected short getTag() {
        return 121;
    }

    @Override
    protected Repo<com.android.volley.d.a.a_2<String>> process(RecommendGoodsParams reqParam) {
        // The whole params object is handed over, so which fields reach the server depends on
        // fetchRecommendGoodsList.
        return apiService.fetchRecommendGoodsList(reqParam);
    }

    @Override
    protected EdtionRecommendGoodsListBean parseDataBean(@NonNull ResponseVolleyOkEntity<String> apiData) {
        return parseRemoteBean(apiData, EdtionRecommendGoodsListBean.class);
    }

    @Override
    protected EdtionRecommendGoodsListModel parseDataModel(@NonNull ResponseVolleyOkEntity<String> apiData, EdtionRecommendGoodsListBean dataBean) {
        return new EdtionRecommendGoodsMapper().transform(dataBean);
    }

    /**
     * Module, page, size and source are fixed at construction with no setters, so a new instance
     * is needed for each page. For example, page 2 of ten items for module 5 would be new
     * RecommendGoodsParams(5, 2, 10, sourceType).
     */
    public static final class RecommendGoodsParams implements UseCase.Request2 {
        private int moduleId;
        private int pageNo;
        private int pageSize;
        private int sourceType;
        /**
         * The constructor does not set this field, so it stays null unless setPayload is called
         * before the task runs.
         */
        private String payload;

        public RecommendGoodsParams(int moduleId, int pageNo, int pageSize, int sourceType) {
            this.moduleId = moduleId;
            this.pageNo = pageNo;
            this.pageSize = pageSize;
            this.sourceType = sourceType;
        }

        public int getModuleId() {
            return moduleId;
        }

        public int getPageNo() {
            return pageNo;
        }

        public int getPageSize() {
            return pageSize;
        }

        public int getSourceType() {
            return sourceType;
        }

        public String getPayload() {
            return payload;
        }

        public void setPayload(String payload) {
            this.payload = payload;
        }
    }
}
