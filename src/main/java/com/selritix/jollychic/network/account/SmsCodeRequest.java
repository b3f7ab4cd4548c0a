/*
 * Asks AccountService.sendSmsCode to send an SMS code for a phone number, and maps the reply into
 * an SmsCodeModel. The caller builds an SmsCodeParam from a SendSmsParamModel, and process casts
 * the request back to that type and passes it whole to the service. parseDataBean reads the
 * response as an SmsCodeBean, and parseDataModel passes that bean to SmsCodeMapper.
 */
package com.selritix.jollychic.network.account;

import android.support.annotation.NonNull;

import com.selritix.jollychic.api.AccountService;
import com.selritix.jollychic.base.base.entity.bean.server.ResponseVolleyOkEntity;
import com.selritix.jollychic.base.repo.Repo;
import com.selritix.jollychic.base.usecase.core.UseCase;
import com.selritix.jollychic.base.usecase.core.UseCaseBundle;
import com.selritix.jollychic.base.usecase3.VolleyUseCase;
import com.selritix.jollychic.data.entity.account.profile.SmsCodeBean;
import com.selritix.jollychic.ui.account.profile.model.SendSmsParamModel;
import com.selritix.jollychic.ui.account.profile.model.SmsCodeMapper;
import com.selritix.jollychic.ui.account.profile.model.SmsCodeModel;

public class SmsCodeRequest extends VolleyUseCase {

    private AccountService accountService;


    public SmsCodeRequest(UseCaseBundle bundle, AccountService accountService) {
        super(bundle);
        this.accountService = accountService;
    }


    @Override
    protected short getTag() {
        return 256;
    }


    @Override
    protected Object process(UseCase.Request2 request) {
        // Any Request2 other than SmsCodeParam makes this cast throw ClassCastException.
        return fetchSmsCode((SmsCodeParam) request);
    }


    protected Repo<com.android.volley.d.a.a_2<String>> fetchSmsCode(SmsCodeParam request) {
        // The whole param goes to the service, carrying country number, phone and use type
        // together.
        return accountService.sendSmsCode(request);
    }


    @Override
    protected Object parseDataBean(@NonNull ResponseVolleyOkEntity entity) {
        return parseResponse(entity);
    }


    protected SmsCodeBean parseResponse(@NonNull ResponseVolleyOkEntity<String> response) {

        // Expects parseRemoteBean to return an instance of SmsCodeBean, the class passed in.
        return (SmsCodeBean) parseRemoteBean(response, SmsCodeBean.class);
    }


    @Override
    protected Object parseDataModel(@NonNull ResponseVolleyOkEntity entity, Object bean) {
        // A bean of any other type throws here; a null bean passes the cast.
        return toSmsCodeModel(entity, (SmsCodeBean) bean);
    }


    protected SmsCodeModel toSmsCodeModel(@NonNull ResponseVolleyOkEntity<String> response,
                                          SmsCodeBean bean) {
        // Only the bean is mapped. The response in the signature is not read.
        return new SmsCodeMapper().transform(bean);
    }


    /**
     * A copy of the country number, phone and use type from a SendSmsParamModel, taken when the
     * param is built.
     */
    public static class SmsCodeParam implements UseCase.Request2 {

        private String countryNumber;
        private String phone;
        private int useType;


        /**
         * A null paramModel throws NullPointerException here. Because the values are copied into
         * fields, later changes to paramModel do not reach this param.
         */
        public SmsCodeParam(SendSmsParamModel paramModel) {

            this.countryNumber = paramModel.getContryNumber();
            this.phone = paramModel.getPhone();
            this.useType = paramModel.getUseType();
        }


        public String getCountryNumber() {
            return countryNumber;
        }


        public String getPhone() {
            return phone;
        }


        public int getUseType() {
            return useType;
        }
    }
}
