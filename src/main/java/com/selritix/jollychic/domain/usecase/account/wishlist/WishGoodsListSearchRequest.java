/*
 * Runs a keyword lookup through WishlistService.collectWishGoodsByKey and converts the reply into
 * a WishGoodsListModel. process takes the keyword and filter map from WishGoodsListSearchParams
 * and returns the service's Repo. parseDataBean parses the response into a WishGoodsListBean, and
 * parseDataModel maps it with a new WishGoodsListMapper. Bean, mapper and model match the paged
 * list request, which passes a page index where this one passes a keyword.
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
import com.selritix.jollychic.data.entity.account.wishlist.WishGoodsListBean;
import com.selritix.jollychic.ui.account.wishlist.products.model.WishGoodsListMapper;
import com.selritix.jollychic.ui.account.wishlist.products.model.WishGoodsListModel;

import java.util.Map;

/**
 * Info:Wish goods list search request
 */
public class WishGoodsListSearchRequest extends VolleyUseCase<UseCase.Request2, WishGoodsListBean, WishGoodsListModel> {

    private WishlistService dataSource;

    public WishGoodsListSearchRequest(UseCaseBundle useCaseBundle, WishlistService dataSource) {
        super(useCaseBundle);

        this.dataSource = dataSource;
    }

    @Override
    protected short getTag() {
        // Differs from the 309 used by the paged list request, although both produce a
        // WishGoodsListModel.
        return 307;
    }

    @Override
    protected WishGoodsListBean parseDataBean(@NonNull ResponseVolleyOkEntity<String> volleyOkEntity) {
        return parseRemoteBean(volleyOkEntity, WishGoodsListBean.class);
    }

    @Override
    protected WishGoodsListModel parseDataModel(@NonNull ResponseVolleyOkEntity<String> volleyOkEntity,
                                         WishGoodsListBean dataBean) {
        return new WishGoodsListMapper().transform(dataBean);
    }

    @Override
    protected Repo<a_2<String>> process(UseCase.Request2 request) {
        // Only WishGoodsListSearchParams is accepted; any other Request2 type throws
        // ClassCastException here.
        WishGoodsListSearchParams params = (WishGoodsListSearchParams) request;
        return dataSource.collectWishGoodsByKey(params.getKeyword(), params.getFilters());
    }

    //======================================= inner class or interface ===============================

    public static final class WishGoodsListSearchParams implements UseCase.Request2 {

        /**
         * Passed to the service unchanged. This class does no trimming and no empty or null check.
         */
        private String keyword;
        private Map<String, String> filters;

        public WishGoodsListSearchParams(String keyword, Map<String, String> filters) {
            this.keyword = keyword;
            this.filters = filters;
        }

        public String getKeyword() {
            return keyword;
        }

        public Map<String, String> getFilters() {
            return filters;
        }
    }
}
