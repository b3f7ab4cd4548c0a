/*
 * Builds requests for the miscellaneous config, coupon-by-type and miscellaneous-detail endpoints.
 * Each one is either a bare buildSimpleRequest on the endpoint constant or a name/value map from
 * toParamsMap handed to buildFormRequest.
 */
package com.selritix.jollychic.data.api.request;

import android.support.annotation.NonNull;

import com.android.volley.d.a.a_2;
import com.selritix.jollychic.data.config.UrlConstants;
import com.selritix.jollychic.data.api.client.RequestBuilder;
import com.selritix.jollychic.data.api.client.request.base.BaseApiRequest;
import com.selritix.jollychic.data.api.MiscApi;
import com.selritix.jollychic.pay.request.GetCouponByTypeRequest;

import java.util.HashMap;

public class CouponRequest extends BaseApiRequest implements MiscApi {

    public CouponRequest(@NonNull RequestBuilder builder) {
        super(builder);
    }

    @Override
    public a_2<String> getMiscConfig() {
        return buildSimpleRequest(UrlConstants.URL_MISC_CONFIG);
    }

    @Override
    public a_2<String> requestCouponByType(GetCouponByTypeRequest.GetCouponByTypeParams params) {
        // Values pair with names by position: promoteSn takes getCouponType() and couponType takes
        // getCount(). Keep both arrays in step when adding fields.
        HashMap<String, Object> pamasMap = toParamsMap(UrlConstants.URL_COUPON_BY_TYPE, toStringArray("promoteSn", "couponType"),
                toObjectArray(params.getCouponType(), params.getCount()));
        return buildFormRequest(UrlConstants.URL_COUPON_BY_TYPE, pamasMap);
    }

    @Override
    public a_2<String> getMiscDetail(int orderId) {
        HashMap<String, Object> pamasMap = toParamsMap(UrlConstants.URL_MISC_DETAIL, toStringArray("orderId"),
                toObjectArray(orderId));
        return buildFormRequest(UrlConstants.URL_MISC_DETAIL, pamasMap);
    }

}
