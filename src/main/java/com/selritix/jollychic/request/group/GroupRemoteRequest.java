/*
 * Sends a group-buy call through PaymentApi's fetchGroupRemote and returns the reply as a
 * DefaultRemoteModel. process casts the request to GroupRemoteParams and passes it on. toModel
 * parses the response entity into DefaultRemoteModel with parseRemoteModel. GroupRemoteParams is
 * the only params class among the group requests that can change after construction: its page
 * index has a setter, so the same object can be sent again for another page.
 */
package com.selritix.jollychic.request.group;

import android.support.annotation.NonNull;

import com.android.volley.d.a.a_2;
import com.selritix.jollychic.api.PaymentApi;
import com.selritix.jollychic.base.base.entity.bean.server.ResponseVolleyOkEntity;
import com.selritix.jollychic.base.base.entity.model.DefaultRemoteModel;
import com.selritix.jollychic.base.repo.Repo;
import com.selritix.jollychic.base.usecase.core.UseCase.Request2;
import com.selritix.jollychic.base.usecase.core.UseCaseBundle;
import com.selritix.jollychic.base.usecase3.VolleyUseCase;

/**
 * 摘要：拼团Request模板
 */
public class GroupRemoteRequest extends VolleyUseCase {

    private PaymentApi service;

    public GroupRemoteRequest(UseCaseBundle bundle, PaymentApi service) {
        super(bundle);
        this.service = service;
    }

    @Override
    protected short getTag() {
        return 109;
    }

    @Override
    protected Repo<a_2<String>> process(Request2 request) {
        GroupRemoteParams params = (GroupRemoteParams) request;
        // Any other Request2 type makes this cast throw ClassCastException.
        return service.fetchGroupRemote(params);
    }

    protected DefaultRemoteModel toModel(@NonNull ResponseVolleyOkEntity<String> entity, DefaultRemoteModel responseBean) {
        return (DefaultRemoteModel) parseRemoteModel(entity, DefaultRemoteModel.class);
    }

    @Override
    protected Object parseDataModel(@NonNull ResponseVolleyOkEntity responseEntity, Object responseBean) {
        return toModel(responseEntity, (DefaultRemoteModel) responseBean);
    }

    public static class GroupRemoteParams implements Request2 {
        /**
         * The constructor does not set this, so it starts at 0 until setPageIndex is called.
         */
        private int pageIndex;
        private int groupId;
        private int pageSize;

        /**
         * Example: new GroupRemoteParams(7, 20) gives groupId 7, pageSize 20 and pageIndex 0;
         * calling setPageIndex(2) before the next send asks for index 2 with the same group and
         * size.
         */
        public GroupRemoteParams(int groupId, int pageSize) {
            this.groupId = groupId;
            this.pageSize = pageSize;
        }

        public int getPageIndex() {
            return pageIndex;
        }

        public void setPageIndex(int pageIndex) {
            this.pageIndex = pageIndex;
        }

        public int getGroupId() {
            return groupId;
        }

        public int getPageSize() {
            return pageSize;
        }
    }

}
