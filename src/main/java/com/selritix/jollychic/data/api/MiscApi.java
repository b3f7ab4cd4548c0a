/*
 * Declares a coupon-by-type call, a config fetch and a detail fetch by category id, each returning
 * an a_2 typed with String.
 */
package com.selritix.jollychic.data.api;

import com.selritix.jollychic.pay.request.GetCouponByTypeRequest;

public interface MiscApi {

    com.android.volley.d.a.a_2<String> requestCouponByType(GetCouponByTypeRequest.GetCouponByTypeParams param);

    com.android.volley.d.a.a_2<String> getMiscConfig();

    com.android.volley.d.a.a_2<String> getMiscDetail(int categoryId);

}
