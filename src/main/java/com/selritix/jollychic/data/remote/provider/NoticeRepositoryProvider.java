/*
 * Lazily creates a shared provider that caches one GoodsRemoteDataSource and hands it out as a
 * GoodsService.
 */
package com.selritix.jollychic.data.remote.provider;

import android.support.annotation.NonNull;

import com.selritix.jollychic.api.GoodsService;
import com.selritix.jollychic.data.api.ApiAggregate;
import com.selritix.jollychic.data.remote.impl.GoodsRemoteDataSource;

public class NoticeRepositoryProvider {

    /**
     * The field is public and the class keeps its default constructor, so getInstance creates an
     * instance only when this field is still null.
     */
    public static NoticeRepositoryProvider instance;

    private GoodsRemoteDataSource repository;


    public static NoticeRepositoryProvider getInstance() {
        if (instance == null) {
            instance = new NoticeRepositoryProvider();
        }
        return instance;
    }


    public GoodsService getRepository(@NonNull ApiAggregate apiAggregate) {
        // The first call builds the object from its aggregate; later calls return it typed as
        // GoodsService and ignore their argument.
        if(repository == null){
            repository = new GoodsRemoteDataSource(apiAggregate);
        }
        return repository;
    }

    
}
