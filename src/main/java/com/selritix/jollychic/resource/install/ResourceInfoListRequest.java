/*
 * Fetches the resource package info list as a Volley use case. process passes the url from a
 * ResourceUpdateHandler.ResourceUrlParams to UploadApi.fetchFileUrl, parseDataBean turns the
 * response into a ResourceInfoListBean with parseRemoteBean, and parseDataModel maps that bean to
 * a ResourceInfoListModel. The steps and the tag are the same as in ResourceUpdateHandler, but
 * there is no onDataParsed step, so no download is started from here.
 */
package com.selritix.jollychic.resource.install;

import android.support.annotation.NonNull;

import com.selritix.jollychic.base.repo.Repo;
import com.selritix.jollychic.base.usecase.core.UseCase;
import com.selritix.jollychic.base.usecase.core.UseCaseBundle;
import com.selritix.jollychic.base.usecase3.VolleyUseCase;
import com.selritix.jollychic.base.base.entity.bean.server.ResponseVolleyOkEntity;
import com.selritix.jollychic.common.service.resource.model.ResourceInfoListMapper;
import com.selritix.jollychic.common.service.resource.model.ResourceInfoListModel;
import com.selritix.jollychic.data.entity.other.config.ResourceInfoListBean;
import com.selritix.jollychic.api.UploadApi;

/**
 * Introduction：请求资源包信息
 */
public class ResourceInfoListRequest extends VolleyUseCase {

    /**
     * The API used for the fetch; it is supplied by the caller, so the constructor argument
     * decides which repository is queried.
     */
    private UploadApi service;

    //==============================================================================================
    public ResourceInfoListRequest(UseCaseBundle useCaseBundle, UploadApi service) {
        super(useCaseBundle);

        this.service = service;
    }

    //==============================================================================================
    @Override
    protected short getTag() {
        return 150;
    }

    //==============================================================================================
    @Override
    protected Object process(UseCase.Request2 request) {
        // Uses ResourceUpdateHandler's params type; any other request type fails with a
        // ClassCastException.
        return requestResourceInfo((ResourceUpdateHandler.ResourceUrlParams)request);
    }

    protected Repo<com.android.volley.d.a.a_2<String>> requestResourceInfo(ResourceUpdateHandler.ResourceUrlParams params) {
        return service.fetchFileUrl(params.getUrl());
    }

    //==============================================================================================
    @Override
    protected Object parseDataBean(@NonNull ResponseVolleyOkEntity responseEntity) {
        return parseResponse(responseEntity);
    }

    protected ResourceInfoListBean parseResponse(@NonNull ResponseVolleyOkEntity<String> responseEntity) {
        return parseRemoteBean(responseEntity, ResourceInfoListBean.class);
    }

    //==============================================================================================
    @Override
    protected Object parseDataModel(@NonNull ResponseVolleyOkEntity responseEntity, Object object) {
        return mapToModel(responseEntity, (ResourceInfoListBean) object);
    }

    protected ResourceInfoListModel mapToModel(@NonNull ResponseVolleyOkEntity<String> responseEntity, ResourceInfoListBean bean) {
        // A new mapper is created for each response, and its transform result becomes the data
        // model.
        ResourceInfoListMapper mapper = new ResourceInfoListMapper();
        return mapper.transform(bean);
    }
}
