/*
 * Sends an add-or-edit cart item call through CartApi and maps the generic server reply into a
 * DefaultRemoteModel. Callers wrap an AddOrEditCartRequestParams in AddOrEditCartParams. process
 * casts the request and fetch unwraps it, so CartApi receives only the inner params. The reply is
 * parsed as a DefaultRemoteBean, and parseDataModel casts that bean back before
 * DefaultServerMapper transforms it.
 */
package com.selritix.jollychic.request.sku;

import android.support.annotation.NonNull;

import com.android.volley.d.a.a_2;
import com.selritix.jollychic.base.base.entity.bean.DefaultRemoteBean;
import com.selritix.jollychic.base.base.entity.bean.server.ResponseVolleyOkEntity;
import com.selritix.jollychic.base.base.entity.model.DefaultRemoteModel;
import com.selritix.jollychic.base.repo.Repo;
import com.selritix.jollychic.base.usecase.core.UseCase.Request2;
import com.selritix.jollychic.base.usecase.core.UseCaseBundle;
import com.selritix.jollychic.base.usecase3.VolleyUseCase;
import com.selritix.jollychic.api.CartApi;
import com.selritix.jollychic.ui.goods.sku.model.AddOrEditCartRequestParams;
import com.selritix.jollychic.ui.other.func.model.mapper.server.DefaultServerMapper;

public class AddOrEditCartRequest extends VolleyUseCase {
    private CartApi repository;

    public AddOrEditCartRequest(UseCaseBundle useCaseBundle, CartApi repository) {
        super(useCaseBundle);
        this.repository = repository;
    }

    @Override
    protected Object parseDataBean(@NonNull ResponseVolleyOkEntity responseResult) {
        return parseResponse(responseResult);
    }

    @Override
    protected Object parseDataModel(@NonNull ResponseVolleyOkEntity responseResult, Object bean) {
        // The cast expects the DefaultRemoteBean built by parseDataBean.
        return toModel(responseResult, (DefaultRemoteBean)bean);
    }

    @Override
    protected Object process(Request2 request2) {
        // Any Request2 that is not an AddOrEditCartParams makes this cast throw
        // ClassCastException.
        return fetch((AddOrEditCartRequest.AddOrEditCartParams) request2);
    }

    protected DefaultRemoteBean parseResponse(@NonNull ResponseVolleyOkEntity<String> responseResult) {
        return (DefaultRemoteBean) parseRemoteBean(responseResult, DefaultRemoteBean.class);
    }

    protected DefaultRemoteModel toModel(@NonNull ResponseVolleyOkEntity<String> responseResult, DefaultRemoteBean remoteBean) {
        DefaultRemoteModel result = new DefaultServerMapper().transform(remoteBean);
        return result;
    }

    @Override
    protected short getTag() {
        // Fixed tag value 213, distinct from the other requests' tags.
        return 213;
    }
    protected Repo<a_2<String>> fetch(AddOrEditCartRequest.AddOrEditCartParams request) {
        // Only the wrapped params reach the API, so a wrapper built with null passes null on.
        return repository.addOrEditCartItem(request.getParams());
    }
    /**
     * Wrapper that lets the cart params travel as a Request2. The wrapped object is stored by
     * reference and cannot be replaced after construction.
     */
    public static final class AddOrEditCartParams implements Request2 {
        private AddOrEditCartRequestParams params;

        public AddOrEditCartParams(AddOrEditCartRequestParams params) {
            this.params = params;
        }

        public AddOrEditCartRequestParams getParams() {
            return params;
        }
    }
}
