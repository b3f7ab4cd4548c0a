/*
 * Checks for a resource package update and starts its download. process sends the params' url to
 * UploadApi.fetchFileUrl; parseDataBean and parseDataModel turn the response into a
 * ResourceInfoListBean and a ResourceInfoListModel; onDataParsed then passes the model to
 * downloadIfUrl. When the model carries resource info with a non-empty recUrl, the unzip result is
 * reset to false, and the current time is stored as resource_error_time_stamp. A
 * ResourceDownloadTask for that resource is then executed on the base repository.
 */
package com.selritix.jollychic.resource.install;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.selritix.jollychic.base.app.prefs.UserPreferences;
import com.selritix.jollychic.base.repo.Repo;
import com.selritix.jollychic.base.usecase.core.UseCase;
import com.selritix.jollychic.base.usecase.core.UseCaseBundle;
import com.selritix.jollychic.base.usecase3.VolleyUseCase;
import com.selritix.jollychic.base.base.entity.bean.server.ResponseVolleyOkEntity;
import com.selritix.jollychic.base.local.db.CacheDaoManager;
import com.selritix.jollychic.common.factory.RepositoryProvider;
import com.selritix.jollychic.common.service.resource.model.ResourceInfoListMapper;
import com.selritix.jollychic.common.service.resource.model.ResourceInfoListModel;
import com.selritix.jollychic.common.service.resource.model.ResourceInfoModel;
import com.selritix.jollychic.data.entity.other.config.ResourceInfoListBean;
import com.selritix.jollychic.api.UploadApi;

/**
 * Introduction:Volley 请求资源包更新信息
 */
public class ResourceUpdateHandler extends VolleyUseCase {

    private UploadApi service;

    //==============================================================================================
    public ResourceUpdateHandler(UseCaseBundle useCaseBundle, UploadApi service) {
        super(useCaseBundle);

        this.service = service;
    }

    //==============================================================================================
    @Override
    protected short getTag() {
        // This tag value is the same as the one ResourceInfoListRequest returns.
        return 150;
    }

    //==============================================================================================
    @Override
    protected Object process(UseCase.Request2 request) {
        // Requests must be ResourceUrlParams, and other types fail with a ClassCastException;
        // H5ResourceInstaller builds one with the stored resource version as its url value.
        return requestResourceInfo((ResourceUrlParams)request);
    }

    protected Repo<com.android.volley.d.a.a_2<String>> requestResourceInfo(ResourceUrlParams params) {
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
        ResourceInfoListMapper mapper = new ResourceInfoListMapper();
        return mapper.transform(bean);
    }

    //==============================================================================================
    @Override
    protected void onDataParsed(@Nullable Object dataBean, @Nullable Object dataModel) {
        handleResult((ResourceInfoListBean) dataBean, (ResourceInfoListModel) dataModel);
    }

    protected void handleResult(@Nullable ResourceInfoListBean bean, @Nullable ResourceInfoListModel model) {
        // downloadIfUrl calls a method on the model directly, so a model reaching this point must
        // be non-null.
        downloadIfUrl(model);
    }

    //==============================================================================================
    private void downloadIfUrl(ResourceInfoListModel model) {
        ResourceInfoModel resourceModel = model.getResourceInfo();
        // Missing resource info or an empty recUrl ends the check with no state changed; for
        // example, a recUrl of "" starts no download.
        if (resourceModel == null || TextUtils.isEmpty(resourceModel.getRecUrl())) {
            return;
        }

        // Both writes happen before the download starts, so until a later unzip succeeds, the
        // stored result is false and the error timestamp is the time of this check.
        UserPreferences.getInstance().setResourceUnzipResult(false).commit();
        CacheDaoManager.getInstance().saveValue(
                "resource_error_time_stamp", String.valueOf(System.currentTimeMillis()));
        startDownload(resourceModel);
    }

    private void startDownload(ResourceInfoModel model) {
        // The task is built without a UseCaseBundle and runs on the same base repository that
        // H5ResourceInstaller uses to start this handler.
        ResourceDownloadTask useCase = new ResourceDownloadTask();
        UseCase.Request2 request2 = new ResourceDownloadTask.ResourceDownloadParams(model);
        RepositoryProvider.getBaseInstance().execute(useCase, request2);
    }

    //==============================================================================================
    public static final class ResourceUrlParams implements UseCase.Request2 {
        /**
         * Holds the value passed to fetchFileUrl; H5ResourceInstaller fills it with the stored
         * resource version, or "0" when none is saved.
         */
        private String url;

        public ResourceUrlParams(String url) {
            this.url = url;
        }

        public String getUrl() {
            return url;
        }
    }
}
