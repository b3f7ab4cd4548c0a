/*
 * Sends a numeric id through the push API's fetchMessageDetail call and turns the server's generic
 * reply into a DefaultRemoteModel. IdParams holds the id, and process passes the whole params
 * object to the API. parseDataBean reads the response body as a DefaultRemoteBean, and
 * parseDataModel converts that bean with a new DefaultServerMapper. The only state is the service
 * given at construction.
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
import com.selritix.jollychic.ui.other.func.model.mapper.server.DefaultServerMapper;

public class DefaultIdRequest extends VolleyUseCase<DefaultIdRequest.IdParams, DefaultRemoteBean, DefaultRemoteModel> {

    private PushApi service;

    //Constructor===================================================================================
    public DefaultIdRequest(UseCaseBundle bundle, PushApi service) {
        super(bundle);
        this.service = service;
    }

    //Implemented method============================================================================
    @Override
    protected short getTag() {
        // Fixed tag for this use case, distinct from the other tags returned in this document.
        return 229;
    }

    @Override
    protected Repo<com.android.volley.d.a.a_2<String>> process(IdParams params) {
        // The whole IdParams object is handed over, so the API reads the id through getId rather
        // than receiving a bare int.
        return service.fetchMessageDetail(params);
    }

    @Override
    protected DefaultRemoteBean parseDataBean(@NonNull ResponseVolleyOkEntity<String> response) {
        return parseRemoteBean(response, DefaultRemoteBean.class);
    }

    @Override
    protected DefaultRemoteModel parseDataModel(@NonNull ResponseVolleyOkEntity<String> response, DefaultRemoteBean bean) {
        // A new mapper is created on every call, so no mapper instance is shared between
        // responses.
        return new DefaultServerMapper().transform(bean);
    }

    //Inner classes=================================================================================
    public static final class IdParams implements UseCase.Request2 {

        /**
         * A primitive int, so the id can never be null, but nothing here rejects zero or negative
         * values.
         */
        private int id;

        public IdParams(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }

    }

}
