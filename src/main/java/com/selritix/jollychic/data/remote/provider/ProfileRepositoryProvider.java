/*
 * Keeps one shared provider that builds a single ProductRemoteImpl on first request and reuses it.
 */
package com.selritix.jollychic.data.remote.provider;

import android.support.annotation.NonNull;

import com.selritix.jollychic.data.api.ApiAggregate;
import com.selritix.jollychic.data.remote.impl.ProductRemoteImpl;

public class ProfileRepositoryProvider {

    private static ProfileRepositoryProvider instance;

    private ProductRemoteImpl repository;


    /**
     * Private, so the provider is reachable only through getInstance.
     */
    private ProfileRepositoryProvider() {
    }

    public static ProfileRepositoryProvider getInstance() {
        if (instance == null) {
            instance = new ProfileRepositoryProvider();
        }
        return instance;
    }


    public ProductRemoteImpl getRepository(@NonNull ApiAggregate apiAggregate) {
        // The aggregate matters only on the first call; after that, the cached object is returned
        // whatever argument is passed.
        if(repository == null){
            repository = new ProductRemoteImpl(apiAggregate);
        }
        return repository;
    }

}
