/*
 * Keeps one shared provider holding a single OrderRemoteImpl, created the first time it is
 * requested.
 */
package com.selritix.jollychic.data.remote.provider;

import android.support.annotation.NonNull;

import com.selritix.jollychic.data.api.ApiAggregate;
import com.selritix.jollychic.data.remote.impl.OrderRemoteImpl;

public class HttpRepositoryProvider {

    private static HttpRepositoryProvider instance;

    private OrderRemoteImpl repository;


    /**
     * Private, so instances come only from getInstance.
     */
    private HttpRepositoryProvider() {
    }

    public static HttpRepositoryProvider getInstance() {
        if (instance == null) {
            instance = new HttpRepositoryProvider();
        }
        return instance;
    }


    public OrderRemoteImpl getRepository(@NonNull ApiAggregate apiAggregate) {
        // Only the first call's aggregate is used; every later call returns that cached object.
        if(repository == null){
            repository = new OrderRemoteImpl(apiAggregate);
        }
        return repository;
    }

}
