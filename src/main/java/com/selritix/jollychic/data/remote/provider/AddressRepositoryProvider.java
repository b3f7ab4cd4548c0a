/*
 * Keeps one lazily created provider, which in turn caches a single PushSettingsRemoteImpl built on
 * first request.
 */
package com.selritix.jollychic.data.remote.provider;

import android.support.annotation.NonNull;

import com.selritix.jollychic.data.api.ApiAggregate;
import com.selritix.jollychic.data.remote.impl.PushSettingsRemoteImpl;

public class AddressRepositoryProvider {

    private static AddressRepositoryProvider instance;

    private PushSettingsRemoteImpl repository;


    /**
     * Private, so the only instance comes from getInstance.
     */
    private AddressRepositoryProvider() {
    }

    public static AddressRepositoryProvider getInstance() {
        if (instance == null) {
            instance = new AddressRepositoryProvider();
        }
        return instance;
    }


    public PushSettingsRemoteImpl getRepository(@NonNull ApiAggregate apiAggregate) {
        // The aggregate is used only on the first call; later calls return the cached object
        // whatever argument is passed.
        if(repository == null){
            repository = new PushSettingsRemoteImpl(apiAggregate);
        }
        return repository;
    }

}
