/*
 * Fetches a page of group-buy orders through PaymentApi. process casts the request to
 * GroupOrderListParams, which carries a group id and a page size, and hands the whole object to
 * fetchGroupOrders. Only the model hook is overridden: toModel parses the response entity into a
 * GroupOrderListContainerModel with parseRemoteModel, with no bean or mapper step.
 */
package com.selritix.jollychic.request.group;

import android.support.annotation.NonNull;

import com.android.volley.d.a.a_2;
import com.selritix.jollychic.api.PaymentApi;
import com.selritix.jollychic.base.base.entity.bean.server.ResponseVolleyOkEntity;
import com.selritix.jollychic.base.repo.Repo;
import com.selritix.jollychic.base.usecase.core.UseCase.Request2;
import com.selritix.jollychic.base.usecase.core.UseCaseBundle;
import com.selritix.jollychic.base.usecase3.VolleyUseCase;
import com.selritix.jollychic.ui.sale.group.order.model.GroupOrderListContainerModel;

/**
 * 摘要：拼团订单列表Request
 */
public class GroupOrderListRequest extends VolleyUseCase {

    private PaymentApi service;

    public GroupOrderListRequest(UseCaseBundle bundle, PaymentApi service) {
        super(bundle);
        this.service = service;
    }

    @Override
    protected short getTag() {
        return 112;
    }

    @Override
    protected Repo<a_2<String>> process(Request2 request) {
        // Any other Request2 type makes this cast throw ClassCastException.
        GroupOrderListParams params = (GroupOrderListParams) request;
        return service.fetchGroupOrders(params);
    }

    protected GroupOrderListContainerModel toModel(@NonNull ResponseVolleyOkEntity<String> entity, GroupOrderListContainerModel responseBean) {
        // The model is built from the entity alone; the responseBean argument is not read, and the
        // cast in parseDataModel lets null through.
        return (GroupOrderListContainerModel) parseRemoteModel(entity, GroupOrderListContainerModel.class);
    }

    @Override
    protected Object parseDataModel(@NonNull ResponseVolleyOkEntity responseEntity, Object responseBean) {
        return toModel(responseEntity, (GroupOrderListContainerModel) responseBean);
    }

    /**
     * Both values are fixed at construction and have no setters, so another group or page size
     * needs a new params object.
     */
    public static class GroupOrderListParams implements Request2 {
        private int groupId;
        private int pageSize;

        public GroupOrderListParams(int groupId, int pageSize) {
            this.groupId = groupId;
            this.pageSize = pageSize;
        }

        public int getGroupId() {
            return groupId;
        }

        public int getPageSize() {
            return pageSize;
        }
    }

}
