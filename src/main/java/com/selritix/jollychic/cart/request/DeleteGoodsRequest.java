/*
 * Asks CartApi to delete goods and maps the generic server reply to a DefaultRemoteModel. process
 * casts the request to DeleteGoodsParam. buildRequest then unwraps its DeleteGoodsParamModel
 * before calling CartApi.deleteGoods, so the API sees only the inner model. The response is parsed
 * into a DefaultRemoteBean and then converted by DefaultServerMapper; no delete-specific result
 * type is used.
 */
package com.selritix.jollychic.cart.request;

import android.support.annotation.NonNull;

import com.selritix.jollychic.base.base.entity.bean.DefaultRemoteBean;
import com.selritix.jollychic.base.base.entity.bean.server.ResponseVolleyOkEntity;
import com.selritix.jollychic.base.base.entity.model.DefaultRemoteModel;
import com.selritix.jollychic.base.usecase.core.UseCase.Request2;
import com.selritix.jollychic.base.usecase.core.UseCaseBundle;
import com.selritix.jollychic.base.usecase3.VolleyUseCase;
import com.selritix.jollychic.base.repo.Repo;
import com.selritix.jollychic.api.CartApi;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.normal.DeleteGoodsParamModel;
import com.selritix.jollychic.ui.other.func.model.mapper.server.DefaultServerMapper;

@SuppressWarnings("unchecked")
public class DeleteGoodsRequest extends VolleyUseCase {

    private CartApi repository;

    public DeleteGoodsRequest(UseCaseBundle bundle,
                              CartApi repository) {
        super(bundle);
        this.repository = repository;
    }

    @Override
    protected short getTag() {
        // Fixed tag 290, distinct from the other requests in these files.
        return 290;
    }

    @Override
    protected Object parseDataBean(@NonNull ResponseVolleyOkEntity response) {
        return parseResponse(response);
    }

    @Override
    protected Object parseDataModel(@NonNull ResponseVolleyOkEntity response, Object bean) {
        return toModel(response, (DefaultRemoteBean) bean);
    }

    @Override
    protected Object process(Request2 request) {
        // Passing any other Request2 type throws ClassCastException.
        return buildRequest((DeleteGoodsParam) request);
    }


    protected Repo<com.android.volley.d.a.a_2<String>> buildRequest(DeleteGoodsParam param) {
        //noinspection unchecked,rawtypes
        return repository.deleteGoods(param.getParam());
    }

    protected DefaultRemoteBean parseResponse(@NonNull ResponseVolleyOkEntity<String> response) {
        return (DefaultRemoteBean) parseRemoteBean(response, DefaultRemoteBean.class);
    }

    protected DefaultRemoteModel toModel(@NonNull ResponseVolleyOkEntity<String> response, DefaultRemoteBean data) {
        //noinspection unchecked,rawtypes
        return new DefaultServerMapper().transform(data);
    }

    /**
     * Not final, unlike some sibling params, so it can be subclassed. It wraps a single
     * DeleteGoodsParamModel set in the constructor.
     */
    public static class DeleteGoodsParam implements Request2 {

        private DeleteGoodsParamModel param;

        public DeleteGoodsParam(DeleteGoodsParamModel param) {
            this.param = param;
        }

        public DeleteGoodsParamModel getParam() {
            return param;
        }
    }
}
