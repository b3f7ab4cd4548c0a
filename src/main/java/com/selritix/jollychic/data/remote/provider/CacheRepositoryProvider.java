/*
 * Keeps one shared provider that creates a CartRemoteImpl on first use and reuses it afterwards.
 */
package com.selritix.jollychic.data.remote.provider;

import com.selritix.jollychic.data.api.ApiAggregate;
import com.selritix.jollychic.data.remote.impl.CartRemoteImpl;

public class CacheRepositoryProvider {

    private static CacheRepositoryProvider instance;

    private CartRemoteImpl repository;


    /**
     * Private, so getInstance is the only way in.
     */
    private CacheRepositoryProvider() {
    }

    public static CacheRepositoryProvider getInstance() {
        if (instance == null) {
            instance = new CacheRepositoryProvider();
        }
        return instance;
    }


    public CartRemoteImpl getRepository(ApiAggregate apiAggregate) {
        // Only the first call's aggregate matters; later calls get the cached object back.
        if(repository == null){
            repository = new CartRemoteImpl(apiAggregate);
        }
        return repository;
    }

}
