/*
 * Declares the coupon, return submission, return container, cancel reason, order list, return list
 * and COD audit requests, each with a params object nested in its request or task class. It also
 * declares four lookups that take an int request type. All return an a_2 typed with String.
 */
package com.selritix.jollychic.data.api;

import com.selritix.jollychic.order.request.OrderCancelReasonRequest;
import com.selritix.jollychic.order.request.OrderListRequest;
import com.selritix.jollychic.order.request.OrderReturnListRequest;
import com.selritix.jollychic.order.request.DefaultRemoteRequest;
import com.selritix.jollychic.domain.usecase.remote.order.refund.ReturnOrderContainerRequest;
import com.selritix.jollychic.domain.usecase.remote.order.refund.SubmitReturnGoodsRequest;
import com.selritix.jollychic.pay.request.result.CodAuditResultTask;

public interface UserApi{

    com.android.volley.d.a.a_2<String> requestUserCoupon(DefaultRemoteRequest.DefaultRemoteParams params);

    /**
     * Submitting a return and loading its container both use params classes from the refund
     * use-case package.
     */
    com.android.volley.d.a.a_2<String> submitReturnGoods(SubmitReturnGoodsRequest.SubmitReturnGoodsParams params);

    com.android.volley.d.a.a_2<String> requestReturnOrderContainer(ReturnOrderContainerRequest.ReturnOrderContainerParams params);

    com.android.volley.d.a.a_2<String> requestOrderCancelReason(OrderCancelReasonRequest.OrderCancelReasonParams params);

    com.android.volley.d.a.a_2<String> requestOrderList(OrderListRequest.OrderListParams params);

    com.android.volley.d.a.a_2<String> requestOrderReturnList(OrderReturnListRequest.OrderReturnListParams params);

    com.android.volley.d.a.a_2<String> requestCodAudit(CodAuditResultTask.CodAuditParam params);

    /**
     * The four get methods share one shape, a single int request type, and differ only by name.
     */
    com.android.volley.d.a.a_2<String> getUserLevel(int requestType);

    com.android.volley.d.a.a_2<String> getUserCoupon(int requestType);

    com.android.volley.d.a.a_2<String> getUserPoints(int requestType);

    com.android.volley.d.a.a_2<String> getUserOrders(int requestType);

}
