/*
 * Sends a list of goods to WishlistService.collectWishGoodsList and turns the reply into a
 * GoodsCollectModel in two stages. process unpacks GoodsCollectParams and returns the service's
 * Repo for that list. parseDataBean parses the response body into a GoodsCollectBean.
 * parseDataModel then maps that bean to the model with a fresh GoodsCollectMapper.
 */
package com.selritix.jollychic.domain.usecase.account.wishlist;

import android.support.annotation.NonNull;

import com.android.volley.d.a.a_2;
import com.selritix.jollychic.api.WishlistService;
import com.selritix.jollychic.base.base.entity.bean.server.ResponseVolleyOkEntity;
import com.selritix.jollychic.base.repo.Repo;
import com.selritix.jollychic.base.usecase.core.UseCase;
import com.selritix.jollychic.base.usecase.core.UseCaseBundle;
import com.selritix.jollychic.base.usecase3.VolleyUseCase;
import com.selritix.jollychic.data.entity.account.wishlist.GoodsCollectBean;
import com.selritix.jollychic.ui.account.wishlist.products.model.GoodsCollectMapper;
import com.selritix.jollychic.ui.account.wishlist.products.model.GoodsCollectModel;
import com.selritix.jollychic.ui.account.wishlist.products.model.WishGoodsCollectParamModel;

import java.util.List;

/**
 * Info:Goods collect request
 */
public class GoodsCollectRequest extends VolleyUseCase<UseCase.Request2, GoodsCollectBean, GoodsCollectModel> {

    private WishlistService dataSource;

    public GoodsCollectRequest(UseCaseBundle useCaseBundle, WishlistService dataSource) {
        super(useCaseBundle);
        this.dataSource = dataSource;
    }

    @Override
    protected short getTag() {
        // A constant for this use case; no other use case shown returns 311.
        return 311;
    }

    @Override
    protected Repo<a_2<String>> process(UseCase.Request2 request) {
        // The request must be a GoodsCollectParams, otherwise this cast throws ClassCastException.
        GoodsCollectParams params = (GoodsCollectParams) request;
        return dataSource.collectWishGoodsList(params.getGoods());
    }

    @Override
    protected GoodsCollectBean parseDataBean(@NonNull ResponseVolleyOkEntity<String> volleyOkEntity) {
        return parseRemoteBean(volleyOkEntity, GoodsCollectBean.class);
    }

    @Override
    protected GoodsCollectModel parseDataModel(@NonNull ResponseVolleyOkEntity<String> volleyOkEntity, GoodsCollectBean dataBean) {
        // A new mapper is built for every parsed response, so no mapper state carries over from
        // one call to the next.
        return new GoodsCollectMapper().transform(dataBean);
    }

    //======================================= inner class or interface ===============================

    public static class GoodsCollectParams implements UseCase.Request2 {

        /**
         * The caller's list is kept as given and getGoods returns that same reference. Changes the
         * caller makes to the list afterwards show up in the request.
         */
        private List<WishGoodsCollectParamModel> goods;

        public GoodsCollectParams(List<WishGoodsCollectParamModel> goods) {
            this.goods = goods;
        }

        public List<WishGoodsCollectParamModel> getGoods() {
            return goods;
        }
    }
}
