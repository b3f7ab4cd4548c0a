/*
 * Produces a CountryCodeModel from a server reply. process ignores its params and returns the Repo
 * from the upload api's cancelUpload call, and the response body is parsed into a CountryCodeBean.
 * CountryCodeMapper then converts that bean into the model.
 */
package com.selritix.jollychic.api.account;

import android.support.annotation.NonNull;

import com.selritix.jollychic.base.repo.Repo;
import com.selritix.jollychic.base.usecase.core.UseCase;
import com.selritix.jollychic.base.usecase.core.UseCaseBundle;
import com.selritix.jollychic.base.usecase3.VolleyUseCase;
import com.selritix.jollychic.base.base.entity.bean.server.ResponseVolleyOkEntity;
import com.selritix.jollychic.data.entity.account.login.CountryCodeBean;
import com.selritix.jollychic.api.UploadApi;
import com.selritix.jollychic.ui.account.login.model.CountryCodeMapper;
import com.selritix.jollychic.ui.account.login.model.CountryCodeModel;

public class CountryCodeRequest extends VolleyUseCase<UseCase.Request2, CountryCodeBean,
        CountryCodeModel> {

    /**
     * Upload api set in the constructor; it is used only by process.
     */
    private UploadApi api;

    public CountryCodeRequest(UseCaseBundle useCaseBundle, UploadApi uploadApi) {
        super(useCaseBundle);
        this.api = uploadApi;
    }

    /**
     * Fixed tag 297, distinct from the tags of the other request classes in this package.
     */
    @Override
    protected short getTag() {
        return 297;
    }

    /**
     * Typed with the plain Request2 interface because nothing is read from it; even a null
     * argument is never dereferenced here.
     */
    @Override
    protected Repo<com.android.volley.d.a.a_2<String>> process(UseCase.Request2 requestParams) {
        return api.cancelUpload();
    }

    @Override
    protected CountryCodeBean parseDataBean(@NonNull ResponseVolleyOkEntity<String> response) {
        return parseRemoteBean(response, CountryCodeBean.class);
    }

    /**
     * Builds the model only from the parsed bean, with a new mapper on each call; the response
     * argument goes unread.
     */
    @Override
    protected CountryCodeModel parseDataModel(@NonNull ResponseVolleyOkEntity<String> response, CountryCodeBean bean) {
        return new CountryCodeMapper().transform(bean);
    }
}
