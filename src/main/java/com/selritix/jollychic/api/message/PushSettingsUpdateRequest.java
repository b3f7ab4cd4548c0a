/*
 * Saves a list of push settings through PushApi.savePushSettings and reports the generic server
 * result as a DefaultRemoteModel. SettingsUpdateParams holds the list, and process passes it to
 * the API without copying or checking it. The reply follows the same path as the other
 * default-result requests here: a DefaultRemoteBean is parsed first and then converted by
 * DefaultServerMapper.
 */
package com.selritix.jollychic.api.message;

import android.support.annotation.NonNull;

import com.selritix.jollychic.api.PushApi;
import com.selritix.jollychic.base.base.entity.bean.DefaultRemoteBean;
import com.selritix.jollychic.base.base.entity.bean.server.ResponseVolleyOkEntity;
import com.selritix.jollychic.base.base.entity.model.DefaultRemoteModel;
import com.selritix.jollychic.base.repo.Repo;
import com.selritix.jollychic.base.usecase.core.UseCase;
import com.selritix.jollychic.base.usecase.core.UseCaseBundle;
import com.selritix.jollychic.base.usecase3.VolleyUseCase;
import com.selritix.jollychic.ui.account.notification.model.PushSettingsModel;
import com.selritix.jollychic.ui.other.func.model.mapper.server.DefaultServerMapper;

import java.util.List;

public class PushSettingsUpdateRequest extends VolleyUseCase<PushSettingsUpdateRequest.SettingsUpdateParams, DefaultRemoteBean, DefaultRemoteModel> {

    private PushApi service;

    //Constructor===================================================================================
    public PushSettingsUpdateRequest(UseCaseBundle bundle, PushApi service) {
        super(bundle);
        this.service = service;
    }

    //Implemented method============================================================================
    @Override
    protected short getTag() {
        // Fixed tag identifying this use case among the requests in this document.
        return 233;
    }

    @Override
    protected Repo<com.android.volley.d.a.a_2<String>> process(SettingsUpdateParams params) {
        // Only the list is passed, not the wrapper, so the API sees exactly the reference the
        // caller supplied.
        return service.savePushSettings(params.getSettings());
    }

    @Override
    protected DefaultRemoteBean parseDataBean(@NonNull ResponseVolleyOkEntity<String> response) {
        return parseRemoteBean(response, DefaultRemoteBean.class);
    }

    @Override
    protected DefaultRemoteModel parseDataModel(@NonNull ResponseVolleyOkEntity<String> response, DefaultRemoteBean bean) {
        // Each response gets its own DefaultServerMapper instance.
        return new DefaultServerMapper().transform(bean);
    }

    //Inner classes=================================================================================
    public static final class SettingsUpdateParams implements UseCase.Request2 {

        /**
         * Holds the caller's list reference, so changes the caller makes to that list before
         * process runs are included in what is sent.
         */
        private List<PushSettingsModel> settings;

        public SettingsUpdateParams(List<PushSettingsModel> settings) {
            this.settings = settings;
        }

        /**
         * Returns the stored reference, not a copy.
         */
        public List<PushSettingsModel> getSettings() {
            return settings;
        }

    }

}
