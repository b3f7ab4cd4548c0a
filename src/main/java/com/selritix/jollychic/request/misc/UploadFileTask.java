/*
 * Uploads one file through UploadApi.uploadFileChunk and turns the server reply into an
 * UploadFileResultModel. The base VolleyUseCase drives the flow: process builds the request repo
 * from UploadParams, parseDataBean parses the reply into an UploadFileResultBean, and
 * parseDataModel maps that bean to the model. The size in UploadParams is read twice: once for the
 * upload call, and again through getRequest to tag the finished model. The same params object must
 * therefore still be the current request when parsing ends.
 */
package com.selritix.jollychic.request.misc;

import android.support.annotation.NonNull;

import com.selritix.jollychic.base.repo.Repo;
import com.selritix.jollychic.base.usecase.core.UseCase;
import com.selritix.jollychic.base.usecase.core.UseCaseBundle;
import com.selritix.jollychic.base.usecase3.VolleyUseCase;
import com.selritix.jollychic.base.base.entity.bean.server.ResponseVolleyOkEntity;
import com.selritix.jollychic.data.entity.other.UploadFileResultBean;
import com.selritix.jollychic.api.UploadApi;
import com.selritix.jollychic.ui.other.func.model.UploadFileResultModel;
import com.selritix.jollychic.ui.other.func.model.mapper.server.UploadFileResultMapper;

import java.io.File;

public class UploadFileTask extends VolleyUseCase {
    private UploadApi api;

    /**
     * Holds the inputs of one upload call; the size also becomes the file tag of the resulting
     * model.
     */
    public static final class UploadParams implements UseCase.Request2 {
        private long size;
        private File file;
        private int timeout;

        public UploadParams(long size, File file, int timeout) {
            this.file = file;
            this.size = size;
            this.timeout = timeout;
        }

        public File getFile() {
            return file;
        }

        public long getSize() {
            return size;
        }

        public int getTimeout() {
            return timeout;
        }
    }

    @Override
    protected Object process(UseCase.Request2 request) {
        // The cast throws ClassCastException if the request is anything other than UploadParams.
        return createUploadRequest((UploadParams) request);
    }

    @Override
    protected Object parseDataBean(@NonNull ResponseVolleyOkEntity entity) {
        return parseResponse(entity);
    }

    @Override
    protected Object parseDataModel(@NonNull ResponseVolleyOkEntity entity, Object dataBean) {
        // The dataBean here is the UploadFileResultBean that parseDataBean returned for the same
        // response.
        return buildUploadModel(entity, (UploadFileResultBean) dataBean);
    }

    public UploadFileTask(UseCaseBundle useCaseBundle, UploadApi uploadApi) {
        super(useCaseBundle);
        this.api = uploadApi;
    }

    protected UploadFileResultBean parseResponse(@NonNull ResponseVolleyOkEntity<String> response) {
        return parseRemoteBean(response, UploadFileResultBean.class);
    }

    protected UploadFileResultModel buildUploadModel(@NonNull ResponseVolleyOkEntity<String> response, UploadFileResultBean fileResultBean) {
        UploadFileResultModel resultModel = new UploadFileResultMapper().transform(fileResultBean);
        // getRequest is cast back to UploadParams, so this only works when UploadParams started
        // the task; its size, e.g. 2048, is stored as the model's file tag.
        UploadParams uploadParams = (UploadParams) getRequest();
        resultModel.setFileTag(uploadParams.getSize());
        return resultModel;
    }

    @Override
    protected short getTag() {
        return 142;
    }

    protected Repo<com.android.volley.d.a.a_2<String>> createUploadRequest(UploadParams uploadParams) {
        // Arguments go in the order size, file, timeout, the same order as the UploadParams
        // constructor.
        return api.uploadFileChunk(uploadParams.getSize(), uploadParams.getFile(), uploadParams.getTimeout());
    }

}
