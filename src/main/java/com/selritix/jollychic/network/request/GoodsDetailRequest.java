/*
 * Requests goods detail data from OrderApi.fetchGoodsDetail. It parses the reply into a
 * GoodsDetailRemoteBean and maps that bean to a GoodsDetailRemoteModel with GoodsDetailMapper. The
 * base use case supplies the order of work: process sends the request, parseDataBean reads the
 * bean, and parseDataModel converts it. Its nested GoodsDetailParams is also the params type of
 * GoodsDetailAltRequest.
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

public class GoodsDetailRequest extends VolleyUseCase {

    private OrderApi service;

    public GoodsDetailRequest(UseCaseBundle bundle, OrderApi service) {
        super(bundle);
        this.service = service;
    }

    @Override
    protected Object parseDataBean(@NonNull ResponseVolleyOkEntity entity) {
        return parseResponse(entity);
    }

    @Override
    protected Object parseDataModel(@NonNull ResponseVolleyOkEntity entity, Object bean) {
        // Casts the bean produced by parseDataBean; any other type throws, and null reaches the
        // mapper.
        return toModel(entity, (GoodsDetailRemoteBean) bean);
    }

    @Override
    protected short getTag() {
        // Tag 205; GoodsDetailAltRequest, which shares this params type, uses 204.
        return 205;
    }

    @Override
    protected Object process(Request2 params) {
        // A Request2 of any other type throws ClassCastException.
        return request((GoodsDetailParams) params);
    }

    protected Repo<com.android.volley.d.a.a_2<String>> request(GoodsDetailParams params) {
        // Passes the params straight to fetchGoodsDetail and returns its Repo.
        return service.fetchGoodsDetail(params);
    }

    protected GoodsDetailRemoteBean parseResponse(@NonNull ResponseVolleyOkEntity<String> entity) {
        // The Object from parseRemoteBean is cast back to GoodsDetailRemoteBean.
        return (GoodsDetailRemoteBean) parseRemoteBean(entity, GoodsDetailRemoteBean.class);
    }

    protected GoodsDetailRemoteModel toModel(@NonNull ResponseVolleyOkEntity<String> entity, GoodsDetailRemoteBean bean) {
        // The mapper is built on every call; the entity is not read.
        return new GoodsDetailMapper().transform(bean);
    }

    /**
     * GoodsDetailAltRequest casts its params to this class too, so changing it affects both
     * requests; position is set only by the constructor.
     */
    public static class GoodsDetailParams implements Request2 {

        private int count;
        private int position;

        public GoodsDetailParams(int position) {
            this.position = position;
        }

        public int getPosition() {
            return position;
        }

        public int getCount() {
            return count;
        }

    }

}
