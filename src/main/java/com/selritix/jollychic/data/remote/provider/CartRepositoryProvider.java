/*
 * Lazily creates one shared provider holding a single cached GoodsRemoteImpl.
 */
package com.selritix.jollychic.data.remote.provider;

import android.support.annotation.NonNull;

import com.selritix.jollychic.data.api.ApiAggregate;
import com.selritix.jollychic.data.remote.impl.GoodsRemoteImpl;

public class CartRepositoryProvider {

    private static CartRepositoryProvider instance;

    private GoodsRemoteImpl repository;


    /**
     * Private, so the shared instance is reached only through getInstance.
     */
    private CartRepositoryProvider() {
    }

    public static CartRepositoryProvider getInstance() {
        if (instance == null) {
            instance = new CartRepositoryProvider();
        }
        return instance;
    }


    public GoodsRemoteImpl getRepository(@NonNull ApiAggregate apiAggregate) {
        // The first call builds the object from its aggregate; later arguments are ignored and the
        // same object is returned.
        if(repository == null){
            repository = new GoodsRemoteImpl(apiAggregate);
        }
        return repository;
    }

}
