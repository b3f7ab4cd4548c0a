/*
 * Loads the ad container for a page through ReviewApi and maps it into a HomeAdContainerModel.
 * Callers build HomeAdContainerParams with the nested builder, which requires only a page id.
 * process casts the request to those params and passes them to fetchHomeAds. After the response is
 * parsed into a HomeAdContainerBean and mapped, toModel copies seq from the current request onto
 * the model, so each result carries the sequence number it was requested with.
 */
package com.selritix.jollychic.request.misc;

import android.support.annotation.NonNull;

import com.android.volley.d.a.a_2;
import com.selritix.jollychic.base.base.entity.bean.server.ResponseVolleyOkEntity;
import com.selritix.jollychic.base.repo.Repo;
import com.selritix.jollychic.base.usecase.core.UseCase.Request2;
import com.selritix.jollychic.base.usecase.core.UseCaseBundle;
import com.selritix.jollychic.base.usecase3.VolleyUseCase;
import com.selritix.jollychic.data.entity.sale.ad.HomeAdContainerBean;
import com.selritix.jollychic.api.ReviewApi;
import com.selritix.jollychic.ui.other.func.model.HomeAdContainerModel;
import com.selritix.jollychic.ui.other.func.model.mapper.server.HomeAdContainerMapper;

import java.util.Map;

public class HomeAdContainerRequest extends VolleyUseCase {

    private ReviewApi repository;

    public HomeAdContainerRequest(UseCaseBundle useCaseBundle, ReviewApi repository) {
        super(useCaseBundle);
        this.repository = repository;
    }

    @Override
    protected Object process(Request2 request2) {
        // Throws ClassCastException unless the request was built as HomeAdContainerParams.
        return fetch((HomeAdContainerParams) request2);
    }

    @Override
    protected Object parseDataBean(@NonNull ResponseVolleyOkEntity responseResult) {
        return parseResponse(responseResult);
    }

    @Override
    protected Object parseDataModel(@NonNull ResponseVolleyOkEntity responseResult, Object bean) {
        // The cast expects the HomeAdContainerBean produced by parseDataBean.
        return toModel(responseResult, (HomeAdContainerBean) bean);
    }

    protected HomeAdContainerBean parseResponse(@NonNull ResponseVolleyOkEntity<String> responseResult) {
        return (HomeAdContainerBean) parseRemoteBean(responseResult, HomeAdContainerBean.class);
    }

    protected HomeAdContainerModel toModel(@NonNull ResponseVolleyOkEntity<String> responseResult, HomeAdContainerBean remoteBean) {
        HomeAdContainerModel homeAdContainerModel = new HomeAdContainerMapper().transform(remoteBean);
        // getRequest() is cast to HomeAdContainerParams, so this relies on the running request
        // being those params. For example, params built withSeq(3) yield a model whose seq is 3.
        homeAdContainerModel.setSeq(((HomeAdContainerParams) getRequest()).getSeq());
        return homeAdContainerModel;
    }

    @Override
    protected short getTag() {
        // Fixed tag value 138, distinct from the other requests' tags.
        return 138;
    }

    protected Repo<a_2<String>> fetch(HomeAdContainerParams request) {
        return repository.fetchHomeAds(request);
    }

    /**
     * The constructor is private, so only the builder can create instances, and there are no
     * setters after build.
     */
    public static final class HomeAdContainerParams implements Request2 {

        private int pageId;
        private int positionId;
        private int channelId;
        private int seq;
        private String content;
        private Map<String, String> extras;

        private HomeAdContainerParams(HomeAdContainerParamsBuilder builder) {
            pageId = builder.pageId;
            positionId = builder.positionId;
            channelId = builder.channelId;
            content = builder.content;
            // The map reference is stored directly, not copied, so later changes to the caller's
            // map show through getExtras.
            extras = builder.extras;
            seq = builder.seq;
        }

        public int getPageId() {
            return pageId;
        }

        public int getPositionId() {
            return positionId;
        }

        public int getChannelId() {
            return channelId;
        }

        public int getSeq() {
            return seq;
        }

        public String getContent() {
            return content;
        }

        public Map<String, String> getExtras() {
            return extras;
        }

        /**
         * Fields left unset keep Java defaults: 0 for positionId, channelId and seq, and null for
         * content and extras. Each with-method returns the same builder for chaining, and setting
         * a field twice keeps the last value.
         */
        public static class HomeAdContainerParamsBuilder {

            private int pageId;
            private int positionId;
            private int channelId;
            private int seq;
            private String content;
            private Map<String, String> extras;


            public HomeAdContainerParamsBuilder(int pageId) {
                this.pageId = pageId;
            }

            public HomeAdContainerParamsBuilder withPositionId(int positionId) {
                this.positionId = positionId;
                return this;
            }

            public HomeAdContainerParamsBuilder withChannelId(int channelId) {
                this.channelId = channelId;
                return this;
            }

            public HomeAdContainerParamsBuilder withContent(String content) {
                this.content = content;
                return this;
            }

            public HomeAdContainerParamsBuilder withSeq(int seq) {
                this.seq = seq;
                return this;
            }

            public HomeAdContainerParamsBuilder withExtras(Map<String, String> extras) {
                this.extras = extras;
                return this;
            }

            public HomeAdContainerParams build() {
                // Each call makes a new params object from the builder's current values, so one
                // builder can produce several params.
                return new HomeAdContainerParams(this);
            }
        }
    }

}
