/*
 * Sends a key to AccountService.unbindAccount and parses the reply directly into a
 * DefaultRemoteModel. process casts the request to RemoteModelParam. parseDataModel ignores the
 * object it is given and builds the model from the response.
 */
package com.selritix.jollychic.network.account;

import android.support.annotation.NonNull;

import com.selritix.jollychic.api.AccountService;
import com.selritix.jollychic.base.base.entity.bean.server.ResponseVolleyOkEntity;
import com.selritix.jollychic.base.base.entity.model.DefaultRemoteModel;
import com.selritix.jollychic.base.repo.Repo;
import com.selritix.jollychic.base.usecase.core.UseCase;
import com.selritix.jollychic.base.usecase.core.UseCaseBundle;
import com.selritix.jollychic.base.usecase3.VolleyUseCase;

public class RemoteModelRequest extends VolleyUseCase {

    private AccountService accountService;


    public RemoteModelRequest(UseCaseBundle bundle, AccountService accountService) {

        super(bundle);
        this.accountService = accountService;
    }


    @Override
    protected short getTag() {
        return 254;
    }


    @Override
    protected Object process(UseCase.Request2 request) {
        // Throws ClassCastException unless the request is a RemoteModelParam.
        return fetchRemoteModel((RemoteModelParam) request);
    }


    protected Repo<com.android.volley.d.a.a_2<String>> fetchRemoteModel(RemoteModelParam request) {
        // The private key field is read directly, which Java permits from the enclosing class.
        // RemoteModelParam has no getter, so only code inside this class can read the key.
        return accountService.unbindAccount(request.key);
    }


    @Override
    protected Object parseDataModel(@NonNull ResponseVolleyOkEntity entity, Object model) {
        // The cast throws if the object is not a DefaultRemoteModel, even though the helper does
        // not use it.
        return toRemoteModel(entity, (DefaultRemoteModel) model);
    }


    protected DefaultRemoteModel toRemoteModel(@NonNull ResponseVolleyOkEntity<String> response,
                                               DefaultRemoteModel model) {

        // The result comes from the response alone, parsed as DefaultRemoteModel.
        return (DefaultRemoteModel) parseRemoteModel(response, DefaultRemoteModel.class);
    }


    /**
     * Holds a single key that is set only by the constructor.
     */
    public static final class RemoteModelParam implements UseCase.Request2 {

        private String key;


        public RemoteModelParam(String key) {

            this.key = key;
        }
    }
}
