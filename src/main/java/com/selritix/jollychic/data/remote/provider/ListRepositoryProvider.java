/*
 * Lazily creates one shared provider that caches a single WishRemoteImpl.
 */
package com.selritix.jollychic.data.remote.provider;

import com.selritix.jollychic.data.api.ApiAggregate;
import com.selritix.jollychic.data.remote.impl.WishRemoteImpl;

public class ListRepositoryProvider {

    private static ListRepositoryProvider instance;

    private WishRemoteImpl repository;


    /**
     * Private, so getInstance is the only way in.
     */
    private ListRepositoryProvider() {
    }

    public static ListRepositoryProvider getInstance() {
        if (instance == null) {
            instance = new ListRepositoryProvider();
        }
        return instance;
    }


    public WishRemoteImpl getRepository(ApiAggregate apiAggregate) {
        // Built once from the first aggregate; later calls return it whatever argument they pass.
        if(repository == null){
            repository = new WishRemoteImpl(apiAggregate);
        }
        return repository;
    }

}
