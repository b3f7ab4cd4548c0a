/*
 * Requests promotion and endorsement data through OrderApi.fetchOrderById and parses the reply
 * directly into a PromotionAndEndorsementModel. Unlike the requests that pass their whole params
 * object, request unpacks PromotionAndEndorsementParams and sends only its int index. No mapper is
 * used: parseDataBean yields the final model, and parseDataModel returns it unchanged.
 */
package com.selritix.jollychic.network.request;

import android.support.annotation.NonNull;

import com.selritix.jollychic.base.base.entity.bean.server.ResponseVolleyOkEntity;
import com.selritix.jollychic.base.repo.Repo;
import com.selritix.jollychic.base.usecase.core.UseCase.Request2;
import com.selritix.jollychic.base.usecase.core.UseCaseBundle;
import com.selritix.jollychic.base.usecase3.VolleyUseCase;
import com.selritix.jollychic.api.OrderApi;
import com.selritix.jollychic.ui.goods.detailv2.model.PromotionAndEndorsementModel;

public class PromotionAndEndorsementRequest extends VolleyUseCase {

    private OrderApi service;

    public PromotionAndEndorsementRequest(UseCaseBundle bundle, OrderApi service) {
        super(bundle);
        this.service = service;
    }

    @Override
    protected Object parseDataBean(@NonNull ResponseVolleyOkEntity entity) {
        return parseResponse(entity);
    }

    @Override
    protected Object parseDataModel(@NonNull ResponseVolleyOkEntity entity, Object bean) {
        // The bean is already the model from parseResponse, so passThrough returns that same
        // object; another type throws on the cast.
        return passThrough(entity, (PromotionAndEndorsementModel) bean);
    }

    @Override
    protected short getTag() {
        // Tag 202, not shared with any other request class here.
        return 202;
    }

    @Override
    protected Object process(Request2 params) {
        // Params must be PromotionAndEndorsementParams, or the cast throws.
        return request((PromotionAndEndorsementParams) params);
    }

    protected Repo<com.android.volley.d.a.a_2<String>> request(PromotionAndEndorsementParams params) {
        // Only getIndex() reaches the service; for params built with index 5, fetchOrderById
        // receives 5.
        return service.fetchOrderById(params.getIndex());
    }

    protected PromotionAndEndorsementModel parseResponse(@NonNull ResponseVolleyOkEntity<String> entity) {
        // parseRemoteModel maps the response straight onto the model class.
        return (PromotionAndEndorsementModel) parseRemoteModel(entity, PromotionAndEndorsementModel.class);
    }

    protected PromotionAndEndorsementModel passThrough(@NonNull ResponseVolleyOkEntity<String> entity, PromotionAndEndorsementModel model) {
        // Returns model unchanged, null included.
        return model;
    }

    /**
     * Holds a single index that is set once by the constructor.
     */
    public static final class PromotionAndEndorsementParams implements Request2 {

        private int index;

        public PromotionAndEndorsementParams(int index) {
            this.index = index;
        }

        public int getIndex() {
            return index;
        }
    }

}
