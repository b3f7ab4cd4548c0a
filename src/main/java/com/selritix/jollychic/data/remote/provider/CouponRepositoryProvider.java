/*
 * Keeps one shared provider with a single cached WishlistRemoteDataSource, created on first
 * request.
 */
package com.selritix.jollychic.data.remote.provider;

import android.support.annotation.NonNull;

import com.selritix.jollychic.data.api.ApiAggregate;
import com.selritix.jollychic.data.remote.impl.WishlistRemoteDataSource;

public class CouponRepositoryProvider {

    private static CouponRepositoryProvider instance;

    private WishlistRemoteDataSource repository;


    /**
     * Private, so the shared instance is only reachable through getInstance.
     */
    private CouponRepositoryProvider() {
    }

    public static CouponRepositoryProvider getInstance() {
        if (instance == null) {
            instance = new CouponRepositoryProvider();
        }
        return instance;
    }


    public WishlistRemoteDataSource getRepository(@NonNull ApiAggregate apiAggregate) {
        // Only the first aggregate is used; later calls return the same object and ignore their
        // argument.
        if(repository == null){
            repository = new WishlistRemoteDataSource(apiAggregate);
        }
        return repository;
    }

}
