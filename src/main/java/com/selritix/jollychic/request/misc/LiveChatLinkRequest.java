/*
 * Calls resumeUpload on UploadApi and maps the reply, through a LiveChatLinkBean, into a
 * LiveChatLinkModel. process accepts any Request2 without casting, and fetch takes no arguments
 * from it. parseDataBean parses the response string into the bean. parseDataModel then casts the
 * bean back and passes it to a new LiveChatLinkMapper.
 */
package com.selritix.jollychic.request.misc;

import android.support.annotation.NonNull;

import com.android.volley.d.a.a_2;
import com.selritix.jollychic.base.base.entity.bean.server.ResponseVolleyOkEntity;
import com.selritix.jollychic.base.repo.Repo;
import com.selritix.jollychic.base.usecase.core.UseCase.Request2;
import com.selritix.jollychic.base.usecase.core.UseCaseBundle;
import com.selritix.jollychic.base.usecase3.VolleyUseCase;
import com.selritix.jollychic.data.entity.other.LiveChatLinkBean;
import com.selritix.jollychic.api.UploadApi;
import com.selritix.jollychic.ui.other.func.model.LiveChatLinkModel;
import com.selritix.jollychic.ui.other.func.model.mapper.server.LiveChatLinkMapper;

/**
 * 获取在线客服链接 Request
 */
public class LiveChatLinkRequest extends VolleyUseCase {

    private UploadApi repository;

    public LiveChatLinkRequest(UseCaseBundle useCaseBundle, UploadApi repository) {
        super(useCaseBundle);
        this.repository = repository;
    }

    @Override
    protected short getTag() {
        return 151;
    }

    @Override
    protected Object process(Request2 params2) {
        // Any Request2 works here, and its contents are never read.
        return fetch(params2);
    }

    @Override
    protected Object parseDataBean(@NonNull ResponseVolleyOkEntity responseResult) {
        return parseResponse(responseResult);
    }

    @Override
    protected Object parseDataModel(@NonNull ResponseVolleyOkEntity responseResult, Object bean) {
        // The cast expects the LiveChatLinkBean returned by parseDataBean.
        return toModel(responseResult, (LiveChatLinkBean)bean);
    }

    protected Repo<a_2<String>> fetch(Request2 params) {
        return repository.resumeUpload();
    }

    protected LiveChatLinkBean parseResponse(@NonNull ResponseVolleyOkEntity<String> responseResult) {
        return (LiveChatLinkBean) parseRemoteBean(responseResult, LiveChatLinkBean.class);
    }

    protected LiveChatLinkModel toModel(@NonNull ResponseVolleyOkEntity<String> responseResult, LiveChatLinkBean bean) {
        // A new mapper is created on each call, and its output is returned directly.
        return new LiveChatLinkMapper().transform(bean);
    }
}
