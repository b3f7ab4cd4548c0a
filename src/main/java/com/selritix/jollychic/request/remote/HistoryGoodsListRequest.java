/*
 * Fetches one page of filtered results as a goods list. HistoryGoodsListParams pairs a page number
 * with a string map of filters, and process passes both to fetchReviewsFiltered. The reply is
 * parsed into a HistoryGoodsListBean, and HistoryGoodsListMapper turns it into a
 * HistoryGoodsListModel.
 */
package com.selritix.jollychic.request.remote;

import android.support.annotation.NonNull;

import com.selritix.jollychic.base.repo.Repo;
import com.selritix.jollychic.base.usecase.core.UseCase;
import com.selritix.jollychic.base.usecase.core.UseCaseBundle;
import com.selritix.jollychic.base.usecase3.VolleyUseCase;
import com.selritix.jollychic.base.base.entity.bean.server.ResponseVolleyOkEntity;
import com.selritix.jollychic.data.entity.account.history.HistoryGoodsListBean;
import com.selritix.jollychic.api.ReviewApi;
import com.selritix.jollychic.ui.account.history.model.HistoryGoodsListMapper;
import com.selritix.jollychic.ui.account.history.model.HistoryGoodsListModel;

import java.util.Map;

public class HistoryGoodsListRequest extends VolleyUseCase<HistoryGoodsListRequest.HistoryGoodsListParams,
        HistoryGoodsListBean, HistoryGoodsListModel> {

    /**
     * Review api set in the constructor and used only by process.
     */
    private ReviewApi api;

    public HistoryGoodsListRequest(UseCaseBundle useCaseBundle, ReviewApi api) {
        super(useCaseBundle);
        this.api = api;
    }

    /**
     * Fixed tag 282, distinct from the tags of every other request class in this document.
     */
    @Override
    protected short getTag() {
        return 282;
    }

    /**
     * Page and filter map are passed as separate arguments. The map is the same reference the
     * caller supplied to the params constructor.
     */
    @Override
    protected Repo<com.android.volley.d.a.a_2<String>> process(HistoryGoodsListParams requestParams) {
        return api.fetchReviewsFiltered(requestParams.getPage(), requestParams.getParams());
    }

    @Override
    protected HistoryGoodsListBean parseDataBean(@NonNull ResponseVolleyOkEntity<String> response) {
        return parseRemoteBean(response, HistoryGoodsListBean.class);
    }

    /**
     * Converts the bean with a new mapper on each call; the response argument goes unread.
     */
    @Override
    protected HistoryGoodsListModel parseDataModel(@NonNull ResponseVolleyOkEntity<String> response, HistoryGoodsListBean bean) {
        return new HistoryGoodsListMapper().transform(bean);
    }

    /**
     * Final, with no setters. To ask for another page the caller builds a new instance, for
     * example new HistoryGoodsListParams(2, filters) after page 1, and may reuse the same filter
     * map.
     */
    public static final class HistoryGoodsListParams implements  UseCase.Request2 {

        private int page;
        /**
         * Stored as given, with no null, empty or copy handling in this class.
         */
        private Map<String, String> params;

        public HistoryGoodsListParams(int page, Map<String, String> params) {
            this.page = page;
            this.params = params;
        }

        public int getPage(){
            return page;
        }

        public Map<String, String> getParams() {
            return params;
        }
    }

}
