/*
 * Loads a BindCardCouponContainerModel by calling WishlistApi.fetchWishlist(), which takes no
 * input, so the request argument is ignored. It overrides three VolleyUseCase hooks: getTag gives
 * the tag, process returns the Repo to run, and parseDataModel turns the string response into the
 * model.
 */
package com.selritix.jollychic.pay.request;

import android.support.annotation.NonNull;

import com.android.volley.d.a.a_2;
import com.selritix.jollychic.api.WishlistApi;
import com.selritix.jollychic.base.base.entity.bean.server.ResponseVolleyOkEntity;
import com.selritix.jollychic.base.repo.Repo;
import com.selritix.jollychic.base.usecase.core.UseCase;
import com.selritix.jollychic.base.usecase.core.UseCaseBundle;
import com.selritix.jollychic.base.usecase3.VolleyUseCase;
import com.selritix.jollychic.ui.pay.onekey.result.model.BindCardCouponContainerModel;

/**
 * 绑卡优惠券容器
 */
public class BindCardCouponContainerRequest extends VolleyUseCase<UseCase.Request2, BindCardCouponContainerModel, BindCardCouponContainerModel> {

    private WishlistApi api;


    public BindCardCouponContainerRequest(UseCaseBundle bundle, WishlistApi api) {
        super(bundle);

        this.api = api;
    }

    /**
     * Returns a fixed short that differs from the values returned by the other request classes
     * here, which run from 159 to 168.
     */
    @Override
    protected short getTag() {
        return 161;
    }

    @Override
    protected Repo<a_2<String>> process(UseCase.Request2 request) {
        return api.fetchWishlist();
    }

    /**
     * There is no parseDataBean override here, so the model parameter is not read and the result
     * is parsed directly from the response.
     */
    @Override
    protected BindCardCouponContainerModel parseDataModel(@NonNull ResponseVolleyOkEntity<String> response, BindCardCouponContainerModel model) {
        return parseRemoteModel(response, BindCardCouponContainerModel.class);
    }
}
