/*
 * Calls WishlistApi.fetchCouponsByType with GetCouponByTypeParams, which holds a coupon type
 * string and a count, and parses the reply into a GetCouponByTypeModel. Parsing happens in one
 * step in parseDataModel, which reads the response directly and does not use its model argument.
 */
package com.selritix.jollychic.pay.request;

import android.support.annotation.NonNull;

import com.android.volley.d.a.a_2;
import com.selritix.jollychic.api.WishlistApi;
import com.selritix.jollychic.base.base.entity.bean.server.ResponseVolleyOkEntity;
import com.selritix.jollychic.base.repo.Repo;
import com.selritix.jollychic.base.usecase.core.UseCase;
import com.selritix.jollychic.base.usecase.core.UseCaseBundle;
import com.selritix.jollychic.base.usecase3.VolleyUseCase;
import com.selritix.jollychic.ui.pay.onekey.result.model.GetCouponByTypeModel;

/**
 * 通过type获取优惠券
 */
public class GetCouponByTypeRequest extends VolleyUseCase<GetCouponByTypeRequest.GetCouponByTypeParams, GetCouponByTypeModel, GetCouponByTypeModel> {

    private WishlistApi api;

    public GetCouponByTypeRequest(UseCaseBundle bundle, WishlistApi api) {
        super(bundle);

        this.api = api;
    }

    @Override
    protected short getTag() {
        return 159;
    }

    @Override
    protected Repo<a_2<String>> process(GetCouponByTypeParams request) {
        return api.fetchCouponsByType(request);
    }

    @Override
    protected GetCouponByTypeModel parseDataModel(@NonNull ResponseVolleyOkEntity<String> response, GetCouponByTypeModel model) {
        return parseRemoteModel(response, GetCouponByTypeModel.class);
    }

    /**
     * Type and count are set once by the constructor. Nothing here checks that count is positive
     * or that couponType is non-null, so whatever the caller passes is forwarded unchanged to the
     * service.
     */
    public static class GetCouponByTypeParams implements UseCase.Request2 {

        private String couponType;
        private int count;

        public GetCouponByTypeParams(String couponType, int count) {
            this.couponType = couponType;
            this.count = count;
        }

        public String getCouponType() {
            return couponType;
        }

        public int getCount() {
            return count;
        }
    }
}
