/*
 * Sends a PrepareJPSDKRequestModel through the payment service's prepareJPSDK call and returns the
 * parsed SDK model. The result draws on two sources. Most fields come from the response via
 * parseRemoteModel. The H5 callback is copied over from the request model this task is processing.
 * So toPrepareModel depends on the current request still being available.
 */
package com.selritix.jollychic.pay.method;

import android.support.annotation.NonNull;

import com.selritix.jollychic.base.base.entity.bean.server.ResponseVolleyOkEntity;
import com.selritix.jollychic.base.repo.Repo;
import com.selritix.jollychic.base.usecase.core.UseCase;
import com.selritix.jollychic.base.usecase.core.UseCaseBundle;
import com.selritix.jollychic.base.usecase3.VolleyUseCase;
import com.selritix.jollychic.api.PaymentService;
import com.selritix.jollychic.ui.pay.cashier.model.PrepareJPSDKRequestModel;
import com.selritix.jollychic.ui.pay.method.model.PrepareJollyPaySdkModel;

public class PrepareJPSDKTask extends VolleyUseCase {

    private PaymentService paymentApi;

    public PrepareJPSDKTask(UseCaseBundle bundle, PaymentService paymentApi) {
        super(bundle);
        this.paymentApi = paymentApi;
    }

    @Override
    protected Object process(UseCase.Request2 request) {
        // Only a PrepareJPSDKParam passes this cast.
        return createRequest((PrepareJPSDKParam) request);
    }

    @Override
    protected short getTag() {
        // Tag unique among these payment tasks.
        return 190;
    }

    @Override
    protected Object parseDataModel(@NonNull ResponseVolleyOkEntity response, Object model) {
        // A non-null model argument must be of the SDK model type or this cast fails.
        return toPrepareModel(response, (PrepareJollyPaySdkModel) model);
    }

    protected Repo<com.android.volley.d.a.a_2<String>> createRequest(PrepareJPSDKParam request) {
        // The whole PrepareJPSDKParam goes to the service.
        return paymentApi.prepareJPSDK(request);
    }

    protected PrepareJollyPaySdkModel toPrepareModel(@NonNull ResponseVolleyOkEntity<String> response, PrepareJollyPaySdkModel model) {
        // The parsed SDK model is built from the response body.
        PrepareJollyPaySdkModel result = (PrepareJollyPaySdkModel) parseRemoteModel(response, PrepareJollyPaySdkModel.class);
        // carry the H5 callback of the original request over to the parsed model
        result.setH5Callback(((PrepareJPSDKParam) getRequest()).request.getH5Callback());
        return result;
    }

    public static class PrepareJPSDKParam implements UseCase.Request2 {
        /**
         * Holds the request model sent to the service; the callback copied into the result is
         * later read from it.
         */
        private PrepareJPSDKRequestModel request;

        public PrepareJPSDKParam(PrepareJPSDKRequestModel request) {
            this.request = request;
        }

        public PrepareJPSDKRequestModel getRequest() {
            return request;
        }
    }

}
