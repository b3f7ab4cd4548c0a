/*
 * Places an order through CartApi.submitOrder and turns the reply into a SubmitOrderModel. process
 * casts the request to SubmitOrderParam, and buildRequest sends only the wrapped
 * SubmitOrderParamModel. The response is first deserialized into a SubmitOrderBean. parseDataModel
 * casts that bean and feeds it to SubmitOrderMapper to produce the model.
 */
package com.selritix.jollychic.domain.interactor.remote.checkout;

import android.support.annotation.NonNull;

import com.selritix.jollychic.base.base.entity.bean.server.ResponseVolleyOkEntity;
import com.selritix.jollychic.base.usecase.core.UseCase.Request2;
import com.selritix.jollychic.base.usecase.core.UseCaseBundle;
import com.selritix.jollychic.base.usecase3.VolleyUseCase;
import com.selritix.jollychic.base.repo.Repo;
import com.selritix.jollychic.data.entity.account.checkout.SubmitOrderBean;
import com.selritix.jollychic.api.CartApi;
import com.selritix.jollychic.ui.account.checkout.mapper.SubmitOrderMapper;
import com.selritix.jollychic.ui.account.checkout.model.SubmitOrderModel;
import com.selritix.jollychic.ui.account.checkout.model.normal.SubmitOrderParamModel;

@SuppressWarnings({"unchecked"})
public class SubmitOrderRequest extends VolleyUseCase {

    private CartApi repository;

    public SubmitOrderRequest(UseCaseBundle bundle,
                              CartApi repository) {
        super(bundle);

        this.repository = repository;
    }


    @Override
    protected Object parseDataBean(@NonNull ResponseVolleyOkEntity response) {
        return parseResponse(response);
    }

    @Override
    protected Object parseDataModel(@NonNull ResponseVolleyOkEntity response, Object bean) {
        // A non-null bean of another type throws ClassCastException.
        return toModel(response, (SubmitOrderBean) bean);
    }

    @Override
    protected Object process(Request2 request) {
        // Only SubmitOrderParam is accepted; other Request2 types fail the cast.
        return buildRequest((SubmitOrderParam) request);
    }

    protected SubmitOrderBean parseResponse(@NonNull ResponseVolleyOkEntity<String> response) {
        return parseRemoteBean(response, SubmitOrderBean.class);
    }

    protected SubmitOrderModel toModel(@NonNull ResponseVolleyOkEntity<String> response, SubmitOrderBean data) {
        //noinspection unchecked,rawtypes
        return (SubmitOrderModel) new SubmitOrderMapper().transform(data);
    }

    @Override
    protected short getTag() {
        // Fixed tag 239.
        return 239;
    }

    protected Repo<com.android.volley.d.a.a_2<String>> buildRequest(SubmitOrderParam param) {
        // The API receives the inner model, not the wrapper.
        return repository.submitOrder(param.getParam());
    }

    // Final holder for one SubmitOrderParamModel, set in the constructor.
    public static final class SubmitOrderParam implements Request2 {

        private SubmitOrderParamModel param;

        public SubmitOrderParam(SubmitOrderParamModel param) {
            this.param = param;
        }

        public SubmitOrderParamModel getParam() {
            return param;
        }
    }

}
