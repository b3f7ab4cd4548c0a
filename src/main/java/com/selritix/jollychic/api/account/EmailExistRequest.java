/*
 * Asks whether an email already has an account. EmailExistParams holds the address, and process
 * passes only that string to checkAccount. parseRemoteBean reads the reply into an
 * EmailIsExistBean, and EmailExistMapper turns the bean into an EmailIsExistModel.
 */
package com.selritix.jollychic.api.account;

import android.support.annotation.NonNull;

import com.selritix.jollychic.base.repo.Repo;
import com.selritix.jollychic.base.usecase.core.UseCase;
import com.selritix.jollychic.base.usecase.core.UseCaseBundle;
import com.selritix.jollychic.base.usecase3.VolleyUseCase;
import com.selritix.jollychic.base.base.entity.bean.server.ResponseVolleyOkEntity;
import com.selritix.jollychic.data.entity.account.login.EmailIsExistBean;
import com.selritix.jollychic.api.AccountService;
import com.selritix.jollychic.ui.account.login.model.EmailExistMapper;
import com.selritix.jollychic.ui.account.login.model.EmailIsExistModel;

public class EmailExistRequest extends VolleyUseCase<EmailExistRequest.EmailExistParams, EmailIsExistBean,
        EmailIsExistModel> {


    /**
     * Account service set in the constructor and read only by process.
     */
    private AccountService api;

    public EmailExistRequest(UseCaseBundle useCaseBundle, AccountService accountService) {
        super(useCaseBundle);
        this.api = accountService;
    }

    /**
     * Fixed tag 306, distinct from the tags of the other request classes in this package.
     */
    @Override
    protected short getTag() {
        return 306;
    }

    /**
     * Unwraps the email instead of handing over the params object, so requestParams must be
     * non-null.
     */
    @Override
    protected Repo<com.android.volley.d.a.a_2<String>> process(EmailExistParams requestParams) {
        return api.checkAccount(requestParams.getEmail());
    }


    @Override
    protected EmailIsExistBean parseDataBean(@NonNull ResponseVolleyOkEntity<String> response) {
        return parseRemoteBean(response, EmailIsExistBean.class);
    }

    /**
     * Maps from the bean alone with a fresh mapper; the response argument is unused.
     */
    @Override
    protected EmailIsExistModel parseDataModel(@NonNull ResponseVolleyOkEntity<String> response, EmailIsExistBean bean) {
        return new EmailExistMapper().transform(bean);
    }

    /**
     * Immutable; the address is stored exactly as given, with no trimming and no null check.
     */
    public static class EmailExistParams implements UseCase.Request2 {

        private String email;

        public EmailExistParams(String email) {
            this.email = email;
        }

        public String getEmail() {
            return email;
        }
    }


}
