/*
 * Calls OrderApi.shareCallBack and parses the reply directly into a ShareCallBackModel. There is
 * no bean-to-model mapping: parseDataBean produces the model, and parseDataModel returns that same
 * object. ShareCallBackParams carries a position fixed at construction and a count that callers
 * may set.
 */
package com.selritix.jollychic.network.request;

import android.support.annotation.NonNull;

import com.selritix.jollychic.base.base.entity.bean.server.ResponseVolleyOkEntity;
import com.selritix.jollychic.base.repo.Repo;
import com.selritix.jollychic.base.usecase.core.UseCase.Request2;
import com.selritix.jollychic.base.usecase.core.UseCaseBundle;
import com.selritix.jollychic.base.usecase3.VolleyUseCase;
import com.selritix.jollychic.api.OrderApi;
import com.selritix.jollychic.ui.goods.detail.model.share.ShareCallBackModel;

public class ShareCallBackRequest extends VolleyUseCase {

    private OrderApi service;

    public ShareCallBackRequest(UseCaseBundle bundle, OrderApi service) {
        super(bundle);
        this.service = service;
    }

    @Override
    protected Object parseDataBean(@NonNull ResponseVolleyOkEntity entity) {
        return parseResponse(entity);
    }

    @Override
    protected Object parseDataModel(@NonNull ResponseVolleyOkEntity entity, Object bean) {
        // The bean is the ShareCallBackModel from parseResponse and is returned as is; a different
        // type throws on the cast.
        return passThrough(entity, (ShareCallBackModel) bean);
    }

    @Override
    protected short getTag() {
        // Tag 198 is the lowest of the request classes here, and no other class uses it.
        return 198;
    }

    @Override
    protected Object process(Request2 params) {
        // Params other than ShareCallBackParams throw ClassCastException.
        return request((ShareCallBackParams) params);
    }

    protected Repo<com.android.volley.d.a.a_2<String>> request(ShareCallBackParams params) {
        // The params go to shareCallBack unchanged.
        return service.shareCallBack(params);
    }

    protected ShareCallBackModel parseResponse(@NonNull ResponseVolleyOkEntity<String> entity) {
        // parseRemoteModel reads the response straight into ShareCallBackModel.
        return (ShareCallBackModel) parseRemoteModel(entity, ShareCallBackModel.class);
    }

    protected ShareCallBackModel passThrough(@NonNull ResponseVolleyOkEntity<String> entity, ShareCallBackModel model) {
        // Identity step; returns model unchanged, null included.
        return model;
    }

    /**
     * position is set only by the constructor; count stays 0 unless setCount is called.
     */
    public static class ShareCallBackParams implements Request2 {

        private int count;
        private int position;

        public ShareCallBackParams(int position) {
            this.position = position;
        }

        public int getPosition() {
            return position;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public int getCount() {
            return count;
        }
    }

}
