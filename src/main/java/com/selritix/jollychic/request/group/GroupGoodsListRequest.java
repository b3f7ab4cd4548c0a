/*
 * Fetches a group-buy goods list through PaymentApi and returns it as a GroupGoodsListModel.
 * process passes the whole GroupGoodsListParams, a group id and a page size, to fetchGroupGoods.
 * parseDataBean parses the response body straight into the model class with parseRemoteModel, so
 * there is no separate bean or mapper step. parseDataModel then casts what it receives back to
 * GroupGoodsListModel and returns it unchanged.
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
import com.selritix.jollychic.ui.sale.group.list.model.GroupGoodsListModel;

/**
 * 摘要：拼团商品列表Request
 */
public class GroupGoodsListRequest extends VolleyUseCase {

    private PaymentApi service;

    public GroupGoodsListRequest(UseCaseBundle bundle, PaymentApi service) {
        super(bundle);
        this.service = service;
    }

    @Override
    protected short getTag() {
        return 111;
    }

    @Override
    protected Repo<a_2<String>> process(Request2 request) {
        // The cast throws ClassCastException for any other Request2 type.
        GroupGoodsListParams params = (GroupGoodsListParams) request;
        return service.fetchGroupGoods(params);
    }

    protected GroupGoodsListModel parseResponse(@NonNull ResponseVolleyOkEntity<String> entity) {
        // Parsing goes straight to the model type, where the flash-sale and menu requests parse a
        // bean and then map it.
        return (GroupGoodsListModel) parseRemoteModel(entity, GroupGoodsListModel.class);
    }

    protected GroupGoodsListModel toModel(@NonNull ResponseVolleyOkEntity<String> entity, GroupGoodsListModel responseBean) {
        // Identity step: the parsed model is already the final type, so it is returned as is and
        // nothing is copied or changed.
        return responseBean;
    }

    @Override
    protected Object parseDataModel(@NonNull ResponseVolleyOkEntity responseEntity, Object responseBean) {
        return toModel(responseEntity, (GroupGoodsListModel) responseBean);
    }

    @Override
    protected Object parseDataBean(@NonNull ResponseVolleyOkEntity responseEntity) {
        return parseResponse(responseEntity);
    }

    public static final class GroupGoodsListParams implements Request2 {
        private int groupId;
        private int pageSize;

        public GroupGoodsListParams(int groupId, int pageSize) {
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
