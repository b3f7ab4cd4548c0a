/*
 * Loads a page of orders filtered by status and keyword and maps the reply into an
 * OrderListContainerModel. process hands the full params object to CategoryApi.fetchOrderList, and
 * parseDataBean reads the response as an OrderListContainerBean. parseDataModel converts that bean
 * with a new OrderListContainerMapper. All four query values are fixed in the params constructor.
 */
package com.selritix.jollychic.order.request;

import android.support.annotation.NonNull;

import com.selritix.jollychic.base.repo.Repo;
import com.selritix.jollychic.base.usecase.core.UseCase.Request2;
import com.selritix.jollychic.base.usecase.core.UseCaseBundle;
import com.selritix.jollychic.base.usecase3.VolleyUseCase;
import com.selritix.jollychic.base.base.entity.bean.server.ResponseVolleyOkEntity;
import com.selritix.jollychic.data.entity.account.order.OrderListContainerBean;
import com.selritix.jollychic.api.CategoryApi;
import com.selritix.jollychic.ui.account.order.list.model.OrderListContainerMapper;
import com.selritix.jollychic.ui.account.order.list.model.OrderListContainerModel;

public class OrderListRequest extends VolleyUseCase<OrderListRequest.OrderListParams,
        OrderListContainerBean, OrderListContainerModel> {

    private CategoryApi api;

    public OrderListRequest(UseCaseBundle useCaseBundle, CategoryApi api) {
        super(useCaseBundle);
        this.api = api;
    }

    // Tag identifying this request
    @Override
    protected short getTag() {
        return 220;
    }

    @Override
    protected Repo<com.android.volley.d.a.a_2<String>> process(OrderListParams params) {
        // Status, page, page size and keyword all travel inside the params object. None are
        // checked here, so a negative page or a zero page size is passed on as given.
        return api.fetchOrderList(params);
    }

    @Override
    protected OrderListContainerBean parseDataBean(@NonNull ResponseVolleyOkEntity<String> response) {
        return parseRemoteBean(response, OrderListContainerBean.class);
    }

    @Override
    protected OrderListContainerModel parseDataModel(@NonNull ResponseVolleyOkEntity<String> response,
                                                 OrderListContainerBean orderListBeanWrapper) {
        // The argument named orderListBeanWrapper is the container bean that parseDataBean
        // produces from a response.
        return new OrderListContainerMapper().transform(orderListBeanWrapper);
    }

    /**
     * Not final, unlike the cancel reason, detail and id params, so it can be subclassed. Its
     * fields have no setters.
     */
    public static class OrderListParams implements Request2{

        private int status;
        private int page;
        private int pageSize;
        private String keyword;

        /**
         * Stores keyword as given, which may be null, with no default applied. For example, new
         * OrderListParams(1, 2, 20, null) gives status 1, page 2, page size 20 and no keyword.
         */
        public OrderListParams(int status, int page, int pageSize, String keyword) {
            this.status = status;
            this.page = page;
            this.pageSize = pageSize;
            this.keyword = keyword;
        }

        public int getStatus() {
            return status;
        }

        public int getPage() {
            return page;
        }

        public int getPageSize() {
            return pageSize;
        }

        public String getKeyword() {
            return keyword;
        }
    }

}
