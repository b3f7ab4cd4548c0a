/*
 * Sends a coupon request through OrderApi.receiveCoupon, parses a ReceiveCouponBean and maps it to
 * a ReceiveCouponModel. Unlike the other requests, it also overrides onDataParsed. After parsing,
 * onDataParsed copies the select index from the params that started the request onto the model.
 * The params are read back through getRequest, so the model ends up with the select index the
 * caller set on those params.
 */
package com.selritix.jollychic.network.request;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.selritix.jollychic.base.base.entity.bean.server.ResponseVolleyOkEntity;
import com.selritix.jollychic.base.repo.Repo;
import com.selritix.jollychic.base.usecase.core.UseCase.Request2;
import com.selritix.jollychic.base.usecase.core.UseCaseBundle;
import com.selritix.jollychic.base.usecase3.VolleyUseCase;
import com.selritix.jollychic.data.entity.goods.detail.ReceiveCouponBean;
import com.selritix.jollychic.api.OrderApi;
import com.selritix.jollychic.ui.goods.coupon.model.ReceiveCouponMapper;
import com.selritix.jollychic.ui.goods.coupon.model.ReceiveCouponModel;

public class ReceiveCouponRequest extends VolleyUseCase {

    private OrderApi service;

    public ReceiveCouponRequest(UseCaseBundle bundle, OrderApi service) {
        super(bundle);
        this.service = service;
    }

    @Override
    protected Object parseDataBean(@NonNull ResponseVolleyOkEntity entity) {
        return parseResponse(entity);
    }

    @Override
    protected Object parseDataModel(@NonNull ResponseVolleyOkEntity entity, Object bean) {
        // Casts the ReceiveCouponBean read by parseDataBean; other types throw ClassCastException.
        return toModel(entity, (ReceiveCouponBean) bean);
    }

    @Override
    protected short getTag() {
        // Tag 200, distinct from the other request classes.
        return 200;
    }

    @Override
    protected Object process(Request2 params) {
        // A Request2 that is not ReceiveCouponParams throws before the service call.
        return request((ReceiveCouponParams) params);
    }

    @Override
    protected void onDataParsed(@Nullable Object bean, @Nullable Object model) {
        // Both arguments are nullable; a null bean or model passes its cast, and applySelectIndex
        // then handles a null model.
        applySelectIndex((ReceiveCouponBean) bean, (ReceiveCouponModel) model);
    }

    protected Repo<com.android.volley.d.a.a_2<String>> request(ReceiveCouponParams params) {
        // Forwards the params unchanged and returns the service's Repo.
        return service.receiveCoupon(params);
    }

    protected ReceiveCouponModel toModel(@NonNull ResponseVolleyOkEntity<String> entity, ReceiveCouponBean bean) {
        // A new ReceiveCouponMapper per call; the entity is not read.
        return new ReceiveCouponMapper().transform(bean);
    }

    protected ReceiveCouponBean parseResponse(@NonNull ResponseVolleyOkEntity<String> entity) {
        // Casts the parseRemoteBean result to ReceiveCouponBean.
        return (ReceiveCouponBean) parseRemoteBean(entity, ReceiveCouponBean.class);
    }

    // Copies the select index of the current request params onto the parsed model.
    protected void applySelectIndex(@Nullable ReceiveCouponBean bean, @Nullable ReceiveCouponModel model) {
        // With no model there is nothing to update, so the request params are never read.
        if (model == null) {
            return;
        }
        // getRequest() must hold ReceiveCouponParams. If the caller called setSelectIndex(2) on
        // those params, the model receives 2; if it never called it, the model receives the
        // default 0.
        model.setSelectIndex(((ReceiveCouponParams) ReceiveCouponRequest.this.getRequest()).getSelectIndex());
    }

    /**
     * name is fixed by the constructor; selectIndex starts at 0 and changes only through
     * setSelectIndex, and its value is later copied onto the parsed model.
     */
    public static class ReceiveCouponParams implements Request2 {

        private int selectIndex;
        private String name;

        public ReceiveCouponParams(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }

        public int getSelectIndex() {
            return selectIndex;
        }

        public void setSelectIndex(int selectIndex) {
            this.selectIndex = selectIndex;
        }
    }

}
