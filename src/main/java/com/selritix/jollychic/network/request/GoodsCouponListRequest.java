/*
 * Requests a goods coupon list from OrderApi.fetchGoodsCoupons and maps the reply to a
 * GoodsCouponListModel. The base use case calls process to issue the request with
 * CouponListParams, then parseDataBean to read a GoodsCouponListBean. parseDataModel then feeds
 * that bean to GoodsCouponListMapper.
 */
package com.selritix.jollychic.network.request;

import android.support.annotation.NonNull;

import com.selritix.jollychic.base.base.entity.bean.server.ResponseVolleyOkEntity;
import com.selritix.jollychic.base.repo.Repo;
import com.selritix.jollychic.base.usecase.core.UseCase.Request2;
import com.selritix.jollychic.base.usecase.core.UseCaseBundle;
import com.selritix.jollychic.base.usecase3.VolleyUseCase;
import com.selritix.jollychic.data.entity.goods.coupon.GoodsCouponListBean;
import com.selritix.jollychic.api.OrderApi;
import com.selritix.jollychic.ui.goods.coupon.model.GoodsCouponListMapper;
import com.selritix.jollychic.ui.goods.coupon.model.GoodsCouponListModel;

public class GoodsCouponListRequest extends VolleyUseCase {

    private OrderApi service;

    public GoodsCouponListRequest(UseCaseBundle bundle, OrderApi service) {
        super(bundle);
        this.service = service;
    }

    @Override
    protected Object parseDataBean(@NonNull ResponseVolleyOkEntity entity) {
        return parseResponse(entity);
    }

    @Override
    protected Object parseDataModel(@NonNull ResponseVolleyOkEntity entity, Object bean) {
        // Requires the bean to be a GoodsCouponListBean; a wrong type fails the cast, and null is
        // passed through to the mapper.
        return toModel(entity, (GoodsCouponListBean) bean);
    }

    @Override
    protected short getTag() {
        // Tag 207 keeps this use case distinct from the neighbouring requests, which use other
        // values.
        return 207;
    }

    @Override
    protected Object process(Request2 params) {
        // Only CouponListParams are accepted; other params throw ClassCastException.
        return request((CouponListParams) params);
    }

    protected GoodsCouponListBean parseResponse(@NonNull ResponseVolleyOkEntity<String> entity) {
        // parseRemoteBean is given the class token, and its Object result is cast back to
        // GoodsCouponListBean.
        return (GoodsCouponListBean) parseRemoteBean(entity, GoodsCouponListBean.class);
    }

    protected GoodsCouponListModel toModel(@NonNull ResponseVolleyOkEntity<String> entity, GoodsCouponListBean bean) {
        // The mapper is created per call; the entity is not used in the mapping.
        return new GoodsCouponListMapper().transform(bean);
    }

    protected Repo<com.android.volley.d.a.a_2<String>> request(CouponListParams params) {
        return service.fetchGoodsCoupons(params);
    }

    /**
     * Carries only a position, fixed at construction.
     */
    public static class CouponListParams implements Request2 {

        private int position;

        public CouponListParams(int position) {
            this.position = position;
        }

        public int getPosition() {
            return position;
        }

    }

}
