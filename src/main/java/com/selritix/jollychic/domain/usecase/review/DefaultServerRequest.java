/*
 * Fetches a result through ReviewApi.fetchDefaultServer and maps it into a DefaultRemoteModel.
 * process casts the request to DefaultServerParams and passes the whole params object on, so this
 * class reads neither the cache key nor the refresh flag itself. parseDataBean parses the body
 * into a DefaultRemoteBean, and parseDataModel converts it with a new DefaultServerMapper. The
 * wishlist DefaultRemoteRequest parses straight to the model; this one keeps a separate bean step.
 */
package com.selritix.jollychic.domain.usecase.review;

import android.support.annotation.NonNull;

import com.android.volley.d.a.a_2;
import com.selritix.jollychic.api.ReviewApi;
import com.selritix.jollychic.base.base.entity.bean.DefaultRemoteBean;
import com.selritix.jollychic.base.base.entity.bean.server.ResponseVolleyOkEntity;
import com.selritix.jollychic.base.base.entity.model.DefaultRemoteModel;
import com.selritix.jollychic.base.repo.Repo;
import com.selritix.jollychic.base.usecase.core.UseCase;
import com.selritix.jollychic.base.usecase.core.UseCaseBundle;
import com.selritix.jollychic.base.usecase3.VolleyUseCase;
import com.selritix.jollychic.ui.other.func.model.mapper.server.DefaultServerMapper;

/**
 * Info:Default remote request
 */
public class DefaultServerRequest extends VolleyUseCase<UseCase.Request2,
        DefaultRemoteBean, DefaultRemoteModel> {

    private ReviewApi dataSource;

    public DefaultServerRequest(UseCaseBundle useCaseBundle, ReviewApi dataSource) {
        super(useCaseBundle);

        this.dataSource = dataSource;
    }

    @Override
    protected short getTag() {
        // A fixed value, distinct from every other use case shown.
        return 195;
    }

    @Override
    protected DefaultRemoteModel parseDataModel(@NonNull ResponseVolleyOkEntity<String> volleyOkEntity,
                                         DefaultRemoteBean dataBean) {
        // The bean argument has the type parseDataBean returns. All field conversion is left to
        // DefaultServerMapper.
        return new DefaultServerMapper().transform(dataBean);
    }

    @Override
    protected Repo<a_2<String>> process(UseCase.Request2 request) {
        DefaultServerParams params = (DefaultServerParams) request;
        // Passes the params object itself rather than its separate fields, since the ReviewApi
        // method takes it directly.
        return dataSource.fetchDefaultServer(params);
    }

    @Override
    protected DefaultRemoteBean parseDataBean(@NonNull ResponseVolleyOkEntity<String> volleyOkEntity) {
        return parseRemoteBean(volleyOkEntity, DefaultRemoteBean.class);
    }

    //======================================= inner class or interface ===============================

    public static final class DefaultServerParams implements UseCase.Request2 {

        private String cacheKey;
        /**
         * Only carried along to the service; nothing in this class branches on it.
         */
        private boolean forceRefresh;

        public DefaultServerParams(String cacheKey, boolean forceRefresh) {
            this.cacheKey = cacheKey;
            this.forceRefresh = forceRefresh;
        }

        public String getCacheKey() {
            return cacheKey;
        }

        public boolean isForceRefresh() {
            return forceRefresh;
        }
    }
}
