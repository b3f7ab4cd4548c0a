/*
 * Builds the order, cancellation, return and cash-on-delivery audit requests. Each method maps a
 * few arguments onto key names by position through toStringArray, toObjectArray and toParamsMap,
 * then passes the map with the matching endpoint constant to an inherited build method. Most use
 * buildFormRequest; requestUserCoupon uses buildRequest instead. Return-record ids are added only
 * when non-zero.
 */
package com.selritix.jollychic.data.api.request;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.android.volley.d.a.a_2;
import com.selritix.jollychic.data.config.UrlConstants;
import com.selritix.jollychic.data.api.client.RequestBuilder;
import com.selritix.jollychic.data.api.client.request.base.BaseApiRequest;
import com.selritix.jollychic.data.api.UserApi;
import com.selritix.jollychic.pay.request.result.CodAuditResultTask.CodAuditParam;
import com.selritix.jollychic.order.request.DefaultRemoteRequest.DefaultRemoteParams;
import com.selritix.jollychic.order.request.OrderCancelReasonRequest.OrderCancelReasonParams;
import com.selritix.jollychic.order.request.OrderListRequest.OrderListParams;
import com.selritix.jollychic.order.request.OrderReturnListRequest.OrderReturnListParams;
import com.selritix.jollychic.domain.usecase.remote.order.refund.ReturnOrderContainerRequest.ReturnOrderContainerParams;
import com.selritix.jollychic.domain.usecase.remote.order.refund.SubmitReturnGoodsRequest.SubmitReturnGoodsParams;

import java.util.HashMap;

public class OrderRequestBuilder extends BaseApiRequest implements UserApi {

    /**
     * Passes the non-null RequestBuilder to BaseApiRequest; no other state is held.
     */
    public OrderRequestBuilder(@NonNull RequestBuilder builder) {
        super(builder);
    }

    @Override
    public a_2<String> getUserLevel(int orderId) {
        HashMap<String, Object> params;

        // The int order id is boxed into the values array and sent without a zero check, so 0 is
        // sent as is.
        String[] keys = toStringArray("orderId");
        Object[] values = toObjectArray(orderId);
        params = toParamsMap(UrlConstants.USER_LEVEL, keys, values);

        return buildFormRequest(UrlConstants.USER_LEVEL, params);
    }

    @Override
    public a_2<String> getUserCoupon(int orderId) {
        HashMap<String, Object> params;

        String[] keys = toStringArray("orderId");
        Object[] values = toObjectArray(orderId);
        params = toParamsMap(UrlConstants.USER_COUPON, keys, values);

        return buildFormRequest(UrlConstants.USER_COUPON, params);
    }

    @Override
    public a_2<String> requestUserCoupon(DefaultRemoteParams param) {
        HashMap<String, Object> params;

        String[] keys = toStringArray("orderId", "cancelReason", "seq");
        // getType fills both "orderId" and "seq", so the two keys always carry the same value.
        Object[] values = toObjectArray(param.getType(), param.getPage(), param.getType());
        params = toParamsMap(UrlConstants.ORDER_CANCEL, keys, values);
        // enterReason is added only when the keyword has text, so a null or empty keyword sends no
        // such key.
        if (!TextUtils.isEmpty(param.getKeyword())) {
            params.put("enterReason", param.getKeyword());
        }

        // This request goes through buildRequest rather than buildFormRequest like the other
        // methods here.
        return buildRequest(UrlConstants.ORDER_CANCEL, params);
    }

    @Override
    public a_2<String> getUserPoints(int orderId) {
        HashMap<String, Object> params;

        String[] keys = toStringArray("orderId", "seq");
        // The same id fills both keys; e.g. orderId 42 sends orderId=42 and seq=42.
        Object[] values = toObjectArray(orderId, orderId);
        params = toParamsMap(UrlConstants.USER_POINTS, keys, values);

        return buildFormRequest(UrlConstants.USER_POINTS, params);
    }

    @Override
    public a_2<String> requestOrderList(OrderListParams param) {
        HashMap<String, Object> params;

        String[] keys = toStringArray("orderType", "pageNum", "seq", "callBack");
        // Values pair with keys by position: orderType from getPage, pageNum from getStatus, seq
        // from getPageSize and callBack from getKeyword.
        Object[] values = toObjectArray(param.getPage(), param.getStatus(), param.getPageSize(), param.getKeyword());
        params = toParamsMap(UrlConstants.ORDER_LIST, keys, values);

        return buildFormRequest(UrlConstants.ORDER_LIST, params);
    }

    @Override
    public a_2<String> requestOrderCancelReason(OrderCancelReasonParams param) {
        HashMap<String, Object> params;

        String[] keys = toStringArray("isCodOrder", "seq");
        // isCodOrder is filled from getFlag and seq from getType.
        Object[] values = toObjectArray(param.getFlag(), param.getType());
        params = toParamsMap(UrlConstants.ORDER_CANCEL_REASON, keys, values);

        return buildFormRequest(UrlConstants.ORDER_CANCEL_REASON, params);
    }

    @Override
    public a_2<String> requestReturnOrderContainer(ReturnOrderContainerParams param) {
        HashMap<String, Object> params;

        String[] keys = toStringArray("orderId");
        Object[] values = toObjectArray(param.getFirst());
        params = toParamsMap(UrlConstants.RETURN_ORDER_CONTAINER, keys, values);
        // returnRecId is added only when getSecond is non-zero, so a 0 sends the order id alone.
        if (param.getSecond() != 0) {
            params.put("returnRecId", param.getSecond());
        }

        return buildFormRequest(UrlConstants.RETURN_ORDER_CONTAINER, params);
    }

    @Override
    public a_2<String> submitReturnGoods(SubmitReturnGoodsParams param) {
        HashMap<String, Object> params;

        String[] keys = toStringArray("orderId", "orderGoodsList", "addProofImg");
        // orderId comes from getType, orderGoodsList from getModels and addProofImg from getCount.
        Object[] values = toObjectArray(param.getType(), param.getModels(), param.getCount());
        params = toParamsMap(UrlConstants.RETURN_GOODS_SUBMIT, keys, values);
        // returnRecId is taken from getPosition and left out when it is 0.
        if (param.getPosition() != 0) {
            params.put("returnRecId", param.getPosition());
        }

        return buildFormRequest(UrlConstants.RETURN_GOODS_SUBMIT, params);
    }

    @Override
    public a_2<String> requestOrderReturnList(OrderReturnListParams param) {
        HashMap<String, Object> params;

        String[] keys = toStringArray("pageNum", "seq");
        // pageNum is filled from getStatus and seq from getPage.
        Object[] values = toObjectArray(param.getStatus(), param.getPage());
        params = toParamsMap(UrlConstants.ORDER_RETURN_LIST, keys, values);

        return buildFormRequest(UrlConstants.ORDER_RETURN_LIST, params);
    }

    @Override
    public a_2<String> getUserOrders(int cityId) {
        HashMap<String, Object> params;

        String[] keys = toStringArray("cityId");
        Object[] values = toObjectArray(cityId);
        params = toParamsMap(UrlConstants.USER_ORDERS, keys, values);

        return buildFormRequest(UrlConstants.USER_ORDERS, params);
    }

    @Override
    public a_2<String> requestCodAudit(CodAuditParam param) {
        // The audit id from the parameter is sent under the single orderId key.
        HashMap<String, Object> params = toParamsMap(UrlConstants.COD_AUDIT, toStringArray("orderId"), toObjectArray(param.getAuditId()));
        return buildFormRequest(UrlConstants.COD_AUDIT, params);
    }
}
