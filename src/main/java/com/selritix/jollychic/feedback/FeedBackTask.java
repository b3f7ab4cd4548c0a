/*
 * Submits a feedback message through the injected CouponApi and turns the server reply into a
 * FeedBackModel. process casts the request to FeedBackParams and hands it whole to submitFeedBack,
 * returning the resulting Repo unchanged. parseDataBean parses the reply entity into a
 * FeedBackBean, and parseDataModel maps a bean of that type with a new FeedBackMapper, so
 * parseDataModel expects the bean that parseDataBean produces.
 */
package com.selritix.jollychic.feedback;

import android.support.annotation.NonNull;

import com.android.volley.d.a.a_2;
import com.selritix.jollychic.base.base.entity.bean.server.ResponseVolleyOkEntity;
import com.selritix.jollychic.base.repo.Repo;
import com.selritix.jollychic.base.usecase.core.UseCase;
import com.selritix.jollychic.base.usecase.core.UseCaseBundle;
import com.selritix.jollychic.base.usecase3.VolleyUseCase;
import com.selritix.jollychic.data.entity.account.support.FeedBackBean;
import com.selritix.jollychic.api.CouponApi;
import com.selritix.jollychic.ui.account.support.model.FeedBackMapper;
import com.selritix.jollychic.ui.account.support.model.FeedBackModel;

public class FeedBackTask extends VolleyUseCase {

    /**
     * Set once by the constructor and never reassigned; every request goes through its
     * submitFeedBack method.
     */
    private CouponApi feedBackRepository;

    @Override
    protected short getTag() {
        // Fixed tag for this task, 262, which differs from the tags returned by the other tasks
        // shown alongside it.
        return 262;
    }

    public FeedBackTask(UseCaseBundle bundle, CouponApi feedBackRepository) {
        super(bundle);
        this.feedBackRepository = feedBackRepository;
    }

    @Override
    protected Object process(UseCase.Request2 requestValues) {
        // Any Request2 that is not a FeedBackParams fails here with ClassCastException, so callers
        // must build a FeedBackParams.
        return requestFeedBack((FeedBackParams) requestValues);
    }

    protected Repo<a_2<String>> requestFeedBack(FeedBackParams requestValues) {
        return feedBackRepository.submitFeedBack(requestValues);
    }

    @Override
    protected Object parseDataBean(@NonNull ResponseVolleyOkEntity serverEntity) {
        return parseResponse(serverEntity);
    }

    @Override
    protected Object parseDataModel(@NonNull ResponseVolleyOkEntity serverEntity, Object bean) {
        // The cast requires bean to be a FeedBackBean, the type parseResponse returns;
        // serverEntity is passed on but toModel does not read it.
        return toModel(serverEntity, (FeedBackBean) bean);
    }

    protected FeedBackBean parseResponse(@NonNull ResponseVolleyOkEntity<String> serverEntity) {
        return (FeedBackBean) parseRemoteBean(serverEntity, FeedBackBean.class);
    }

    protected FeedBackModel toModel(@NonNull ResponseVolleyOkEntity<String> serverEntity,
                                           FeedBackBean bean){
        // A new mapper is created for each response, so no mapper state carries over from one
        // response to the next.
        return new FeedBackMapper().transform(bean);
    }

    /**
     * 请求入参实体
     */
    public static final class FeedBackParams implements UseCase.Request2 {

        private String name;

        private String phone;

        private String email;

        private String message;

        private int type;

        /**
         * All five values are stored as given, with no null or range checks, and the class has no
         * setters, so they cannot change after construction.
         */
        public FeedBackParams(String name, String phone, String email, String message, int type) {
            this.name = name;
            this.phone = phone;
            this.email = email;
            this.message = message;
            this.type = type;
        }

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }

        public String getEmail() {
            return email;
        }

        public String getMessage() {
            return message;
        }

        public int getType() {
            return type;
        }
    }

}
