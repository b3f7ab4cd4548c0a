/*
 * Requests goods detail data from OrderApi.fetchGoodsDetailMain and parses it straight into a
 * GoodsDetailMainRemoteModel, with no separate bean or mapper. parseDataBean already yields the
 * final model, so parseDataModel just returns the object it is given. GoodsDetailMainParams
 * carries a fixed position and an adjustable count.
 */
package com.selritix.jollychic.network.request;

import android.support.annotation.NonNull;

import com.selritix.jollychic.base.base.entity.bean.server.ResponseVolleyOkEntity;
import com.selritix.jollychic.base.repo.Repo;
import com.selritix.jollychic.base.usecase.core.UseCase.Request2;
import com.selritix.jollychic.base.usecase.core.UseCaseBundle;
import com.selritix.jollychic.base.usecase3.VolleyUseCase;
import com.selritix.jollychic.api.OrderApi;
import com.selritix.jollychic.ui.goods.detailv2.model.GoodsDetailMainRemoteModel;

public class GoodsDetailMainRequest extends VolleyUseCase {

    private OrderApi service;

    public GoodsDetailMainRequest(UseCaseBundle bundle, OrderApi service) {
        super(bundle);
        this.service = service;
    }

    @Override
    protected Object parseDataBean(@NonNull ResponseVolleyOkEntity entity) {
        return parseResponse(entity);
    }

    @Override
    protected Object parseDataModel(@NonNull ResponseVolleyOkEntity entity, Object bean) {
        // The bean passed in is already the model built by parseResponse, so the same object is
        // returned; a different type throws ClassCastException.
        return passThrough(entity, (GoodsDetailMainRemoteModel) bean);
    }

    @Override
    protected short getTag() {
        // Tag 206 differs from every other request class here.
        return 206;
    }

    @Override
    protected Object process(Request2 params) {
        // Params that are not GoodsDetailMainParams throw ClassCastException.
        return request((GoodsDetailMainParams) params);
    }

    protected Repo<com.android.volley.d.a.a_2<String>> request(GoodsDetailMainParams params) {
        return service.fetchGoodsDetailMain(params);
    }

    protected GoodsDetailMainRemoteModel parseResponse(@NonNull ResponseVolleyOkEntity<String> entity) {
        // parseRemoteModel is used rather than parseRemoteBean because the response maps directly
        // onto the model class.
        return (GoodsDetailMainRemoteModel) parseRemoteModel(entity, GoodsDetailMainRemoteModel.class);
    }

    protected GoodsDetailMainRemoteModel passThrough(@NonNull ResponseVolleyOkEntity<String> entity, GoodsDetailMainRemoteModel model) {
        // Identity step: returns model unchanged, including null.
        return model;
    }

    /**
     * position is fixed by the constructor, but count is 0 until setCount is called and can be
     * changed afterwards.
     */
    public static final class GoodsDetailMainParams implements Request2 {

        private int count;
        private int position;

        public GoodsDetailMainParams(int position) {
            this.position = position;
        }

        public int getPosition() {
            return position;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }
    }

}
