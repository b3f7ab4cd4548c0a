/*
 * Declares category, return-goods, order list, cancel-reason and COD audit calls, each returning
 * Repo<a_2<String>>. fetchCategory, fetchCategoryChildren and fetchCategoryDetail key on a bare
 * menuId, and fetchCategoryCount on a tagId. The order, return and audit calls take nested
 * parameter objects from their request or task classes.
 */
package com.selritix.jollychic.api;

import com.android.volley.d.a.a_2;
import com.selritix.jollychic.base.repo.Repo;
import com.selritix.jollychic.pay.request.result.CodAuditResultTask;
import com.selritix.jollychic.order.request.DefaultRemoteRequest;
import com.selritix.jollychic.order.request.OrderCancelReasonRequest;
import com.selritix.jollychic.order.request.OrderListRequest;
import com.selritix.jollychic.order.request.OrderReturnListRequest;
import com.selritix.jollychic.domain.usecase.remote.order.refund.ReturnOrderContainerRequest;
import com.selritix.jollychic.domain.usecase.remote.order.refund.SubmitReturnGoodsRequest;

/**
 * <p>带参数的API接口(For Model)</p>
 */
public interface CategoryApi {

    //查询分类中的元素
    Repo<a_2<String>> fetchCategory(int menuId);

    //查询远程图标信息
    Repo<a_2<String>> fetchCategoryRemote(DefaultRemoteRequest.DefaultRemoteParams params);

    //提交申请
    Repo<a_2<String>> submitReturnGoods(SubmitReturnGoodsRequest.SubmitReturnGoodsParams params);

    //查询申请
    Repo<a_2<String>> fetchReturnOrderContainer(ReturnOrderContainerRequest.ReturnOrderContainerParams params);

    //查询取消订单的原因列表
    Repo<a_2<String>> fetchOrderCancelReasons(
            OrderCancelReasonRequest.OrderCancelReasonParams requestParams);

    /**
     * Order list filters travel in OrderListRequest.OrderListParams.
     */
    Repo<a_2<String>> fetchOrderList(OrderListRequest.OrderListParams requestParams);

    /**
     * Takes OrderReturnListRequest.OrderReturnListParams, a different type from the one
     * fetchOrderList takes, so one call's parameter object cannot be passed to the other.
     */
    Repo<a_2<String>> fetchOrderReturnList(OrderReturnListRequest.OrderReturnListParams requestParams);


    //获取cod订单审核的远程数据
    Repo<a_2<String>> requestCodAudit(CodAuditResultTask.CodAuditParam params);

    //根据menuId，查询到商品和品牌信息
    Repo<a_2<String>> fetchCategoryChildren(int menuId);

    //查询拼款分类详情
    Repo<a_2<String>> fetchCategoryDetail(int menuId);

    //查询拼款分类数量
    Repo<a_2<String>> fetchCategoryCount(int tagId);
}
