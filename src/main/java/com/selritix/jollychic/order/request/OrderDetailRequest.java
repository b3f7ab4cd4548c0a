/*
 * Fetches the details of one order id and turns the reply into an OrderDetailListModel. process
 * forwards only the id to CategoryApi.fetchCategoryChildren, and parseDataBean reads the response
 * as an OrderDetailListBean. parseDataModel then maps that bean through a new
 * OrderDetailListMapper.
 */
package com.selritix.jollychic.order.request;

import android.support.annotation.NonNull;

import com.selritix.jollychic.base.repo.Repo;
import com.selritix.jollychic.base.usecase.core.UseCase.Request2;
import com.selritix.jollychic.base.usecase.core.UseCaseBundle;
import com.selritix.jollychic.base.usecase3.VolleyUseCase;
import com.selritix.jollychic.base.base.entity.bean.server.ResponseVolleyOkEntity;
import com.selritix.jollychic.data.entity.account.order.OrderDetailListBean;
import com.selritix.jollychic.api.CategoryApi;
import com.selritix.jollychic.ui.account.order.detail.model.OrderDetailListModel;
import com.selritix.jollychic.ui.account.order.detail.model.mapper.OrderDetailListMapper;

public class OrderDetailRequest extends VolleyUseCase<OrderDetailRequest.OrderDetailParams,
        OrderDetailListBean, OrderDetailListModel> {

    private CategoryApi api;

    public OrderDetailRequest(UseCaseBundle useCaseBundle, CategoryApi api) {
        super(useCaseBundle);
        this.api = api;
    }

    // Tag identifying this request
    @Override
    protected short getTag() {
        return 216;
    }

    @Override
    protected Repo<com.android.volley.d.a.a_2<String>> process(OrderDetailParams params) {
        // Only the int id is passed, not the params object. A field added to OrderDetailParams
        // would not reach the API unless this call is changed as well.
        return api.fetchCategoryChildren(params.getOrderId());
    }

    @Override
    protected OrderDetailListBean parseDataBean(@NonNull ResponseVolleyOkEntity<String> response) {
        return parseRemoteBean(response, OrderDetailListBean.class);
    }

    @Override
    protected OrderDetailListModel parseDataModel(@NonNull ResponseVolleyOkEntity<String> response,
                                              OrderDetailListBean orderDetailListBean) {
        // A fresh mapper per response keeps each transform independent of earlier ones.
        return new OrderDetailListMapper().transform(orderDetailListBean);
    }

    /**
     * Holds a single id with no setter, so the id cannot change after construction.
     */
    public static final class OrderDetailParams implements Request2{

        private int orderId;

        /**
         * The argument is named detailId but is stored and returned as orderId; both names refer
         * to the same int.
         */
        public OrderDetailParams(int detailId) {
            this.orderId = detailId;
        }

        public int getOrderId() {
            return orderId;
        }

    }

}
