/*
 * Lazily creates one shared provider that builds a single AccountRemoteDataSource and reuses it.
 */
package com.selritix.jollychic.data.remote.provider;

import android.support.annotation.NonNull;

import com.selritix.jollychic.data.api.ApiAggregate;
import com.selritix.jollychic.data.remote.impl.AccountRemoteDataSource;

public class CommentRepositoryProvider {

    private static CommentRepositoryProvider instance;

    private AccountRemoteDataSource repository;


    /**
     * Private, so instances come only from getInstance.
     */
    private CommentRepositoryProvider() {
    }

    public static CommentRepositoryProvider getInstance() {
        if (instance == null) {
            instance = new CommentRepositoryProvider();
        }
        return instance;
    }


    public AccountRemoteDataSource getRepository(@NonNull ApiAggregate apiAggregate) {
        // The aggregate is read only when nothing is cached yet; every later call returns the
        // first object built.
        if(repository == null){
            repository = new AccountRemoteDataSource(apiAggregate);
        }
        return repository;
    }

}
