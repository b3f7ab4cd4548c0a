/*
 * Lazily creates one shared provider that builds and caches a single PaymentRemoteImpl.
 */
package com.selritix.jollychic.data.remote.provider;

import android.support.annotation.NonNull;

import com.selritix.jollychic.data.api.ApiAggregate;
import com.selritix.jollychic.data.remote.impl.PaymentRemoteImpl;

public class BrandRepositoryProvider {

    private static BrandRepositoryProvider instance;

    private PaymentRemoteImpl repository;


    /**
     * Private, so instances come only through getInstance.
     */
    private BrandRepositoryProvider() {
    }

    public static BrandRepositoryProvider getInstance() {
        if (instance == null) {
            instance = new BrandRepositoryProvider();
        }
        return instance;
    }


    public PaymentRemoteImpl getRepository(@NonNull ApiAggregate apiAggregate) {
        // Built from the first aggregate passed; every later call returns that same object and
        // ignores its argument.
        if(repository == null){
            repository = new PaymentRemoteImpl(apiAggregate);
        }
        return repository;
    }

}
