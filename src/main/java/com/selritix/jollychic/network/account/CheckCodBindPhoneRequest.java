/*
 * Requests a verification code through AccountService.getVerifyCode and turns the reply into a
 * CheckCodBindPhoneModel. It does not override parseDataBean; instead toModel parses the model
 * directly from the response entity.
 */
package com.selritix.jollychic.network.account;

import android.support.annotation.NonNull;

import com.selritix.jollychic.base.base.entity.bean.server.ResponseVolleyOkEntity;
import com.selritix.jollychic.base.repo.Repo;
import com.selritix.jollychic.base.usecase.core.UseCase.Request2;
import com.selritix.jollychic.base.usecase.core.UseCaseBundle;
import com.selritix.jollychic.base.usecase3.VolleyUseCase;
import com.selritix.jollychic.api.AccountService;
import com.selritix.jollychic.ui.account.profile.model.CheckCodBindPhoneModel;

public class CheckCodBindPhoneRequest extends VolleyUseCase {

    private AccountService repository;

    public CheckCodBindPhoneRequest(UseCaseBundle bundle, AccountService repository) {
        super(bundle);
        this.repository = repository;
    }

    @Override
    protected short getTag() {
        return 245;
    }

    @Override
    protected Object process(Request2 request2) {
        // The request is passed along but never read, so no params class is needed.
        return fetchCode(request2);
    }

    protected Repo<com.android.volley.d.a.a_2<String>> fetchCode(Request2 request2) {
        return repository.getVerifyCode();
    }

    @Override
    protected CheckCodBindPhoneModel parseDataModel(@NonNull ResponseVolleyOkEntity branchEntity, Object dataBean) {
        // dataBean is cast before use, so a non-null value of another type throws, even though
        // toModel then ignores it.
        return toModel(branchEntity, (CheckCodBindPhoneModel) dataBean);
    }

    /**
     * remoteModel is not used; the result always comes from parsing branchEntity afresh.
     */
    protected CheckCodBindPhoneModel toModel(@NonNull ResponseVolleyOkEntity<String> branchEntity, CheckCodBindPhoneModel remoteModel) {
        //noinspection unchecked
        return (CheckCodBindPhoneModel) parseRemoteModel(branchEntity, CheckCodBindPhoneModel.class);
    }
}
