/*
 * Sends a phone number and a code to the account service and returns the reply as a
 * PhoneIsExistModel. PhoneIsExistParams carries the two strings, and process passes them to
 * AccountService.changePassword, which returns the Repo that the Volley use-case base works from.
 * parseDataBean reads the response body straight into the model class. parseDataModel then hands
 * that object back, so the bean type and the model type are the same class here.
 */
package com.selritix.jollychic.api.account;

import android.support.annotation.NonNull;

import com.selritix.jollychic.api.AccountService;
import com.selritix.jollychic.base.base.entity.bean.server.ResponseVolleyOkEntity;
import com.selritix.jollychic.base.repo.Repo;
import com.selritix.jollychic.base.usecase.core.UseCase;
import com.selritix.jollychic.base.usecase.core.UseCaseBundle;
import com.selritix.jollychic.base.usecase3.VolleyUseCase;
import com.selritix.jollychic.ui.account.login.model.PhoneIsExistModel;

public class PhoneIsExistRequest extends VolleyUseCase<PhoneIsExistRequest.PhoneIsExistParams, PhoneIsExistModel, PhoneIsExistModel> {

    /**
     * Account API that the request goes through; the constructor sets it and nothing else in this
     * class changes it.
     */
    private AccountService service;

    //Constructor===================================================================================
    public PhoneIsExistRequest(UseCaseBundle bundle, AccountService service) {
        super(bundle);
        this.service = service;
    }

    //Implemented method============================================================================
    @Override
    protected short getTag() {
        // Fixed tag for this use case, different from the tags returned by the other requests in
        // this document.
        return 296;
    }

    @Override
    protected Repo<com.android.volley.d.a.a_2<String>> process(PhoneIsExistParams phoneIsExistParams) {
        // The phone goes in first and the code second, following the argument order of
        // changePassword.
        return service.changePassword(phoneIsExistParams.getPhone(), phoneIsExistParams.getCode());
    }

    @Override
    protected PhoneIsExistModel parseDataBean(@NonNull ResponseVolleyOkEntity<String> response) {
        return parseRemoteModel(response, PhoneIsExistModel.class);
    }

    @Override
    protected PhoneIsExistModel parseDataModel(@NonNull ResponseVolleyOkEntity<String> response, PhoneIsExistModel phoneIsExistModel) {

        // Returns the received object unchanged because parseDataBean already produced the final
        // model type.
        return phoneIsExistModel ;
    }

    //Inner classes=================================================================================

    /** 请求参数 */
    public static class PhoneIsExistParams implements UseCase.Request2 {
        /**
         * Both fields are set only by the constructor (there are no setters), so process sends
         * exactly the values given at construction.
         */
        private String phone;
        private String code;

        public PhoneIsExistParams(String phone, String code) {
            this.phone = phone;
            this.code = code;
        }

        public String getPhone() {
            return phone;
        }

        public String getCode() {
            return code;
        }
    }

}
