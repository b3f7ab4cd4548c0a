/*
 * Fetches one page of goods for a special category from the review API. SpecialGoodsParams carries
 * the category id and page number and is passed whole to fetchSpecialGoods. The JSON response is
 * parsed into SpecialGoodsListBean, and a SpecialGoodsListMapper, new on each parse, converts it
 * into SpecialGoodsListModel for the caller.
 */
package com.selritix.jollychic.topsale.request;

import android.support.annotation.NonNull;

import com.selritix.jollychic.api.ReviewApi;
import com.selritix.jollychic.base.base.entity.bean.server.ResponseVolleyOkEntity;
import com.selritix.jollychic.base.usecase.core.UseCase;
import com.selritix.jollychic.base.usecase.core.UseCaseBundle;
import com.selritix.jollychic.base.usecase3.VolleyUseCase;
import com.selritix.jollychic.base.repo.Repo;
import com.selritix.jollychic.data.entity.sale.category.SpecialGoodsListBean;
import com.selritix.jollychic.ui.sale.category.topsale.model.SpecialGoodsListMapper;
import com.selritix.jollychic.ui.sale.category.topsale.model.SpecialGoodsListModel;

/**
 * <pre>
 *     desc   : Special 的商品列表信息的生成器
 * </pre>
 */

public class SpecialGoodsListTask
        extends VolleyUseCase<SpecialGoodsListTask.SpecialGoodsParams, SpecialGoodsListBean, SpecialGoodsListModel> {

    private ReviewApi apiService;

    public SpecialGoodsListTask(UseCaseBundle bundle, ReviewApi apiService) {
        super(bundle);
        this.apiService = apiService;
    }

    /**
     * Each of the six tasks in this package set returns a different constant from getTag.
     */
    @Override
    protected short getTag() {
        return 128;
    }

    @Override
    protected Repo<com.android.volley.d.a.a_2<String>> process(SpecialGoodsParams reqParam) {
        return apiService.fetchSpecialGoods(reqParam);
    }

    @Override
    protected SpecialGoodsListBean parseDataBean(@NonNull ResponseVolleyOkEntity<String> apiData) {
        return parseRemoteBean(apiData, SpecialGoodsListBean.class);
    }

    @Override
    protected SpecialGoodsListModel parseDataModel(@NonNull ResponseVolleyOkEntity<String> apiData, SpecialGoodsListBean bean) {
        return new SpecialGoodsListMapper().transform(bean);
    }

    /**
     * Both fields are set only in the constructor, so loading the next page means building a new
     * instance. For example, after page 1 of category 7 comes new SpecialGoodsParams(7, 2).
     */
    public static final class SpecialGoodsParams implements UseCase.Request2 {
        private int categoryId;
        private int pageNo;

        public SpecialGoodsParams(int categoryId, int pageNo) {
            this.categoryId = categoryId;
            this.pageNo = pageNo;
        }

        public int getCategoryId() {
            return categoryId;
        }

        public int getPageNo() {
            return pageNo;
        }
    }
}
