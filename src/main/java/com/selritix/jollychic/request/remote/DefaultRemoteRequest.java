/*
 * Searches reviews with a single string and returns the default remote result. Params carries the
 * value, and process passes only that string to searchReviews. parseRemoteBean reads the reply
 * into a DefaultRemoteBean, and DefaultServerMapper converts it into a DefaultRemoteModel.
 */
package com.selritix.jollychic.request.remote;

import android.support.annotation.NonNull;

import com.selritix.jollychic.base.repo.Repo;
import com.selritix.jollychic.base.usecase.core.UseCase;
import com.selritix.jollychic.base.usecase.core.UseCaseBundle;
import com.selritix.jollychic.base.usecase3.VolleyUseCase;
import com.selritix.jollychic.base.base.entity.bean.DefaultRemoteBean;
import com.selritix.jollychic.base.base.entity.bean.server.ResponseVolleyOkEntity;
import com.selritix.jollychic.base.base.entity.model.DefaultRemoteModel;
import com.selritix.jollychic.api.ReviewApi;
import com.selritix.jollychic.ui.other.func.model.mapper.server.DefaultServerMapper;

public class DefaultRemoteRequest extends VolleyUseCase<DefaultRemoteRequest.Params,
                                       DefaultRemoteBean, DefaultRemoteModel> {

    /**
     * Review api set in the constructor; process is its only user.
     */
    private ReviewApi api;

    public DefaultRemoteRequest(UseCaseBundle useCaseBundle, ReviewApi reviewApi) {
        super(useCaseBundle);
        this.api = reviewApi;
    }

    /**
     * Fixed tag 281, distinct from the tags of every other request class in this document.
     */
    @Override
    protected short getTag() {
        return 281;
    }

    /**
     * Unwraps the value, so requestParams must be non-null; the string itself is passed on
     * unchecked.
     */
    @Override
    protected Repo<com.android.volley.d.a.a_2<String>> process(Params requestParams) {
        return api.searchReviews(requestParams.getValue());
    }

    @Override
    protected DefaultRemoteBean parseDataBean(@NonNull ResponseVolleyOkEntity<String> response) {
        return parseRemoteBean(response, DefaultRemoteBean.class);
    }

    /**
     * A fresh mapper converts the bean; the response argument is not read.
     */
    @Override
    protected DefaultRemoteModel parseDataModel(@NonNull ResponseVolleyOkEntity<String> response, DefaultRemoteBean bean) {
        return new DefaultServerMapper().transform(bean);
    }

    /**
     * Final and immutable; a different search value needs a new instance.
     */
    public static final class Params implements UseCase.Request2 {

        private String value;

        public Params(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

}
