/*
 * Sends a page number and cache key to WishlistService.updateWishGoodsNote and returns the parsed
 * reply as a DefaultRemoteModel. process casts the generic request to DefaultRemoteParams and
 * returns the service's Repo. parseDataBean parses the response body straight into the model type.
 * Because bean and model share one type, parseDataModel has nothing to convert.
 */
package com.selritix.jollychic.domain.usecase.account.wishlist;

import android.support.annotation.NonNull;

import com.android.volley.d.a.a_2;
import com.selritix.jollychic.api.WishlistService;
import com.selritix.jollychic.base.base.entity.bean.server.ResponseVolleyOkEntity;
import com.selritix.jollychic.base.base.entity.model.DefaultRemoteModel;
import com.selritix.jollychic.base.repo.Repo;
import com.selritix.jollychic.base.usecase.core.UseCase;
import com.selritix.jollychic.base.usecase.core.UseCaseBundle;
import com.selritix.jollychic.base.usecase3.VolleyUseCase;

/**
 * Info:Default remote request
 */
public class DefaultRemoteRequest extends VolleyUseCase<UseCase.Request2, DefaultRemoteModel, DefaultRemoteModel> {

    /**
     * The service the request goes through. The constructor sets it once and only process reads
     * it.
     */
    private WishlistService dataSource;

    public DefaultRemoteRequest(UseCaseBundle useCaseBundle,
                                WishlistService dataSource) {
        super(useCaseBundle);

        this.dataSource = dataSource;
    }

    @Override
    protected short getTag() {
        // A fixed per-use-case value, different in each use case shown here.
        return 308;
    }

    @Override
    protected DefaultRemoteModel parseDataBean(@NonNull ResponseVolleyOkEntity<String> volleyOkEntity) {
        return parseRemoteModel(volleyOkEntity, DefaultRemoteModel.class);
    }

    @Override
    protected DefaultRemoteModel parseDataModel(@NonNull ResponseVolleyOkEntity<String> volleyOkEntity,
                                         DefaultRemoteModel model) {
        // Bean and model are the same type, so the incoming object is returned as is and no mapper
        // runs.
        return model;
    }

    @Override
    protected Repo<a_2<String>> process(UseCase.Request2 request) {
        // Any other Request2 implementation makes this cast throw ClassCastException. A null
        // request passes the cast and then fails on getPage().
        DefaultRemoteParams params = (DefaultRemoteParams) request;
        // The argument order differs from the params constructor: the page goes first here and the
        // cache key second.
        return dataSource.updateWishGoodsNote(params.getPage(), params.getCacheKey());
    }

    //======================================= inner class or interface ===============================

    public static final class DefaultRemoteParams implements UseCase.Request2 {

        private String cacheKey;
        private int page;

        public DefaultRemoteParams(String cacheKey, int page) {
            this.cacheKey = cacheKey;
            this.page = page;
        }

        public String getCacheKey() {
            return cacheKey;
        }

        public int getPage() {
            return page;
        }
    }
}
