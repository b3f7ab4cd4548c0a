/*
 * Loads a page of return orders by status and maps it into OrderListContainerModel, the same model
 * type that OrderListRequest produces. process passes the params to
 * CategoryApi.fetchOrderReturnList, and parseDataBean reads an OrderReturnListContainerBean.
 * parseDataModel converts that bean with an OrderReturnContainerMapper. Consumers of the shared
 * model therefore receive order lists and return lists in one shape.
 */
package com.selritix.jollychic.order.request;

import android.support.annotation.NonNull;

import com.selritix.jollychic.base.repo.Repo;
import com.selritix.jollychic.base.usecase.core.UseCase.Request2;
import com.selritix.jollychic.base.usecase.core.UseCaseBundle;
import com.selritix.jollychic.base.usecase3.VolleyUseCase;
import com.selritix.jollychic.base.base.entity.bean.server.ResponseVolleyOkEntity;
import com.selritix.jollychic.data.entity.account.order.OrderReturnListContainerBean;
import com.selritix.jollychic.api.CategoryApi;
import com.selritix.jollychic.ui.account.order.list.model.OrderListContainerModel;
import com.selritix.jollychic.ui.account.order.list.model.OrderReturnContainerMapper;

public class OrderReturnListRequest extends VolleyUseCase<OrderReturnListRequest.OrderReturnListParams,
        OrderReturnListContainerBean, OrderListContainerModel> {

    private CategoryApi api;

    public OrderReturnListRequest(UseCaseBundle useCaseBundle, CategoryApi api) {
        super(useCaseBundle);
        this.api = api;
    }

    // Tag identifying this request
    @Override
    protected short getTag() {
        return 215;
    }

    @Override
    protected Repo<com.android.volley.d.a.a_2<String>> process(OrderReturnListParams params) {
        // These params carry only status and page, with no page size or keyword as in
        // OrderListParams, so those are the only values the API can read from them.
        return api.fetchOrderReturnList(params);
    }

    @Override
    protected OrderReturnListContainerBean parseDataBean(@NonNull ResponseVolleyOkEntity<String> response) {
        return parseRemoteBean(response, OrderReturnListContainerBean.class);
    }

    @Override
    protected OrderListContainerModel parseDataModel(@NonNull ResponseVolleyOkEntity<String> response,
                                                 OrderReturnListContainerBean orderReturnListContainerBean) {
        // The return bean is a different type from the order list bean, so it needs its own mapper
        // even though the output model is shared.
        return new OrderReturnContainerMapper().transform(orderReturnListContainerBean);
    }

    /**
     * Not final and has no setters, so status and page are fixed once the object is built.
     */
    public static class OrderReturnListParams implements Request2{

        private int status;
        private int page;

        public OrderReturnListParams(int status, int page) {
            this.status = status;
            this.page = page;
        }

        public int getStatus() {
            return status;
        }

        public int getPage() {
            return page;
        }
    }
}
