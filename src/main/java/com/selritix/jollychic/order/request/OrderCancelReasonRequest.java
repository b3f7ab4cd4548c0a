/*
 * Requests the list of order cancel reasons and turns the reply into an
 * OrderCancelReasonListModel. process passes the params object to
 * CategoryApi.fetchOrderCancelReasons, and parseDataBean reads the response as an
 * OrderCancelReasonListBean. parseDataModel then maps that bean with a fresh
 * OrderCancelReasonListMapper. The params hold an integer flag and an order type, and both are set
 * only in the constructor.
 */
package com.selritix.jollychic.order.request;

import android.support.annotation.NonNull;

import com.selritix.jollychic.base.repo.Repo;
import com.selritix.jollychic.base.usecase.core.UseCase.Request2;
import com.selritix.jollychic.base.usecase.core.UseCaseBundle;
import com.selritix.jollychic.base.usecase3.VolleyUseCase;
import com.selritix.jollychic.base.base.entity.bean.server.ResponseVolleyOkEntity;
import com.selritix.jollychic.data.entity.account.order.OrderCancelReasonListBean;
import com.selritix.jollychic.api.CategoryApi;
import com.selritix.jollychic.ui.account.order.detail.model.OrderCancelReasonListModel;
import com.selritix.jollychic.ui.account.order.detail.model.mapper.OrderCancelReasonListMapper;

public class OrderCancelReasonRequest extends VolleyUseCase<OrderCancelReasonRequest.OrderCancelReasonParams,
        OrderCancelReasonListBean, OrderCancelReasonListModel> {

    private CategoryApi api;

    public OrderCancelReasonRequest(UseCaseBundle useCaseBundle, CategoryApi api) {
        super(useCaseBundle);
        this.api = api;
    }

    // Tag identifying this request
    @Override
    protected short getTag() {
        return 221;
    }

    @Override
    protected Repo<com.android.volley.d.a.a_2<String>> process(OrderCancelReasonParams params) {
        // The params go to the API whole, so the int flag, not the original boolean, is what the
        // API can read.
        return api.fetchOrderCancelReasons(params);
    }

    @Override
    protected OrderCancelReasonListBean parseDataBean(@NonNull ResponseVolleyOkEntity<String> response) {
        return parseRemoteBean(response, OrderCancelReasonListBean.class);
    }

    @Override
    protected OrderCancelReasonListModel parseDataModel(@NonNull ResponseVolleyOkEntity<String> response,
                                                    OrderCancelReasonListBean orderCancelReasonListBean) {
        // The mapper is built per call, so each response is transformed independently.
        return new OrderCancelReasonListMapper().transform(orderCancelReasonListBean);
    }

    /**
     * Has no setters, so a different flag or type needs a new instance.
     */
    public static final class OrderCancelReasonParams implements Request2{

        private int flag;
        private int type;

        public OrderCancelReasonParams(boolean isJoin, int orderType) {
            // The boolean is stored as an int: true becomes 1 and false becomes 0. For example,
            // new OrderCancelReasonParams(true, 3) holds flag 1 and type 3.
            this.flag = isJoin ? 1 : 0;
            this.type = orderType;
        }

        public int getFlag() {
            return flag;
        }

        public int getType() {
            return type;
        }
    }

}
