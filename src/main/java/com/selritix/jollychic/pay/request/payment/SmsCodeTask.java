/*
 * Requests an SMS code through PaymentService.getSmsCode using a phone number and an int type. It
 * converts the reply in two steps: the response entity is parsed into an SmsCodeBean, and that
 * bean is then mapped to an SmsCodeModel by SmsCodeMapper from the account profile package.
 */
package com.selritix.jollychic.pay.request.payment;

import android.support.annotation.NonNull;

import com.selritix.jollychic.api.PaymentService;
import com.selritix.jollychic.base.base.entity.bean.server.ResponseVolleyOkEntity;
import com.selritix.jollychic.base.usecase.core.UseCase;
import com.selritix.jollychic.base.usecase.core.UseCaseBundle;
import com.selritix.jollychic.base.usecase3.VolleyUseCase;
import com.selritix.jollychic.base.repo.Repo;
import com.selritix.jollychic.data.entity.account.profile.SmsCodeBean;
import com.selritix.jollychic.ui.account.profile.model.SmsCodeMapper;
import com.selritix.jollychic.ui.account.profile.model.SmsCodeModel;

public class SmsCodeTask extends VolleyUseCase<SmsCodeTask.SmsCodeParam, SmsCodeBean, SmsCodeModel> {

    private PaymentService api;

    public SmsCodeTask(UseCaseBundle useCaseBundle, PaymentService api) {
        super(useCaseBundle);
        this.api = api;
    }

    @Override
    protected short getTag() {
        return 183;
    }

    @Override
    protected Repo<com.android.volley.d.a.a_2<String>> process(SmsCodeParam param) {
        return api.getSmsCode(param);
    }

    @Override
    protected SmsCodeBean parseDataBean(@NonNull ResponseVolleyOkEntity<String> responseEntity) {
        // Parses the raw response into the bean type declared to the base class.
        return parseRemoteBean(responseEntity, SmsCodeBean.class);
    }

    @Override
    protected SmsCodeModel parseDataModel(@NonNull ResponseVolleyOkEntity<String> responseEntity, SmsCodeBean smsCodeBean) {
        // Reads only the bean argument, and uses a new mapper on each call.
        return new SmsCodeMapper().transform(smsCodeBean);
    }

    public static class SmsCodeParam implements UseCase.Request2{

        /**
         * Stored exactly as given. No null, empty or format check is made on the phone here.
         */
        private String phone;
        /**
         * Passed on unchanged. The class gives its values no meaning and puts no limits on them.
         */
        private int type;

        public SmsCodeParam(String phone, int type) {
            this.phone = phone;
            this.type = type;
        }

        public String getPhone() {
            return phone;
        }

        public int getType() {
            return type;
        }
    }
}
