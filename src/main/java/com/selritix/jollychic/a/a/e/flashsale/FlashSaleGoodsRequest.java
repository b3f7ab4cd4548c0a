/*
 * Fetches a flash sale goods list through ProductApi.fetchProductImages and maps it to a
 * GoodsFlashSaleListModel. process casts the request to FlashSaleGoodsParams and hands it to
 * fetch. parseDataBean parses the response into a GoodsFlashSaleListBean, and parseDataModel runs
 * that bean through GoodsFlashSaleListMapper. In the params, page, startTime and filters are fixed
 * at construction, while tabId can be changed afterwards.
 */
package com.selritix.jollychic.a.a.e.flashsale;

import android.support.annotation.NonNull;

import com.android.volley.d.a.a_2;
import com.selritix.jollychic.base.repo.Repo;
import com.selritix.jollychic.base.usecase.core.UseCase;
import com.selritix.jollychic.base.usecase.core.UseCaseBundle;
import com.selritix.jollychic.base.usecase3.VolleyUseCase;
import com.selritix.jollychic.base.base.entity.bean.server.ResponseVolleyOkEntity;
import com.selritix.jollychic.data.entity.sale.flashsale.GoodsFlashSaleListBean;
import com.selritix.jollychic.api.ProductApi;
import com.selritix.jollychic.ui.sale.flashsale.model.GoodsFlashSaleListMapper;
import com.selritix.jollychic.ui.sale.flashsale.model.GoodsFlashSaleListModel;

import java.util.Map;

/**
 * gets data of flash sale goods
 */

public class FlashSaleGoodsRequest extends VolleyUseCase {

    /**
     * Set by the constructor and used by fetch.
     */
    private ProductApi api;

    public FlashSaleGoodsRequest(UseCaseBundle useCaseBundle, ProductApi api) {
        super(useCaseBundle);
        this.api = api;
    }

    @Override
    protected short getTag() {
        // Fixed tag; unique among the request classes under a.a.e.
        return 114;
    }

    @Override
    protected Object process(UseCase.Request2 requestValues) {
        // Throws ClassCastException for any Request2 that is not a FlashSaleGoodsParams.
        return fetch((FlashSaleGoodsParams) requestValues);
    }

    @Override
    protected Object parseDataBean(@NonNull ResponseVolleyOkEntity response) {
        return parseResponse(response);
    }

    @Override
    protected Object parseDataModel(@NonNull ResponseVolleyOkEntity response, Object dataBean) {
        // dataBean must be the GoodsFlashSaleListBean that parseResponse yields.
        return toModel(response, (GoodsFlashSaleListBean) dataBean);
    }

    protected Repo<a_2<String>> fetch(FlashSaleGoodsParams requestValues) {
        return api.fetchProductImages(requestValues);
    }

    protected GoodsFlashSaleListBean parseResponse(@NonNull ResponseVolleyOkEntity<String> response) {
        return parseRemoteBean(response, GoodsFlashSaleListBean.class);
    }

    protected GoodsFlashSaleListModel toModel(@NonNull ResponseVolleyOkEntity<String> response, GoodsFlashSaleListBean responseModel) {
        // A new mapper for each response; the response argument is not read.
        return new GoodsFlashSaleListMapper().transform(responseModel);
    }

    public static final class FlashSaleGoodsParams implements UseCase.Request2 {

        private int page;
        /**
         * Package-private and not final, so code in this package can assign it directly as well as
         * through setTabId; it holds 0 until one of them does.
         */
        int tabId;
        private long startTime;
        private Map<String, String> filters;

        /**
         * tabId is not among the constructor arguments, so it stays 0 unless setTabId is called.
         * The filters map is kept by reference, not copied.
         */
        public FlashSaleGoodsParams(int page, long startTime, Map<String, String> filters) {
            this.page = page;
            this.startTime = startTime;
            this.filters = filters;
        }

        public int getPage() {
            return page;
        }

        public Map<String, String> getFilters() {
            return filters;
        }

        public long getStartTime() {
            return startTime;
        }

        public int getTabId() {
            return tabId;
        }

        public void setTabId(int tabId) {
            this.tabId = tabId;
        }

    }

}
