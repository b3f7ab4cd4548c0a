/*
 * Fetches the flash-sale goods list through ProductApi and turns the response into a
 * GoodsFlashSaleListModel. process unpacks a GoodsFlashSaleParams and asks the service for one
 * page with extra query parameters. parseDataBean parses the response body into a
 * GoodsFlashSaleListBean, and parseDataModel hands that bean to GoodsFlashSaleListMapper. The
 * bean-to-model hook casts its input to GoodsFlashSaleListBean, so it expects the object that
 * parseDataBean returns.
 */
package com.selritix.jollychic.request.flashsale;

import android.support.annotation.NonNull;

import com.android.volley.d.a.a_2;
import com.selritix.jollychic.api.ProductApi;
import com.selritix.jollychic.base.base.entity.bean.server.ResponseVolleyOkEntity;
import com.selritix.jollychic.base.repo.Repo;
import com.selritix.jollychic.base.usecase.core.UseCase.Request2;
import com.selritix.jollychic.base.usecase.core.UseCaseBundle;
import com.selritix.jollychic.base.usecase3.VolleyUseCase;
import com.selritix.jollychic.data.entity.sale.flashsale.GoodsFlashSaleListBean;
import com.selritix.jollychic.ui.sale.flashsale.model.GoodsFlashSaleListMapper;
import com.selritix.jollychic.ui.sale.flashsale.model.GoodsFlashSaleListModel;

import java.util.Map;

/**
 * 摘要：抢购商品列表请求Request
 */
public class GoodsFlashSaleListRequest extends VolleyUseCase {

    private ProductApi service;

    public GoodsFlashSaleListRequest(UseCaseBundle bundle, ProductApi service) {
        super(bundle);
        this.service = service;
    }

    @Override
    protected short getTag() {
        // Fixed tag for this use case; the value differs from every other tag in these request
        // classes.
        return 117;
    }

    @Override
    protected Repo<a_2<String>> process(Request2 request) {
        // Any Request2 that is not a GoodsFlashSaleParams makes this cast throw
        // ClassCastException.
        GoodsFlashSaleParams params = (GoodsFlashSaleParams) request;
        return service.fetchProductDetail(params.getPage(), params.getQueryParams());
    }

    protected GoodsFlashSaleListBean parseResponse(@NonNull ResponseVolleyOkEntity<String> entity) {
        return (GoodsFlashSaleListBean) parseRemoteBean(entity, GoodsFlashSaleListBean.class);
    }

    /**
     * The entity argument is not read; the model comes only from mapping the parsed bean, with a
     * new mapper made on each call.
     */
    protected GoodsFlashSaleListModel toModel(@NonNull ResponseVolleyOkEntity<String> entity, GoodsFlashSaleListBean response) {
        return new GoodsFlashSaleListMapper().transform(response);
    }

    @Override
    protected Object parseDataBean(@NonNull ResponseVolleyOkEntity responseEntity) {
        return parseResponse(responseEntity);
    }

    @Override
    protected Object parseDataModel(@NonNull ResponseVolleyOkEntity responseEntity, Object responseBean) {
        return toModel(responseEntity, (GoodsFlashSaleListBean) responseBean);
    }

    public static final class GoodsFlashSaleParams implements Request2 {
        private int page;
        private Map<String, String> queryParams;

        /**
         * queryParams keeps the caller's own map, not a copy, so later changes to that map show up
         * in what getQueryParams hands to the service.
         */
        public GoodsFlashSaleParams(int page, Map<String, String> queryParams) {
            this.page = page;
            this.queryParams = queryParams;
        }

        public int getPage() {
            return page;
        }

        public Map<String, String> getQueryParams() {
            return queryParams;
        }
    }

}
