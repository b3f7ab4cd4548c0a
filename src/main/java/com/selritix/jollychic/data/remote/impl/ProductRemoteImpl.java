/*
 * Implements CategoryApi by delegating each call to one ApiAggregate method and returning the
 * resulting a_2<String> through Repo.of. The int-taking methods forward their number to
 * getUserLevel, getUserPoints, getUserCoupon and getUserOrders. The rest pass order, return and
 * COD audit parameter objects to the matching request method. No state is shared apart from the
 * aggregate, and no call depends on an earlier one.
 */
package com.selritix.jollychic.data.remote.impl;

import com.android.volley.d.a.a_2;
import com.selritix.jollychic.base.repo.Repo;
import com.selritix.jollychic.data.api.ApiAggregate;
import com.selritix.jollychic.pay.request.result.CodAuditResultTask;
import com.selritix.jollychic.order.request.DefaultRemoteRequest;
import com.selritix.jollychic.order.request.OrderCancelReasonRequest;
import com.selritix.jollychic.order.request.OrderListRequest;
import com.selritix.jollychic.order.request.OrderReturnListRequest;
import com.selritix.jollychic.domain.usecase.remote.order.refund.ReturnOrderContainerRequest;
import com.selritix.jollychic.domain.usecase.remote.order.refund.SubmitReturnGoodsRequest;
import com.selritix.jollychic.api.CategoryApi;

public class ProductRemoteImpl implements CategoryApi {

    /**
     * Only written by the constructor and read by all eleven methods. There is no null check, so a
     * null aggregate fails on first use.
     */
    private ApiAggregate dataSource;

    public ProductRemoteImpl(ApiAggregate dataSource) {
        this.dataSource = dataSource;
    }

    /**
     * The int argument is forwarded unchanged, and zero, negative or large values are not filtered
     * here. The same holds for fetchCategoryChildren, fetchCategoryDetail and fetchCategoryCount.
     */
    @Override
    public Repo<a_2<String>> fetchCategory(int param) {
        return Repo.of(dataSource.getUserLevel(param));
    }

    @Override
    public Repo<a_2<String>> fetchCategoryChildren(int param) {
        return Repo.of(dataSource.getUserPoints(param));
    }

    @Override
    public Repo<a_2<String>> fetchCategoryRemote(DefaultRemoteRequest.DefaultRemoteParams p) {
        return Repo.of(dataSource.requestUserCoupon(p));
    }

    /**
     * There is no duplicate-submit guard at this layer, so calling this twice with the same params
     * calls submitReturnGoods twice.
     */
    @Override
    public Repo<a_2<String>> submitReturnGoods(SubmitReturnGoodsRequest.SubmitReturnGoodsParams p) {
        return Repo.of(dataSource.submitReturnGoods(p));
    }

    @Override
    public Repo<a_2<String>> fetchOrderList(OrderListRequest.OrderListParams p) {
        return Repo.of(dataSource.requestOrderList(p));
    }

    @Override
    public Repo<a_2<String>> fetchOrderCancelReasons(OrderCancelReasonRequest.OrderCancelReasonParams p) {
        return Repo.of(dataSource.requestOrderCancelReason(p));
    }

    @Override
    public Repo<a_2<String>> fetchReturnOrderContainer(ReturnOrderContainerRequest.ReturnOrderContainerParams p) {
        return Repo.of(dataSource.requestReturnOrderContainer(p));
    }

    @Override
    public Repo<a_2<String>> fetchCategoryDetail(int param) {
        return Repo.of(dataSource.getUserCoupon(param));
    }

    @Override
    public Repo<a_2<String>> fetchOrderReturnList(OrderReturnListRequest.OrderReturnListParams p) {
        return Repo.of(dataSource.requestOrderReturnList(p));
    }

    @Override
    public Repo<a_2<String>> fetchCategoryCount(int param) {
        return Repo.of(dataSource.getUserOrders(param));
    }

    @Override
    public Repo<a_2<String>> requestCodAudit(CodAuditResultTask.CodAuditParam p) {
        return Repo.of(dataSource.requestCodAudit(p));
    }
}
