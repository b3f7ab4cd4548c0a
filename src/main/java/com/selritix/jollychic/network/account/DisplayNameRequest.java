/*
 * Sends a display name to AccountService.getAccountByName and parses the reply directly into a
 * DisPlayNameModel. The name is the only input. There is no bean stage, so toModel reads the
 * response entity itself rather than using the dataBean handed to parseDataModel.
 */
package com.selritix.jollychic.network.account;

import android.support.annotation.NonNull;

import com.selritix.jollychic.base.base.entity.bean.server.ResponseVolleyOkEntity;
import com.selritix.jollychic.base.repo.Repo;
import com.selritix.jollychic.base.usecase.core.UseCase.Request2;
import com.selritix.jollychic.base.usecase.core.UseCaseBundle;
import com.selritix.jollychic.base.usecase3.VolleyUseCase;
import com.selritix.jollychic.api.AccountService;
import com.selritix.jollychic.ui.account.profile.displayname.model.DisPlayNameModel;

public class DisplayNameRequest extends VolleyUseCase {

    private AccountService repository;

    public DisplayNameRequest(UseCaseBundle bundle, AccountService repository) {
        super(bundle);
        this.repository = repository;
    }

    @Override
    protected short getTag() {
        return 242;
    }

    @Override
    protected Object process(Request2 request2) {
        // Requires DisplayNameParams; any other Request2 throws on the cast.
        return updateName((DisplayNameParams) request2);
    }

    protected Repo<com.android.volley.d.a.a_2<String>> updateName(DisplayNameParams params) {
        // The name is passed unchanged, so an empty or null name reaches the repository as is.
        return repository.getAccountByName(params.getName2());
    }

    @Override
    protected DisPlayNameModel parseDataModel(@NonNull ResponseVolleyOkEntity branchEntity, Object dataBean) {
        // A non-null dataBean of another type fails this cast before toModel runs.
        return toModel(branchEntity, (DisPlayNameModel) dataBean);
    }

    /**
     * remoteModel is ignored; the result always comes from parsing branchEntity.
     */
    protected DisPlayNameModel toModel(@NonNull ResponseVolleyOkEntity<String> branchEntity, DisPlayNameModel remoteModel) {
        //noinspection unchecked
        return (DisPlayNameModel) parseRemoteModel(branchEntity, DisPlayNameModel.class);
    }

    public static final class DisplayNameParams implements Request2 {

        private String name;

        public DisplayNameParams(String name) {
            this.name = name;
        }

        /**
         * Returns the name given to the constructor.
         */
        public String getName2() {
            return name;
        }
    }
}
