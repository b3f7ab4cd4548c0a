/*
 * Sends a coupon code and an integer value to CartApi.updateCartQuantity and parses the reply into
 * a CouponModel. process casts the request to CouponParam, and buildRequest reads both fields from
 * it. There is no parseDataBean override here. parseDataModel casts whatever bean it is given to
 * CouponModel, while toModel builds its result by parsing the response text directly.
 */
package com.selritix.jollychic.domain.interactor.remote.checkout;

import android.support.annotation.NonNull;

import com.selritix.jollychic.base.base.entity.bean.server.ResponseVolleyOkEntity;
import com.selritix.jollychic.base.usecase.core.UseCase.Request2;
import com.selritix.jollychic.base.usecase.core.UseCaseBundle;
import com.selritix.jollychic.base.usecase3.VolleyUseCase;
import com.selritix.jollychic.base.repo.Repo;
import com.selritix.jollychic.api.CartApi;
import com.selritix.jollychic.ui.account.bonus.model.CouponModel;

@SuppressWarnings({"unchecked"})
public class CouponRequest extends VolleyUseCase {

    private CartApi repository;

    public CouponRequest(UseCaseBundle bundle,
                         CartApi repository) {
        super(bundle);

        this.repository = repository;
    }


    @Override
    protected Object parseDataModel(@NonNull ResponseVolleyOkEntity response, Object bean) {
        // A non-null bean of another type throws ClassCastException; null passes the cast.
        return toModel(response, (CouponModel) bean);
    }

    @Override
    protected Object process(Request2 request) {
        return buildRequest((CouponParam) request);
    }

    protected CouponModel toModel(@NonNull ResponseVolleyOkEntity<String> response, CouponModel data) {
        //noinspection unchecked,rawtypes
        return (CouponModel) parseRemoteModel(response, CouponModel.class);
    }

    @Override
    protected short getTag() {
        // Fixed tag 240.
        return 240;
    }

    protected Repo<com.android.volley.d.a.a_2<String>> buildRequest(CouponParam param) {
        // Both values come from package-private getters, so only classes in this package can read
        // a CouponParam.
        return repository.updateCartQuantity(param.getCouponCode(), param.getValue());
    }

    // Code and value are fixed at construction; there are no setters, and a null code is stored as
    // given.
    public static final class CouponParam implements Request2 {

        private String couponCode;

        private int value;

        public CouponParam(String couponCode, int value) {
            this.couponCode = couponCode;
            this.value = value;
        }

        String getCouponCode() {
            return couponCode;
        }

        int getValue() {
            return value;
        }
    }

}
