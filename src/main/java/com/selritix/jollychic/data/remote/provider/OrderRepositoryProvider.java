/*
 * Keeps a shared provider that creates one CategoryRemoteImpl and hands it out typed as OrderApi.
 */
package com.selritix.jollychic.data.remote.provider;

import android.support.annotation.NonNull;

import com.selritix.jollychic.api.OrderApi;
import com.selritix.jollychic.data.api.ApiAggregate;
import com.selritix.jollychic.data.remote.impl.CategoryRemoteImpl;

public class OrderRepositoryProvider {

    /**
     * Public, with no private constructor, so getInstance creates an instance only while this
     * field is null.
     */
    public static OrderRepositoryProvider instance;

    private CategoryRemoteImpl repository;


    public static OrderRepositoryProvider getInstance() {
        if (instance == null) {
            instance = new OrderRepositoryProvider();
        }
        return instance;
    }


    public OrderApi getRepository(@NonNull ApiAggregate apiAggregate) {
        // Only the first aggregate is used; later calls return the cached object through the
        // OrderApi type.
        if(repository == null){
            repository = new CategoryRemoteImpl(apiAggregate);
        }
        return repository;
    }

}
