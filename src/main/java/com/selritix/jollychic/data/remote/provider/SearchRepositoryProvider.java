/*
 * Lazily creates a shared provider that caches one CouponRemoteImpl.
 */
package com.selritix.jollychic.data.remote.provider;

import android.support.annotation.NonNull;

import com.selritix.jollychic.data.api.ApiAggregate;
import com.selritix.jollychic.data.remote.impl.CouponRemoteImpl;

public class SearchRepositoryProvider {

    /**
     * Public, with no private constructor, so getInstance creates an instance only while this
     * field is null.
     */
    public static SearchRepositoryProvider instance;

    private CouponRemoteImpl repository;


    public static SearchRepositoryProvider getInstance() {
        if (instance == null) {
            instance = new SearchRepositoryProvider();
        }
        return instance;
    }


    public CouponRemoteImpl getRepository(@NonNull ApiAggregate apiAggregate) {
        // Only the first call's aggregate is used; later calls return that same object.
        if(repository == null){
            repository = new CouponRemoteImpl(apiAggregate);
        }
        return repository;
    }

}
