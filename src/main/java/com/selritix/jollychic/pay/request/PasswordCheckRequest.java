/*
 * Calls PaymentService.checkPayPassword with a card number and an int type, and parses the reply
 * into a SetPasswordModel, the same model type SetPasswordRequest produces. parseDataModel reads
 * the response directly and ignores its model argument. The hooks are declared in a different
 * order from the sibling classes, which has no effect on overriding.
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
import com.selritix.jollychic.ui.pay.onekey.password.model.SetPasswordModel;

/**
 * 检查密码
 */
public class PasswordCheckRequest extends VolleyUseCase<PasswordCheckRequest.PasswordCheckParams, SetPasswordModel, SetPasswordModel> {

    private PaymentService api;

    public PasswordCheckRequest(UseCaseBundle bundle, PaymentService api) {
        super(bundle);

        this.api = api;
    }

    @Override
    protected SetPasswordModel parseDataModel(@NonNull ResponseVolleyOkEntity<String> response, SetPasswordModel model) {
        return parseRemoteModel(response, SetPasswordModel.class);
    }

    @Override
    protected short getTag() {
        return 162;
    }

    @Override
    protected Repo<a_2<String>> process(PasswordCheckParams request) {
        return api.checkPayPassword(request);
    }

    /**
     * Holds the card number and an int type whose values are not interpreted here; process passes
     * the object to the service as is.
     */
    public static class PasswordCheckParams implements UseCase.Request2 {

        private String cardNo;
        private int type;

        public PasswordCheckParams(String cardNo, int type) {
            this.cardNo = cardNo;
            this.type = type;
        }

        public String getCardNo() {
            return cardNo;
        }

        public int getType() {
            return type;
        }
    }
}
