/*
 * Sends a verification-code request through AccountService using one string key, and turns the
 * server reply into a DefaultRemoteModel. process casts the incoming request to DefaultServerParam
 * and passes its key to sendVerifyCode. parseDataBean reads the response into a DefaultRemoteBean,
 * and parseDataModel hands that bean to DefaultServerMapper. Each Object-returning override
 * delegates to a typed protected helper, so subclasses can change one step while keeping the rest.
 */
package com.selritix.jollychic.network.account;

import android.support.annotation.NonNull;

import com.selritix.jollychic.api.AccountService;
import com.selritix.jollychic.base.base.entity.bean.DefaultRemoteBean;
import com.selritix.jollychic.base.base.entity.bean.server.ResponseVolleyOkEntity;
import com.selritix.jollychic.base.base.entity.model.DefaultRemoteModel;
import com.selritix.jollychic.base.repo.Repo;
import com.selritix.jollychic.base.usecase.core.UseCase;
import com.selritix.jollychic.base.usecase.core.UseCaseBundle;
import com.selritix.jollychic.base.usecase3.VolleyUseCase;
import com.selritix.jollychic.ui.other.func.model.mapper.server.DefaultServerMapper;

public class DefaultServerRequest2 extends VolleyUseCase {

    private AccountService accountService;


    public DefaultServerRequest2(UseCaseBundle bundle, AccountService accountService) {

        super(bundle);
        this.accountService = accountService;
    }


    @Override
    protected short getTag() {
        // The tag values returned by the request classes in this package are all different: 243,
        // 246, 248, 249, 254, 255, 256, 258 and 259.
        return 249;
    }


    @Override
    protected Object process(UseCase.Request2 request) {
        // The cast throws ClassCastException if a caller passes any Request2 other than
        // DefaultServerParam.
        return fetchDefault((DefaultServerParam) request);
    }


    protected Repo<com.android.volley.d.a.a_2<String>> fetchDefault(DefaultServerParam request) {

        return accountService.sendVerifyCode(request.getKey());
    }


    @Override
    protected Object parseDataBean(@NonNull ResponseVolleyOkEntity entity) {
        return parseResponse(entity);
    }


    protected DefaultRemoteBean parseResponse(@NonNull ResponseVolleyOkEntity<String> response) {

        // The cast assumes parseRemoteBean returns an instance of the class it is given, here
        // DefaultRemoteBean.
        return (DefaultRemoteBean) parseRemoteBean(response, DefaultRemoteBean.class);
    }


    @Override
    protected Object parseDataModel(@NonNull ResponseVolleyOkEntity entity, Object bean) {
        // The bean must be a DefaultRemoteBean or the cast throws. The model is built from the
        // bean alone, because toDefaultModel does not read the response it receives.
        return toDefaultModel(entity, (DefaultRemoteBean) bean);
    }


    protected DefaultRemoteModel toDefaultModel(@NonNull ResponseVolleyOkEntity<String> response,
                                                  DefaultRemoteBean bean) {

        // A new mapper is created on each call, so no mapper state carries over between replies.
        return new DefaultServerMapper().transform(bean);
    }


    /**
     * Carries the single key that fetchDefault sends. The key is set only through the constructor.
     */
    public static class DefaultServerParam implements UseCase.Request2 {

        private String key;


        public DefaultServerParam(String key) {

            this.key = key;
        }


        public String getKey() {
            return key;
        }
    }
}
