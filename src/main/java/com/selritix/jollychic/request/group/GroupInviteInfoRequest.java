/*
 * Looks up group-buy invite details for an invite code through PaymentApi. process casts the
 * request to GroupInviteInfoParams and passes it to fetchGroupInviteInfo. Only the model hook is
 * overridden: toModel builds a GroupInviteInfoContainerModel by parsing the response entity with
 * parseRemoteModel.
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
import com.selritix.jollychic.ui.sale.group.invite.model.GroupInviteInfoContainerModel;

/**
 * 摘要：拼团被邀请人信息请求
 */
public class GroupInviteInfoRequest extends VolleyUseCase {

    private PaymentApi service;

    public GroupInviteInfoRequest(UseCaseBundle bundle, PaymentApi service) {
        super(bundle);
        this.service = service;
    }

    @Override
    protected short getTag() {
        return 108;
    }

    @Override
    protected Repo<a_2<String>> process(Request2 request) {
        // Passing any other Request2 type throws ClassCastException here.
        GroupInviteInfoParams params = (GroupInviteInfoParams) request;
        return service.fetchGroupInviteInfo(params);
    }

    protected GroupInviteInfoContainerModel toModel(@NonNull ResponseVolleyOkEntity<String> entity, GroupInviteInfoContainerModel responseBean) {
        // The result is parsed from the entity on each call; the responseBean argument is not
        // read, so whatever reaches parseDataModel only has to pass the cast, and null does.
        return (GroupInviteInfoContainerModel) parseRemoteModel(entity, GroupInviteInfoContainerModel.class);
    }

    @Override
    protected Object parseDataModel(@NonNull ResponseVolleyOkEntity responseEntity, Object responseBean) {
        return toModel(responseEntity, (GroupInviteInfoContainerModel) responseBean);
    }

    public static class GroupInviteInfoParams implements Request2 {
        private String inviteCode;

        /**
         * The code is stored as given; nothing here checks it for null or empty.
         */
        public GroupInviteInfoParams(String inviteCode) {
            this.inviteCode = inviteCode;
        }

        public String getInviteCode() {
            return inviteCode;
        }
    }

}
