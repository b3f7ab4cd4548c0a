/*
 * Sends a Cod audit request through CategoryApi.requestCodAudit with an audit id and parses the
 * reply into a CodAuditResultModel. The model serves as both the bean and the model type, so no
 * mapper step runs.
 */
package com.selritix.jollychic.pay.request.result;

import android.support.annotation.NonNull;

import com.selritix.jollychic.api.CategoryApi;
import com.selritix.jollychic.base.base.entity.bean.server.ResponseVolleyOkEntity;
import com.selritix.jollychic.base.usecase.core.UseCase;
import com.selritix.jollychic.base.usecase.core.UseCaseBundle;
import com.selritix.jollychic.base.usecase3.VolleyUseCase;
import com.selritix.jollychic.base.repo.Repo;
import com.selritix.jollychic.ui.pay.result.model.CodAuditResultModel;

public class CodAuditResultTask extends VolleyUseCase<CodAuditResultTask.CodAuditParam
        , CodAuditResultModel, CodAuditResultModel> {

    private CategoryApi api;

    public CodAuditResultTask(UseCaseBundle useCaseBundle, CategoryApi api) {
        super(useCaseBundle);
        this.api = api;
    }

    @Override
    protected short getTag() {
        // Tag for the base class, different from the other tasks shown.
        return 179;
    }

    @Override
    protected Repo<com.android.volley.d.a.a_2<String>> process(CodAuditParam param) {
        return api.requestCodAudit(param);
    }

    @Override
    protected CodAuditResultModel parseDataModel(@NonNull ResponseVolleyOkEntity<String>
            responseEntity, CodAuditResultModel auditResultModel) {
        // The auditResultModel argument is ignored, and a new model is parsed from the response.
        return parseRemoteModel(responseEntity, CodAuditResultModel.class);
    }

    public static class CodAuditParam implements UseCase.Request2 {
        /**
         * Audit id passed with the request. It is set in the constructor and has no setter.
         */
        private int auditId;

        public CodAuditParam(int auditId) {
            this.auditId = auditId;
        }

        public int getAuditId() {
            return auditId;
        }
    }
}
