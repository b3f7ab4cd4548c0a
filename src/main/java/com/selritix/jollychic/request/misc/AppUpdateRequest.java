/*
 * Sends a call through UploadApi and parses the reply straight into an AppUpdateModel. process
 * ignores the contents of its Request2 and calls clearUploads on the repository. parseDataBean
 * uses parseRemoteModel rather than parseRemoteBean, so the parsed object is already the final
 * model. parseDataModel only casts that model and returns it unchanged.
 */
package com.selritix.jollychic.request.misc;

import android.support.annotation.NonNull;

import com.android.volley.d.a.a_2;
import com.selritix.jollychic.base.base.entity.bean.server.ResponseVolleyOkEntity;
import com.selritix.jollychic.base.repo.Repo;
import com.selritix.jollychic.base.usecase.core.UseCase.Request2;
import com.selritix.jollychic.base.usecase.core.UseCaseBundle;
import com.selritix.jollychic.base.usecase3.VolleyUseCase;
import com.selritix.jollychic.api.UploadApi;
import com.selritix.jollychic.ui.other.func.model.AppUpdateModel;

public class AppUpdateRequest extends VolleyUseCase {

    private UploadApi repository;

    public AppUpdateRequest(UseCaseBundle useCaseBundle, UploadApi repository) {
        super(useCaseBundle);
        this.repository = repository;
    }

    @Override
    protected short getTag() {
        return 141;
    }

    @Override
    protected Object process(Request2 params2) {
        // There is no cast here, so any Request2 is accepted, including one with no fields.
        return fetch(params2);
    }

    @Override
    protected Object parseDataBean(@NonNull ResponseVolleyOkEntity responseResult) {
        return parseResponse(responseResult);
    }

    @Override
    protected Object parseDataModel(@NonNull ResponseVolleyOkEntity responseResult, Object bean) {
        // The cast expects the AppUpdateModel built by parseDataBean, and keepModel passes it
        // through untouched.
        return keepModel(responseResult, (AppUpdateModel)bean);
    }

    protected Repo<a_2<String>> fetch(Request2 params) {
        return repository.clearUploads();
    }

    protected AppUpdateModel parseResponse(@NonNull ResponseVolleyOkEntity<String> responseResult) {
        return (AppUpdateModel) parseRemoteModel(responseResult, AppUpdateModel.class);
    }

    protected AppUpdateModel keepModel(@NonNull ResponseVolleyOkEntity<String> responseResult, AppUpdateModel model) {
        return model;
    }
}
