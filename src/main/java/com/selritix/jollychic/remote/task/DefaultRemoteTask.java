/*
 * Sends a single double to the repository through requestRefundAmount and turns the reply into a
 * DefaultRemoteModel. process builds the request, parseDataBean parses the response into a
 * DefaultRemoteBean, and parseDataModel passes that bean through DefaultServerMapper. The
 * VolleyUseCase base drives these calls, and the bean it gives to parseDataModel must be a
 * DefaultRemoteBean for the cast to succeed.
 */
package com.selritix.jollychic.remote.task;

import android.support.annotation.NonNull;

import com.selritix.jollychic.base.repo.Repo;
import com.selritix.jollychic.base.usecase.core.UseCase;
import com.selritix.jollychic.base.usecase.core.UseCaseBundle;
import com.selritix.jollychic.base.usecase3.VolleyUseCase;
import com.selritix.jollychic.base.base.entity.bean.DefaultRemoteBean;
import com.selritix.jollychic.base.base.entity.bean.server.ResponseVolleyOkEntity;
import com.selritix.jollychic.base.base.entity.model.DefaultRemoteModel;
import com.selritix.jollychic.api.UploadApi;
import com.selritix.jollychic.ui.other.func.model.mapper.server.DefaultServerMapper;

public class DefaultRemoteTask extends VolleyUseCase {

    private UploadApi repository;

    public DefaultRemoteTask(UseCaseBundle useCaseBundle, UploadApi repository) {
        super(useCaseBundle);
        this.repository = repository;
    }

    @Override
    protected short getTag() {
        // Fixed tag reported to the VolleyUseCase base for this task.
        return 153;
    }

    @Override
    protected Object process(UseCase.Request2 request) {
        // The request must be a ValueParams; any other type throws ClassCastException.
        return fetchRemoteData((ValueParams) request);
    }

    protected Repo<com.android.volley.d.a.a_2<String>> fetchRemoteData(ValueParams request) {
        // The Repo from the repository is returned as it is; this method handles no response.
        return repository.requestRefundAmount(request.getValue());
    }

    @Override
    protected Object parseDataBean(@NonNull ResponseVolleyOkEntity response) {
        return parseResponse(response);
    }

    @Override
    protected Object parseDataModel(@NonNull ResponseVolleyOkEntity response, Object remoteBean) {
        return transformDefaultRemote(response, (DefaultRemoteBean) remoteBean);
    }

    //===========================================================================================
    //=====================================jsonStr -> bean -> model
    //===========================================================================================
    protected DefaultRemoteBean parseResponse(@NonNull ResponseVolleyOkEntity<String> response) {
        // parseRemoteBean from the base does the JSON-to-bean step, and its result is cast to
        // DefaultRemoteBean.
        return (DefaultRemoteBean) parseRemoteBean(response, DefaultRemoteBean.class);
    }

    //===========================================================================================
    //=====================================jsonStr -> bean -> model
    //===========================================================================================
    protected DefaultRemoteModel transformDefaultRemote(@NonNull ResponseVolleyOkEntity<String> response,
                                                        DefaultRemoteBean remoteBean) {
        // The response is not used; the model comes only from the bean, and a new mapper is made
        // on each call, so no mapper state carries over between responses.
        DefaultServerMapper mapper = new DefaultServerMapper();
        return mapper.transform(remoteBean);
    }

    //=========================================================================================
    //========================================request params
    //=========================================================================================
    public static final class ValueParams implements UseCase.Request2 {

        /**
         * The number sent to requestRefundAmount.
         */
        private double value;

        public ValueParams(double value) {
            this.value = value;
        }

        public double getValue() {
            return value;
        }
    }
}
