/*
 * Sends a single key string through PushApi.markPushRead and maps the reply into a
 * PushSettingsListModel. SingleValueParams wraps the key, and process unwraps it for the API call.
 * The response is first parsed into a PushSettingsListBean and then converted by
 * PushSettingsListMapper. The bean's fields must therefore match the response body, and the mapper
 * decides what callers finally receive.
 */
package com.selritix.jollychic.api.message;

import android.support.annotation.NonNull;

import com.selritix.jollychic.api.PushApi;
import com.selritix.jollychic.base.base.entity.bean.server.ResponseVolleyOkEntity;
import com.selritix.jollychic.base.repo.Repo;
import com.selritix.jollychic.base.usecase.core.UseCase;
import com.selritix.jollychic.base.usecase.core.UseCaseBundle;
import com.selritix.jollychic.base.usecase3.VolleyUseCase;
import com.selritix.jollychic.data.entity.account.notification.PushSettingsListBean;
import com.selritix.jollychic.ui.account.notification.model.PushSettingsListMapper;
import com.selritix.jollychic.ui.account.notification.model.PushSettingsListModel;

public class PushSettingsListRequest extends VolleyUseCase<PushSettingsListRequest.SingleValueParams, PushSettingsListBean, PushSettingsListModel> {

    private PushApi service;

    //Constructor===================================================================================
    public PushSettingsListRequest(UseCaseBundle bundle, PushApi service) {
        super(bundle);
        this.service = service;
    }

    //Implemented method============================================================================
    @Override
    protected short getTag() {
        // Fixed tag for this use case, distinct from the tags returned by the other requests here.
        return 231;
    }

    @Override
    protected Repo<com.android.volley.d.a.a_2<String>> process(SingleValueParams params) {
        // Only the key string reaches the API; the params wrapper stays in this class.
        return service.markPushRead(params.getKey());
    }

    @Override
    protected PushSettingsListBean parseDataBean(@NonNull ResponseVolleyOkEntity<String> response) {
        // This is the step that fails if the response body does not fit PushSettingsListBean's
        // layout.
        return parseRemoteBean(response, PushSettingsListBean.class);
    }

    @Override
    protected PushSettingsListModel parseDataModel(@NonNull ResponseVolleyOkEntity<String> response, PushSettingsListBean bean) {
        // Here the bean becomes the model type returned to callers; a new mapper is made for every
        // response.
        return new PushSettingsListMapper().transform(bean);
    }

    //Inner classes=================================================================================
    public static final class SingleValueParams implements UseCase.Request2 {

        /**
         * Set once by the constructor; a null key is not rejected and passes straight to
         * markPushRead.
         */
        private String key;

        public SingleValueParams(String key) {
            this.key = key;
        }

        public String getKey() {
            return key;
        }

    }

}
