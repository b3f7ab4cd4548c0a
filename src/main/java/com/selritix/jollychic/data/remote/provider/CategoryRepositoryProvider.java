/*
 * Keeps one shared provider that creates a MiscRemoteImpl once and hands it out typed as
 * UploadApi.
 */
package com.selritix.jollychic.data.remote.provider;

import android.support.annotation.NonNull;

import com.selritix.jollychic.api.UploadApi;
import com.selritix.jollychic.data.api.ApiAggregate;
import com.selritix.jollychic.data.remote.impl.MiscRemoteImpl;

public class CategoryRepositoryProvider {

    private static CategoryRepositoryProvider instance;

    private MiscRemoteImpl repository;


    /**
     * Private, so getInstance is the only source of instances.
     */
    private CategoryRepositoryProvider() {
    }

    public static CategoryRepositoryProvider getInstance() {
        if (instance == null) {
            instance = new CategoryRepositoryProvider();
        }
        return instance;
    }


    public UploadApi getRepository(@NonNull ApiAggregate apiAggregate) {
        // Created from the first aggregate passed. Later calls return the cached object through
        // the UploadApi type, whatever argument they pass.
        if(repository == null){
            repository = new MiscRemoteImpl(apiAggregate);
        }
        return repository;
    }

}
