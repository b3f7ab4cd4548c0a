/*
 * Sends only the password string from PasswordVerifyParams to PaymentService.verifyPayment. The
 * reply is mapped through SetPasswordBean and SetPasswordMapper into a SetPasswordModel, the same
 * two-stage path SetPasswordRequest uses.
 */
package com.selritix.jollychic.pay.request;

import android.support.annotation.NonNull;

import com.android.volley.d.a.a_2;
import com.selritix.jollychic.api.PaymentService;
import com.selritix.jollychic.base.base.entity.bean.server.ResponseVolleyOkEntity;
import com.selritix.jollychic.base.repo.Repo;
import com.selritix.jollychic.base.usecase.core.UseCase;
import com.selritix.jollychic.base.usecase.core.UseCaseBundle;
import com.selritix.jollychic.base.usecase3.VolleyUseCase;
import com.selritix.jollychic.data.entity.pay.onekey.SetPasswordBean;
import com.selritix.jollychic.ui.pay.onekey.password.model.SetPasswordMapper;
import com.selritix.jollychic.ui.pay.onekey.password.model.SetPasswordModel;

/**
 * 设置密码验证
 */
public class SetPasswordVerifyRequest extends VolleyUseCase<SetPasswordVerifyRequest.PasswordVerifyParams, SetPasswordBean, SetPasswordModel> {

    private PaymentService api;

    public SetPasswordVerifyRequest(UseCaseBundle bundle, PaymentService api) {
        super(bundle);

        this.api = api;
    }

    @Override
    protected short getTag() {
        return 160;
    }

    @Override
    protected Repo<a_2<String>> process(PasswordVerifyParams request) {
        // Reads the password from the nested class's private field, which the outer class may
        // access; no other part of the params object exists to send.
        return api.verifyPayment(request.password);
    }

    @Override
    protected SetPasswordBean parseDataBean(@NonNull ResponseVolleyOkEntity<String> response) {
        return parseRemoteBean(response, SetPasswordBean.class);
    }

    @Override
    protected SetPasswordModel parseDataModel(@NonNull ResponseVolleyOkEntity<String> response, SetPasswordBean bean) {
        return new SetPasswordMapper().transform(bean);
    }

    /**
     * Wraps a single password string with no getter, so only the enclosing class reads it. A null
     * password is passed on without a check.
     */
    public static class PasswordVerifyParams implements UseCase.Request2 {

        private String password;

        public PasswordVerifyParams(String password) {
            this.password = password;
        }
    }
}
