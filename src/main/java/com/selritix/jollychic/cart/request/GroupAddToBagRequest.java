/*
 * Adds a group of goods to the bag through CartApi.addGroupToBag and returns a GroupAddGoodsModel.
 * process casts the incoming request to GroupAddToBagParam, and buildRequest sends only the
 * wrapped GroupAddToBagParamModel. On the way back, parseDataBean deserializes the response into a
 * GroupAddGoodsBean. parseDataModel casts its bean argument to that type, and GroupAddGoodsMapper
 * then turns it into the model.
 */
package com.selritix.jollychic.cart.request;

import android.support.annotation.NonNull;

import com.selritix.jollychic.base.base.entity.bean.server.ResponseVolleyOkEntity;
import com.selritix.jollychic.base.usecase.core.UseCase.Request2;
import com.selritix.jollychic.base.usecase.core.UseCaseBundle;
import com.selritix.jollychic.base.usecase3.VolleyUseCase;
import com.selritix.jollychic.base.repo.Repo;
import com.selritix.jollychic.data.entity.account.cart.GroupAddGoodsBean;
import com.selritix.jollychic.api.CartApi;
import com.selritix.jollychic.ui.account.cart.shoppingbag.mapper.GroupAddGoodsMapper;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.GroupAddGoodsModel;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.normal.GroupAddToBagParamModel;

@SuppressWarnings("unchecked")
public class GroupAddToBagRequest extends VolleyUseCase {

    private CartApi repository;

    public GroupAddToBagRequest(UseCaseBundle bundle,
                                CartApi repository) {
        super(bundle);
        this.repository = repository;
    }

    @Override
    protected short getTag() {
        // Fixed tag 291, not shared with any other request in these files.
        return 291;
    }

    @Override
    protected Object parseDataBean(@NonNull ResponseVolleyOkEntity response) {
        return parseResponse(response);
    }

    @Override
    protected Object parseDataModel(@NonNull ResponseVolleyOkEntity response, Object bean) {
        // A non-null bean of another type throws ClassCastException; null passes the cast and
        // reaches the mapper.
        return toModel(response, (GroupAddGoodsBean) bean);
    }

    @Override
    protected Object process(Request2 request) {
        return buildRequest((GroupAddToBagParam) request);
    }

    protected GroupAddGoodsBean parseResponse(@NonNull ResponseVolleyOkEntity<String> response) {
        // The response is read as a GroupAddGoodsBean, and the result is cast back from the
        // generic parse.
        return (GroupAddGoodsBean) parseRemoteBean(response, GroupAddGoodsBean.class);
    }

    protected GroupAddGoodsModel toModel(@NonNull ResponseVolleyOkEntity<String> response, GroupAddGoodsBean data) {
        //noinspection unchecked,rawtypes
        return (GroupAddGoodsModel) new GroupAddGoodsMapper().transform(data);
    }

    protected Repo<com.android.volley.d.a.a_2<String>> buildRequest(GroupAddToBagParam param) {
        //noinspection unchecked,rawtypes
        return repository.addGroupToBag(param.getParam());
    }

    /**
     * Final holder for one GroupAddToBagParamModel, fixed at construction with no setter.
     */
    public static final class GroupAddToBagParam implements Request2 {

        private GroupAddToBagParamModel param;

        public GroupAddToBagParam(GroupAddToBagParamModel param) {
            this.param = param;
        }

        public GroupAddToBagParamModel getParam() {
            return param;
        }
    }

}
