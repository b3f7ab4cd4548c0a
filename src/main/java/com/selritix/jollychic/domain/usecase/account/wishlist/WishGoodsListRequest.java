/*
 * Fetches goods from WishlistService.collectWishGoods by page index and filter pairs, and converts
 * the reply into a WishGoodsListModel. process reads the index and filters from
 * WishGoodsListParams and returns the service's Repo. parseDataBean parses the body into a
 * WishGoodsListBean, and parseDataModel maps it with WishGoodsListMapper. The keyword search
 * request uses the same bean and mapper, so both yield the same model type.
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
 * Info:Wish goods list request
 */
public class WishGoodsListRequest extends VolleyUseCase<UseCase.Request2, WishGoodsListBean, WishGoodsListModel> {

    private WishlistService dataSource;

    public WishGoodsListRequest(UseCaseBundle useCaseBundle, WishlistService dataSource) {
        super(useCaseBundle);

        this.dataSource = dataSource;
    }

    @Override
    protected short getTag() {
        // Differs from the keyword search request's value even though both return a
        // WishGoodsListModel.
        return 309;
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
        // The cast throws ClassCastException for any other Request2. A null request gets past the
        // cast and fails on getPageIndex().
        WishGoodsListParams params = (WishGoodsListParams) request;
        return dataSource.collectWishGoods(params.getPageIndex(), params.getFilters());
    }

    //======================================= inner class or interface ===============================

    public static final class WishGoodsListParams implements UseCase.Request2 {

        private int pageIndex;
        /**
         * Kept by reference and passed to the service as is. No copy or null check is made in this
         * class.
         */
        private Map<String, String> filters;

        public WishGoodsListParams(int pageIndex, Map<String, String> filters) {
            this.pageIndex = pageIndex;
            this.filters = filters;
        }

        public int getPageIndex() {
            return pageIndex;
        }

        public Map<String, String> getFilters() {
            return filters;
        }
    }
}
