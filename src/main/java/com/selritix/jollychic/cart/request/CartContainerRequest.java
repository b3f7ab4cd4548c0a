/*
 * Fetches the cart container from CartApi and turns the server reply into a CartContainerModel.
 * process casts the incoming request to CartContainerParam and hands it whole to
 * CartApi.fetchCartContainer through buildRequest. On the reply side, parseDataBean deserializes
 * the response into a CartContainerBean. parseDataModel casts its bean argument to that type and
 * runs it through CartContainerMapper. The nested CartContainerParam carries one area id plus a
 * list of area id models.
 */
package com.selritix.jollychic.cart.request;

import android.support.annotation.NonNull;

import com.selritix.jollychic.base.base.entity.bean.server.ResponseVolleyOkEntity;
import com.selritix.jollychic.base.usecase.core.UseCase.Request2;
import com.selritix.jollychic.base.usecase.core.UseCaseBundle;
import com.selritix.jollychic.base.usecase3.VolleyUseCase;
import com.selritix.jollychic.base.repo.Repo;
import com.selritix.jollychic.data.entity.account.cart.bean.CartContainerBean;
import com.selritix.jollychic.api.CartApi;
import com.selritix.jollychic.ui.account.cart.SelectOffer.model.SelectAreaIdsParamModel;
import com.selritix.jollychic.ui.account.cart.shoppingbag.mapper.CartContainerMapper;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.CartContainerModel;

import java.util.List;

@SuppressWarnings({"unchecked", "rawtypes"})
public class CartContainerRequest extends VolleyUseCase {

    // Set once in the constructor; every buildRequest call goes through this CartApi.
    private CartApi repository;

    public CartContainerRequest(UseCaseBundle bundle,
                                CartApi repository) {
        super(bundle);

        this.repository = repository;
    }

    @Override
    protected short getTag() {
        // Fixed tag 294; each request class in these files returns a different number.
        return 294;
    }

    @Override
    protected Object parseDataBean(@NonNull ResponseVolleyOkEntity response) {
        return parseResponse(response);
    }

    @Override
    protected Object parseDataModel(@NonNull ResponseVolleyOkEntity response, Object bean) {
        return toModel(response, (CartContainerBean) bean);
    }

    @Override
    protected Object process(Request2 request) {
        // Any Request2 that is not a CartContainerParam throws ClassCastException here, so callers
        // must build this param type.
        return buildRequest((CartContainerParam) request);
    }

    protected Repo<com.android.volley.d.a.a_2<String>> buildRequest(CartContainerParam param) {
        return repository.fetchCartContainer(param);
    }

    protected CartContainerBean parseResponse(@NonNull ResponseVolleyOkEntity<String> response) {
        return (CartContainerBean) parseRemoteBean(response, CartContainerBean.class);
    }

    protected CartContainerModel toModel(@NonNull ResponseVolleyOkEntity<String> response, CartContainerBean data) {
        //noinspection unchecked,rawtypes
        return (CartContainerModel) new CartContainerMapper().transform(data);
    }

    // Both fields are private with getters only, so they are fixed once constructed. The list is
    // stored by reference, so later changes the caller makes to it show through the getter.
    public static final class CartContainerParam implements Request2 {

        private int areaId;

        private List<SelectAreaIdsParamModel> areaIds;

        public CartContainerParam(int areaId, List<SelectAreaIdsParamModel> areaIds) {
            this.areaId = areaId;
            this.areaIds = areaIds;
        }

        public int getAreaId() {
            return areaId;
        }

        public List<SelectAreaIdsParamModel> getAreaIds() {
            return areaIds;
        }
    }

}
