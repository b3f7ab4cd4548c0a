/*
 * Issues WishlistApi.removeWishlistItem with the param's containerId and parses the reply into a
 * PayResultCouponContainerModel. The model serves as both the bean and the model type, so no
 * mapper step runs.
 */
package com.selritix.jollychic.pay.request.result;

import android.support.annotation.NonNull;

import com.selritix.jollychic.api.WishlistApi;
import com.selritix.jollychic.base.base.entity.bean.server.ResponseVolleyOkEntity;
import com.selritix.jollychic.base.usecase.core.UseCase;
import com.selritix.jollychic.base.usecase.core.UseCaseBundle;
import com.selritix.jollychic.base.usecase3.VolleyUseCase;
import com.selritix.jollychic.base.repo.Repo;
import com.selritix.jollychic.ui.pay.result.model.PayResultCouponContainerModel;

public class PayResultCouponTask extends VolleyUseCase
        <PayResultCouponTask.PayResultCouponParam, PayResultCouponContainerModel, PayResultCouponContainerModel> {

    private WishlistApi api;

    public PayResultCouponTask(UseCaseBundle useCaseBundle, WishlistApi api) {
        super(useCaseBundle);
        this.api = api;
    }

    @Override
    protected short getTag() {
        // Tag for the base class, different from the other tasks shown.
        return 181;
    }

    @Override
    protected Repo<com.android.volley.d.a.a_2<String>> process(PayResultCouponParam param) {
        // Only the id is passed on. It reads the private containerId directly, which works because
        // the param class is nested here and has no getter.
        return api.removeWishlistItem(param.containerId);
    }

    @Override
    protected PayResultCouponContainerModel parseDataModel(@NonNull ResponseVolleyOkEntity
            <String> responseEntity, PayResultCouponContainerModel couponContainerModel) {
        // The couponContainerModel argument is ignored, and a new model is parsed from the
        // response entity.
        return parseRemoteModel(responseEntity, PayResultCouponContainerModel.class);
    }

    public static class PayResultCouponParam implements UseCase.Request2 {
        /**
         * Set once in the constructor and read only by this task's process method.
         */
        private int containerId;

        public PayResultCouponParam(int containerId) {
            this.containerId = containerId;
        }
    }
}
