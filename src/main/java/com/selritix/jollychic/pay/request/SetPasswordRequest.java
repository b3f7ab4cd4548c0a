/*
 * Sets a payment password by sending SetPasswordParams to PaymentService.setPayPassword. The reply
 * goes through two stages. parseDataBean reads it into a SetPasswordBean, then parseDataModel maps
 * that bean into a SetPasswordModel with a new SetPasswordMapper.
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
 * 设置密码
 */
public class SetPasswordRequest extends VolleyUseCase<SetPasswordRequest.SetPasswordParams, SetPasswordBean, SetPasswordModel> {

    private PaymentService api;

    public SetPasswordRequest(UseCaseBundle bundle, PaymentService api) {
        super(bundle);

        this.api = api;
    }

    @Override
    protected short getTag() {
        return 164;
    }

    @Override
    protected Repo<a_2<String>> process(SetPasswordParams request) {
        return api.setPayPassword(request);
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
     * The two constructors fill different fields, so each params object has one of two shapes:
     * password plus confirmation, or password plus token and mode.
     */
    public static class SetPasswordParams implements UseCase.Request2 {

        private String password;
        private String token;
        private int mode;
        private String confirmPassword;

        /**
         * Password-and-confirmation form. Token stays null and mode stays 0, Java's defaults for
         * fields that are never assigned.
         */
        public SetPasswordParams(String password, String confirmPassword) {
            this.password = password;
            this.confirmPassword = confirmPassword;
        }

        /**
         * Token-and-mode form; confirmPassword stays null. Because mode is an int, getMode alone
         * cannot tell an object from the other constructor apart from one built with mode 0.
         */
        public SetPasswordParams(String password, String token, int mode) {
            this.password = password;
            this.token = token;
            this.mode = mode;
        }

        public String getPassword() {
            return password;
        }

        public String getToken() {
            return token;
        }

        public int getMode() {
            return mode;
        }

        /**
         * Returns null whenever the three-argument constructor was used.
         */
        public String getConfirmPassword() {
            return confirmPassword;
        }
    }
}
