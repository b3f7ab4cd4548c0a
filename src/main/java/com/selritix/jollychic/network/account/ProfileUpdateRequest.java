/*
 * Submits a profile update through AccountService.submitProfileUpdate and parses the reply
 * straight into a DefaultRemoteModel. ProfileUpdateParams takes phone, code, token and type from
 * its constructor, plus a signature that can only be set through setSignature. Because process
 * hands the params to the repository, any signature must be set before the use case runs.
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

public class ProfileUpdateRequest extends VolleyUseCase {

    private AccountService repository;

    public ProfileUpdateRequest(UseCaseBundle bundle, AccountService repository) {
        super(bundle);
        this.repository = repository;
    }

    @Override
    protected short getTag() {
        return 260;
    }

    @Override
    protected Object process(Request2 request2) {
        // Any Request2 that is not ProfileUpdateParams fails on this cast before the repository is
        // called.
        return updateProfile((ProfileUpdateParams) request2);
    }

    protected Repo<com.android.volley.d.a.a_2<String>> updateProfile(ProfileUpdateParams params) {
        // The whole params object goes to the repository, with its values exposed through the
        // getters, the signature included.
        return repository.submitProfileUpdate(params);
    }

    @Override
    protected DefaultRemoteModel parseDataModel(@NonNull ResponseVolleyOkEntity branchEntity, Object dataBean) {
        // The cast runs before toModel, which does not use dataBean.
        return toModel(branchEntity, (DefaultRemoteModel) dataBean);
    }

    /**
     * remoteModel is ignored; the model always comes from parsing branchEntity.
     */
    protected DefaultRemoteModel toModel(@NonNull ResponseVolleyOkEntity<String> branchEntity, DefaultRemoteModel remoteModel) {
        //noinspection unchecked
        return (DefaultRemoteModel) parseRemoteModel(branchEntity, DefaultRemoteModel.class);
    }

    public static final class ProfileUpdateParams implements Request2 {

        private String phone;
        private String code;
        private String token;
        /**
         * Not set by the constructor, so it stays null until setSignature is called.
         */
        private String signature;
        private int type;

        public ProfileUpdateParams(String phone, String code, String token, int type) {
            this.phone = phone;
            this.code = code;
            this.token = token;
            this.type = type;
        }

        public String getPhone() {
            return phone;
        }

        public String getCode() {
            return code;
        }

        public String getToken() {
            return token;
        }

        public String getSignature() {
            return signature;
        }

        /**
         * This is the only mutable field; all the others are fixed at construction.
         */
        public void setSignature(String signature) {
            this.signature = signature;
        }

        public int getType() {
            return type;
        }
    }
}
