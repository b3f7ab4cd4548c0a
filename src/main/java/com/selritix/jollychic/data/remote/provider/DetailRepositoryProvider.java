/*
 * Lazily creates one shared provider that builds a ConfigRemoteImpl once and returns it on each
 * call.
 */
package com.selritix.jollychic.data.remote.provider;

import android.support.annotation.NonNull;

import com.selritix.jollychic.data.api.ApiAggregate;
import com.selritix.jollychic.data.remote.impl.ConfigRemoteImpl;

public class DetailRepositoryProvider {

    private static DetailRepositoryProvider instance;

    private ConfigRemoteImpl repository;


    /**
     * Private, so getInstance is the only way to obtain the provider.
     */
    private DetailRepositoryProvider() {
    }

    public static DetailRepositoryProvider getInstance() {
        if (instance == null) {
            instance = new DetailRepositoryProvider();
        }
        return instance;
    }


    public ConfigRemoteImpl getRepository(@NonNull ApiAggregate apiAggregate) {
        // The object is built from the first aggregate passed; later arguments have no effect on
        // what is returned.
        if(repository == null){
            repository = new ConfigRemoteImpl(apiAggregate);
        }
        return repository;
    }

}
