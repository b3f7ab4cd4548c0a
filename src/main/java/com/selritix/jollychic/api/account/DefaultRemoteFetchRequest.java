/*
 * Runs the cart api's clearCart call and reduces the reply to the shared default remote shape. No
 * parameters are read; the response is parsed into a DefaultRemoteBean, and DefaultServerMapper
 * turns it into a DefaultRemoteModel. It uses the same bean, mapper and model trio as
 * DefaultRemoteRequest and differs only in the call made and the tag.
 */
package com.selritix.jollychic.api.account;

import android.support.annotation.NonNull;

import com.selritix.jollychic.base.repo.Repo;
import com.selritix.jollychic.base.usecase.core.UseCase;
import com.selritix.jollychic.base.usecase.core.UseCaseBundle;
import com.selritix.jollychic.base.usecase3.VolleyUseCase;
import com.selritix.jollychic.base.base.entity.bean.DefaultRemoteBean;
import com.selritix.jollychic.base.base.entity.bean.server.ResponseVolleyOkEntity;
import com.selritix.jollychic.base.base.entity.model.DefaultRemoteModel;
import com.selritix.jollychic.api.CartApi;
import com.selritix.jollychic.ui.other.func.model.mapper.server.DefaultServerMapper;

public class DefaultRemoteFetchRequest extends VolleyUseCase<UseCase.Request2, DefaultRemoteBean,
        DefaultRemoteModel> {

    /**
     * Cart api set in the constructor and used only by process.
     */
    private CartApi api;

    public DefaultRemoteFetchRequest(UseCaseBundle useCaseBundle,
            CartApi CartService) {
        super(useCaseBundle);
        this.api = CartService;

    }


    /**
     * Fixed tag 305, distinct from the tags of the other request classes in this package.
     */
    @Override
    protected short getTag() {
        return 305;
    }

    /**
     * The params argument is never read, so every run issues the same call.
     */
    @Override
    protected Repo<com.android.volley.d.a.a_2<String>> process(UseCase.Request2 requestParams) {
        return api.clearCart();
    }

    @Override
    protected DefaultRemoteBean parseDataBean(@NonNull ResponseVolleyOkEntity<String> response) {
        return parseRemoteBean(response, DefaultRemoteBean.class);
    }

    @Override
    protected DefaultRemoteModel parseDataModel(@NonNull ResponseVolleyOkEntity<String> response, DefaultRemoteBean bean) {
        return new DefaultServerMapper().transform(bean);
    }
}
