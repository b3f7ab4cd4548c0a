/*
 * Implements WishlistApi by forwarding each call to a shared ApiAggregate and returning the result
 * through Repo.of. One method takes nothing, one takes an int id and one takes a params object.
 */
package com.selritix.jollychic.data.remote.impl;

import com.android.volley.d.a.a_2;
import com.selritix.jollychic.base.repo.Repo;
import com.selritix.jollychic.data.api.ApiAggregate;
import com.selritix.jollychic.api.WishlistApi;
import com.selritix.jollychic.pay.request.GetCouponByTypeRequest;

/**
 * api查询远程数据实现-WishRemoteImpl
 */
public class WishRemoteImpl implements WishlistApi {

    private ApiAggregate dataSource;

    public WishRemoteImpl(ApiAggregate dataSource){
        super();

        this.dataSource = dataSource;
    }

    @Override
    public Repo<a_2<String>> fetchWishlist() {
        // Takes no arguments, so what comes back depends wholly on getMiscConfig.
        return Repo.of(dataSource.getMiscConfig());
    }

    @Override
    public Repo<a_2<String>> fetchCouponsByType(GetCouponByTypeRequest.GetCouponByTypeParams params) {
        // The params object is passed whole and unchecked to requestCouponByType.
        return Repo.of(dataSource.requestCouponByType(params));
    }

    @Override
    public Repo<a_2<String>> removeWishlistItem(int wishlistId) {
        // wishlistId goes to getMiscDetail as is; zero or negative ids are not rejected here.
        return Repo.of(dataSource.getMiscDetail(wishlistId));
    }
}
