/*
 * Calls AccountService.resetPassword with the two strings from DefaultRemoteParams and parses the
 * reply directly into a DefaultRemoteModel. There is no bean stage: parseDataBean is not
 * overridden, and toModel parses the response entity itself.
 */
package com.selritix.jollychic.network.account;

import android.support.annotation.NonNull;

import com.selritix.jollychic.base.base.entity.bean.server.ResponseVolleyOkEntity;
import com.selritix.jollychic.base.base.entity.model.DefaultRemoteModel;
import com.selritix.jollychic.base.repo.Repo;
import com.selritix.jollychic.base.usecase.core.UseCase.Request2;
import com.selritix.jollychic.base.usecase.core.UseCaseBundle;
import com.selritix.jollychic.base.usecase3.VolleyUseCase;
import com.selritix.jollychic.api.AccountService;

public class DefaultRemoteRequest extends VolleyUseCase {

    private AccountService repository;

    public DefaultRemoteRequest(UseCaseBundle bundle, AccountService repository) {
        super(bundle);
        this.repository = repository;
    }

    @Override
    protected short getTag() {
        return 257;
    }

    @Override
    protected Object process(Request2 request2) {
        return request((DefaultRemoteParams) request2);
    }

    protected Repo<com.android.volley.d.a.a_2<String>> request(DefaultRemoteParams params) {
        // The order is swapped relative to the constructor, with second passed first. For example,
        // new DefaultRemoteParams("a", "b") leads to resetPassword("b", "a").
        return repository.resetPassword(params.second, params.first);
    }

    @Override
    protected DefaultRemoteModel parseDataModel(@NonNull ResponseVolleyOkEntity branchEntity, Object dataBean) {
        // The cast runs before toModel, so a non-null dataBean of another type throws.
        return toModel(branchEntity, (DefaultRemoteModel) dataBean);
    }

    /**
     * remoteModel is ignored; the model always comes from parsing branchEntity.
     */
    protected DefaultRemoteModel toModel(@NonNull ResponseVolleyOkEntity<String> branchEntity, DefaultRemoteModel remoteModel) {
        //noinspection unchecked
        return (DefaultRemoteModel) parseRemoteModel(branchEntity, DefaultRemoteModel.class);
    }

    /**
     * Has no getters; the outer class reads the fields directly, which Java allows for a nested
     * class.
     */
    public static final class DefaultRemoteParams implements Request2 {

        private String first;
        private String second;

        public DefaultRemoteParams(String first, String second) {
            this.first = first;
            this.second = second;
        }
    }
}
