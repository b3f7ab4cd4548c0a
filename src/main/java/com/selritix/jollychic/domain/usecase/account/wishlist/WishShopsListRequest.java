/*
 * Sends a page index to WishlistService.removeWishGoods and converts the reply into a
 * WishShopsListModel. process pulls the index out of WishShopsListParams and returns the resulting
 * Repo. parseDataBean parses the body into a WishShopListBean, and parseDataModel maps that bean
 * with a new WishShopsListMapper.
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
import com.selritix.jollychic.data.entity.account.wishlist.WishShopListBean;
import com.selritix.jollychic.ui.account.wishlist.stores.model.WishShopsListMapper;
import com.selritix.jollychic.ui.account.wishlist.stores.model.WishShopsListModel;

/**
 * Info:Wish shops list request
 */
public class WishShopsListRequest extends VolleyUseCase<UseCase.Request2, WishShopListBean, WishShopsListModel> {

    private WishlistService dataSource;

    public WishShopsListRequest(UseCaseBundle useCaseBundle, WishlistService dataSource) {
        super(useCaseBundle);

        this.dataSource = dataSource;
    }

    @Override
    protected short getTag() {
        // Unique among the use cases shown.
        return 310;
    }

    @Override
    protected WishShopListBean parseDataBean(@NonNull ResponseVolleyOkEntity<String> volleyOkEntity) {
        return parseRemoteBean(volleyOkEntity, WishShopListBean.class);
    }

    @Override
    protected WishShopsListModel parseDataModel(@NonNull ResponseVolleyOkEntity<String> volleyOkEntity,
                                         WishShopListBean dataBean) {
        return new WishShopsListMapper().transform(dataBean);
    }

    @Override
    protected Repo<a_2<String>> process(UseCase.Request2 request) {
        // A Request2 of the wrong type throws ClassCastException. Only the page index is taken
        // from the params.
        WishShopsListParams params = (WishShopsListParams) request;
        return dataSource.removeWishGoods(params.getPageIndex());
    }

    //======================================= inner class or interface ===============================

    public static final class WishShopsListParams implements UseCase.Request2 {

        /**
         * The only value this request carries. There is no range check, so zero or negative values
         * reach the service unchanged.
         */
        private int pageIndex;

        public WishShopsListParams(int pageIndex) {
            this.pageIndex = pageIndex;
        }

        public int getPageIndex() {
            return pageIndex;
        }
    }
}
