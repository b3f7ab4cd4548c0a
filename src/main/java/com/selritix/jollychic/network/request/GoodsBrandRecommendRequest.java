/*
 * Requests brand recommendations from OrderApi.fetchBrandRecommend and turns the reply into a
 * GoodsBrandRecommendRemoteModel. The base VolleyUseCase drives it through the overridden hooks.
 * process casts the incoming params and hands them to the service. parseDataBean reads the raw
 * response into a GoodsBrandRecommendRemoteBean, and parseDataModel converts that bean with
 * GoodsBrandRecommendMapper.
 */
package com.selritix.jollychic.network.request;

import android.support.annotation.NonNull;

import com.selritix.jollychic.base.base.entity.bean.server.ResponseVolleyOkEntity;
import com.selritix.jollychic.base.repo.Repo;
import com.selritix.jollychic.base.usecase.core.UseCase.Request2;
import com.selritix.jollychic.base.usecase.core.UseCaseBundle;
import com.selritix.jollychic.base.usecase3.VolleyUseCase;
import com.selritix.jollychic.data.entity.goods.detail.GoodsBrandRecommendRemoteBean;
import com.selritix.jollychic.api.OrderApi;
import com.selritix.jollychic.ui.goods.detail.model.brand.GoodsBrandRecommendMapper;
import com.selritix.jollychic.ui.goods.detail.model.brand.GoodsBrandRecommendRemoteModel;

public class GoodsBrandRecommendRequest extends VolleyUseCase {

    /**
     * Set once in the constructor and read only by request.
     */
    private OrderApi service;

    public GoodsBrandRecommendRequest(UseCaseBundle bundle, OrderApi service) {
        super(bundle);
        this.service = service;
    }

    @Override
    protected Object parseDataBean(@NonNull ResponseVolleyOkEntity entity) {
        return parseResponse(entity);
    }

    @Override
    protected Object parseDataModel(@NonNull ResponseVolleyOkEntity entity, Object bean) {
        // The cast expects the GoodsBrandRecommendRemoteBean that parseDataBean produced; any
        // other type throws ClassCastException, while a null bean passes the cast and reaches the
        // mapper.
        return toModel(entity, (GoodsBrandRecommendRemoteBean) bean);
    }

    @Override
    protected short getTag() {
        // Fixed tag for this use case; the other request classes alongside it return other values,
        // from 198 to 208.
        return 209;
    }

    @Override
    protected Object process(Request2 params) {
        // A Request2 that is not a BrandRecommendParams throws ClassCastException here, before the
        // service is called.
        return request((BrandRecommendParams) params);
    }

    protected Repo<com.android.volley.d.a.a_2<String>> request(BrandRecommendParams params) {
        // The whole params object is passed on as is, and the service's Repo is returned
        // unchanged.
        return service.fetchBrandRecommend(params);
    }

    protected GoodsBrandRecommendRemoteBean parseResponse(@NonNull ResponseVolleyOkEntity<String> entity) {
        return (GoodsBrandRecommendRemoteBean) parseRemoteBean(entity, GoodsBrandRecommendRemoteBean.class);
    }

    protected GoodsBrandRecommendRemoteModel toModel(@NonNull ResponseVolleyOkEntity<String> entity, GoodsBrandRecommendRemoteBean bean) {
        // A fresh mapper is built on each call; the entity argument is not read.
        return new GoodsBrandRecommendMapper().transform(bean);
    }

    /**
     * Both fields are set only by the constructor and have no setters, so an instance cannot
     * change after it is built.
     */
    public static class BrandRecommendParams implements Request2 {

        private int position;
        private int count;

        public BrandRecommendParams(int position, int count) {
            this.position = position;
            this.count = count;
        }

        public int getPosition() {
            return position;
        }

        public int getCount() {
            return count;
        }

    }

}
