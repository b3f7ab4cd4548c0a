/*
 * Parses the reply of ProductApi.fetchProducts into a FlashSaleTabListBean and maps it with
 * FlashSaleTabListMapper into a FlashSaleTabListModel. process still casts the request to
 * FlashSaleTabParams before calling fetch, but fetch does not pass those params on, so the api
 * call carries no arguments from the caller.
 */
package com.selritix.jollychic.a.a.e.flashsale;

import android.support.annotation.NonNull;

import com.android.volley.d.a.a_2;
import com.selritix.jollychic.base.repo.Repo;
import com.selritix.jollychic.base.usecase.core.UseCase;
import com.selritix.jollychic.base.usecase.core.UseCaseBundle;
import com.selritix.jollychic.base.usecase3.VolleyUseCase;
import com.selritix.jollychic.base.base.entity.bean.server.ResponseVolleyOkEntity;
import com.selritix.jollychic.data.entity.sale.flashsale.FlashSaleTabListBean;
import com.selritix.jollychic.api.ProductApi;
import com.selritix.jollychic.ui.sale.flashsale.model.FlashSaleTabListMapper;
import com.selritix.jollychic.ui.sale.flashsale.model.FlashSaleTabListModel;

/**
 * get flash sale tab list
 */

public class FlashSaleTabRequest extends VolleyUseCase {

    /**
     * ProductApi from the constructor; fetch calls its no-argument fetchProducts.
     */
    private ProductApi api;

    public FlashSaleTabRequest(UseCaseBundle useCaseBundle, ProductApi api) {
        super(useCaseBundle);
        this.api = api;
    }

    @Override
    protected short getTag() {
        // Fixed tag; no other request class under a.a.e returns 116.
        return 116;
    }

    @Override
    protected Object process(UseCase.Request2 requestValues) {
        // The cast still requires a FlashSaleTabParams even though fetch never reads it; a null
        // request also passes the cast.
        return fetch((FlashSaleTabParams) requestValues);
    }

    @Override
    protected Object parseDataBean(@NonNull ResponseVolleyOkEntity response) {
        return parseResponse(response);
    }

    @Override
    protected Object parseDataModel(@NonNull ResponseVolleyOkEntity response, Object dataBean) {
        return toModel(response, (FlashSaleTabListBean) dataBean);
    }

    protected Repo<a_2<String>> fetch(FlashSaleTabParams requestValues) {
        // requestValues is not forwarded, so any instance of FlashSaleTabParams produces the same
        // call.
        return api.fetchProducts();
    }

    protected FlashSaleTabListBean parseResponse(@NonNull ResponseVolleyOkEntity<String> response) {
        return parseRemoteBean(response, FlashSaleTabListBean.class);
    }

    protected FlashSaleTabListModel toModel(@NonNull ResponseVolleyOkEntity<String> response, FlashSaleTabListBean responseModel) {
        // A fresh mapper per call; the response argument is ignored.
        return new FlashSaleTabListMapper().transform(responseModel);
    }

    /**
     * Declares no members; an instance serves to satisfy the cast in process.
     */
    public final static class FlashSaleTabParams implements UseCase.Request2 {

    }

}
