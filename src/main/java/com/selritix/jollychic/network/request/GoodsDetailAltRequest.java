/*
 * Sends a goods detail request through OrderApi.previewRefund and maps the reply to a
 * GoodsDetailRemoteModel. It has no params class of its own and takes
 * GoodsDetailRequest.GoodsDetailParams. It parses into the same GoodsDetailRemoteBean and uses the
 * same GoodsDetailMapper as GoodsDetailRequest, but with its own tag and service method.
 */
package com.selritix.jollychic.network.request;

import android.support.annotation.NonNull;

import com.selritix.jollychic.base.base.entity.bean.server.ResponseVolleyOkEntity;
import com.selritix.jollychic.base.repo.Repo;
import com.selritix.jollychic.base.usecase.core.UseCase.Request2;
import com.selritix.jollychic.base.usecase.core.UseCaseBundle;
import com.selritix.jollychic.base.usecase3.VolleyUseCase;
import com.selritix.jollychic.data.entity.goods.detail.GoodsDetailRemoteBean;
import com.selritix.jollychic.api.OrderApi;
import com.selritix.jollychic.ui.goods.detail.model.GoodsDetailMapper;
import com.selritix.jollychic.ui.goods.detail.model.GoodsDetailRemoteModel;

public class GoodsDetailAltRequest extends VolleyUseCase {

    private OrderApi service;

    public GoodsDetailAltRequest(UseCaseBundle bundle, OrderApi service) {
        super(bundle);
        this.service = service;
    }

    @Override
    protected Object parseDataBean(@NonNull ResponseVolleyOkEntity entity) {
        return parseResponse(entity);
    }

    @Override
    protected Object parseDataModel(@NonNull ResponseVolleyOkEntity entity, Object bean) {
        // The bean must be the GoodsDetailRemoteBean read by parseDataBean, or the cast throws.
        return toModel(entity, (GoodsDetailRemoteBean) bean);
    }

    @Override
    protected short getTag() {
        // Tag 204 is one below GoodsDetailRequest's 205, so the two share no tag.
        return 204;
    }

    @Override
    protected Object process(Request2 params) {
        // Casting to GoodsDetailRequest's nested params lets one params object drive either
        // request.
        return request((GoodsDetailRequest.GoodsDetailParams) params);
    }

    protected Repo<com.android.volley.d.a.a_2<String>> request(GoodsDetailRequest.GoodsDetailParams params) {
        // The params go to previewRefund unchanged, and its Repo is returned as is.
        return service.previewRefund(params);
    }

    protected GoodsDetailRemoteBean parseResponse(@NonNull ResponseVolleyOkEntity<String> entity) {
        return (GoodsDetailRemoteBean) parseRemoteBean(entity, GoodsDetailRemoteBean.class);
    }

    protected GoodsDetailRemoteModel toModel(@NonNull ResponseVolleyOkEntity<String> entity, GoodsDetailRemoteBean bean) {
        // A new GoodsDetailMapper per call; the entity is ignored.
        return new GoodsDetailMapper().transform(bean);
    }

}
