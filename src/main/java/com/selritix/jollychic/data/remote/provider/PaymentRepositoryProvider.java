/*
 * Lazily creates a shared provider that caches one ApiRemoteImpl and returns it as an ActivityApi.
 */
package com.selritix.jollychic.data.remote.provider;

import android.support.annotation.NonNull;

import com.selritix.jollychic.api.ActivityApi;
import com.selritix.jollychic.data.api.ApiAggregate;
import com.selritix.jollychic.data.remote.impl.ApiRemoteImpl;

public class PaymentRepositoryProvider {

    /**
     * Public, with the default constructor left in place, so getInstance creates an instance only
     * while this field is null.
     */
    public static PaymentRepositoryProvider instance;

    private ApiRemoteImpl repository;


    public static PaymentRepositoryProvider getInstance() {
        if (instance == null) {
            instance = new PaymentRepositoryProvider();
        }
        return instance;
    }


    public ActivityApi getRepository(@NonNull ApiAggregate apiAggregate) {
        // Built from the first aggregate passed; every later call returns the same object and
        // ignores its argument.
        if(repository == null){
            repository = new ApiRemoteImpl(apiAggregate);
        }
        return repository;
    }

}
