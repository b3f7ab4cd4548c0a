/*
 * Requests shop recommendations from OrderApi.fetchShopRecommend and parses the reply directly
 * into a ShopRecommendRemoteModel. It uses no mapper: parseDataBean produces the final model, and
 * parseDataModel hands back the same object. ShopRecommendParams carries a position and a count,
 * both fixed at construction.
 */
package com.selritix.jollychic.network.request;

import android.support.annotation.NonNull;

import com.selritix.jollychic.base.base.entity.bean.server.ResponseVolleyOkEntity;
import com.selritix.jollychic.base.repo.Repo;
import com.selritix.jollychic.base.usecase.core.UseCase.Request2;
import com.selritix.jollychic.base.usecase.core.UseCaseBundle;
import com.selritix.jollychic.base.usecase3.VolleyUseCase;
import com.selritix.jollychic.api.OrderApi;
import com.selritix.jollychic.ui.goods.detail.model.shop.ShopRecommendRemoteModel;

public class ShopRecommendRequest extends VolleyUseCase {

    private OrderApi service;

    public ShopRecommendRequest(UseCaseBundle bundle, OrderApi service) {
        super(bundle);
        this.service = service;
    }

    @Override
    protected Object parseDataBean(@NonNull ResponseVolleyOkEntity entity) {
        return parseResponse(entity);
    }

    @Override
    protected Object parseDataModel(@NonNull ResponseVolleyOkEntity entity, Object bean) {
        // The bean here is already the model from parseResponse and is returned unchanged; another
        // type throws on the cast.
        return passThrough(entity, (ShopRecommendRemoteModel) bean);
    }

    @Override
    protected short getTag() {
        // Tag 203 separates this use case from the other request classes.
        return 203;
    }

    @Override
    protected Object process(Request2 params) {
        // Params that are not ShopRecommendParams throw ClassCastException.
        return request((ShopRecommendParams) params);
    }

    protected Repo<com.android.volley.d.a.a_2<String>> request(ShopRecommendParams params) {
        // Forwards the params object and returns the service's Repo as is.
        return service.fetchShopRecommend(params);
    }

    protected ShopRecommendRemoteModel parseResponse(@NonNull ResponseVolleyOkEntity<String> entity) {
        // parseRemoteModel reads the response straight into ShopRecommendRemoteModel.
        return (ShopRecommendRemoteModel) parseRemoteModel(entity, ShopRecommendRemoteModel.class);
    }

    protected ShopRecommendRemoteModel passThrough(@NonNull ResponseVolleyOkEntity<String> entity, ShopRecommendRemoteModel model) {
        // Identity step; returns model unchanged, even if null.
        return model;
    }

    /**
     * Both fields are set only by the constructor and have no setters, so an instance cannot
     * change after it is built.
     */
    public static class ShopRecommendParams implements Request2 {

        private  int position;
        private int count;

        public ShopRecommendParams(int position, int count) {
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
