/*
 * Moves items to the wishlist through CartApi.moveToWishlist and reports the generic server
 * result. It follows the same path as DeleteGoodsRequest. process casts to MoveToWishParam,
 * buildRequest unwraps the MoveToWishParamModel, and the reply is parsed into a DefaultRemoteBean.
 * DefaultServerMapper then turns it into a DefaultRemoteModel.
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
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.normal.MoveToWishParamModel;
import com.selritix.jollychic.ui.other.func.model.mapper.server.DefaultServerMapper;

@SuppressWarnings({"rawtypes", "unchecked", "WeakerAccess"})
public class MoveToWishRequest extends VolleyUseCase {

    private CartApi repository;

    public MoveToWishRequest(UseCaseBundle bundle,
                             CartApi repository) {
        super(bundle);
        this.repository = repository;
    }

    @Override
    protected short getTag() {
        // Fixed tag 295.
        return 295;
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
        // A Request2 of any other type throws ClassCastException here.
        return buildRequest((MoveToWishParam) request);
    }


    protected Repo<com.android.volley.d.a.a_2<String>> buildRequest(MoveToWishParam param) {
        // Only the inner MoveToWishParamModel is sent; the wrapper stays on this side.
        return repository.moveToWishlist(param.getParam());
    }

    protected DefaultRemoteBean parseResponse(@NonNull ResponseVolleyOkEntity<String> response) {
        // Generic reply shape; no wishlist-specific bean is parsed.
        return (DefaultRemoteBean) parseRemoteBean(response, DefaultRemoteBean.class);
    }

    protected DefaultRemoteModel toModel(@NonNull ResponseVolleyOkEntity<String> response, DefaultRemoteBean data) {
        // A fresh mapper per call; its result is returned as DefaultRemoteModel without a cast.
        return new DefaultServerMapper().transform(data);
    }

    // Not final; holds one MoveToWishParamModel given in the constructor.
    public static class MoveToWishParam implements Request2 {

        private MoveToWishParamModel param;

        public MoveToWishParam(MoveToWishParamModel param) {
            this.param = param;
        }

        public MoveToWishParamModel getParam() {
            return param;
        }
    }
}
