/*
 * Issues a logout call through UploadApi, using LogoutRequest.LogoutParam as its input type, and
 * maps the generic reply into a DefaultRemoteModel. process passes the param object whole. The
 * response is read as a DefaultRemoteBean and converted by DefaultServerMapper.
 */
package com.selritix.jollychic.api.message;

import android.support.annotation.NonNull;

import com.selritix.jollychic.network.account.LogoutRequest;
import com.selritix.jollychic.api.UploadApi;
import com.selritix.jollychic.base.base.entity.bean.DefaultRemoteBean;
import com.selritix.jollychic.base.base.entity.bean.server.ResponseVolleyOkEntity;
import com.selritix.jollychic.base.base.entity.model.DefaultRemoteModel;
import com.selritix.jollychic.base.repo.Repo;
import com.selritix.jollychic.base.usecase.core.UseCaseBundle;
import com.selritix.jollychic.base.usecase3.VolleyUseCase;
import com.selritix.jollychic.ui.other.func.model.mapper.server.DefaultServerMapper;

public class RemoteMessageRequest extends VolleyUseCase<LogoutRequest.LogoutParam, DefaultRemoteBean, DefaultRemoteModel> {

    /**
     * The service field is declared below the constructor, but it has no initializer, so the
     * assignment made here is kept.
     */
    public RemoteMessageRequest(UseCaseBundle bundle, UploadApi service) {
        super(bundle);
        this.service = service;
    }

    private UploadApi service;

    @Override
    protected short getTag() {
        // Fixed tag for this use case, distinct from the other tags returned in this document.
        return 228;
    }

    @Override
    protected Repo<com.android.volley.d.a.a_2<String>> process(LogoutRequest.LogoutParam logoutParam) {
        // The LogoutParam object is forwarded whole, so the API picks the fields it needs.
        return service.logout(logoutParam);
    }

    @Override
    protected DefaultRemoteBean parseDataBean(@NonNull ResponseVolleyOkEntity<String> response) {
        return parseRemoteBean(response, DefaultRemoteBean.class);
    }

    @Override
    protected DefaultRemoteModel parseDataModel(@NonNull ResponseVolleyOkEntity<String> response, DefaultRemoteBean defaultRemoteBean) {
        // A new mapper is built for each response, and it turns the bean into the model returned
        // to callers.
        return new DefaultServerMapper().transform(defaultRemoteBean);
    }

}
