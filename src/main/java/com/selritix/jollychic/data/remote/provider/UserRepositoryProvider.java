/*
 * Keeps one shared provider holding a single SearchRemoteImpl, created the first time it is
 * requested.
 */
package com.selritix.jollychic.data.remote.provider;

import android.support.annotation.NonNull;

import com.selritix.jollychic.data.api.ApiAggregate;
import com.selritix.jollychic.data.remote.impl.SearchRemoteImpl;

public class UserRepositoryProvider {

    private static UserRepositoryProvider instance;

    private SearchRemoteImpl repository;


    /**
     * Private, so instances come only through getInstance.
     */
    private UserRepositoryProvider() {
    }

    public static UserRepositoryProvider getInstance() {
        if (instance == null) {
            instance = new UserRepositoryProvider();
        }
        return instance;
    }


    public SearchRemoteImpl getRepository(@NonNull ApiAggregate apiAggregate) {
        // Built once from the first aggregate passed; every later call returns it and ignores its
        // argument.
        if(repository == null){
            repository = new SearchRemoteImpl(apiAggregate);
        }
        return repository;
    }

}
