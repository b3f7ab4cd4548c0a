/*
 * Lazily creates one shared provider that builds a SearchRemoteDataSource once and reuses it.
 */
package com.selritix.jollychic.data.remote.provider;

import android.support.annotation.NonNull;

import com.selritix.jollychic.data.api.ApiAggregate;
import com.selritix.jollychic.data.remote.impl.SearchRemoteDataSource;

public class WishRepositoryProvider {

    private static WishRepositoryProvider instance;

    private SearchRemoteDataSource repository;


    /**
     * Private, so getInstance is the only source of the provider.
     */
    private WishRepositoryProvider() {
    }

    public static WishRepositoryProvider getInstance() {
        if (instance == null) {
            instance = new WishRepositoryProvider();
        }
        return instance;
    }


    public SearchRemoteDataSource getRepository(@NonNull ApiAggregate apiAggregate) {
        // The object is created from the first aggregate passed; later calls return it whatever
        // argument they pass.
        if(repository == null){
            repository = new SearchRemoteDataSource(apiAggregate);
        }
        return repository;
    }

}
