/*
 * Sends a PhoneBindCodParam to AccountService.getPhoneBindCod and returns a PhoneBindCodModel. The
 * model is parsed straight from the reply, then stamped with the phoneBindCod value taken from the
 * request. The model step therefore depends on both the response and the request the use case
 * holds.
 */
package com.selritix.jollychic.network.account;

import android.support.annotation.NonNull;

import com.selritix.jollychic.api.AccountService;
import com.selritix.jollychic.base.base.entity.bean.server.ResponseVolleyOkEntity;
import com.selritix.jollychic.base.repo.Repo;
import com.selritix.jollychic.base.usecase.core.UseCase;
import com.selritix.jollychic.base.usecase.core.UseCaseBundle;
import com.selritix.jollychic.base.usecase3.VolleyUseCase;
import com.selritix.jollychic.ui.account.profile.model.PhoneBindCodModel;

public class PhoneBindCodRequest extends VolleyUseCase {

    private AccountService accountService;


    public PhoneBindCodRequest(UseCaseBundle bundle, AccountService accountService) {

        super(bundle);
        this.accountService = accountService;
    }


    @Override
    protected short getTag() {
        return 248;
    }


    @Override
    protected Object process(UseCase.Request2 request) {
        // Throws ClassCastException unless the request is a PhoneBindCodParam.
        return fetchPhoneBindCod((PhoneBindCodParam) request);
    }


    protected Repo<com.android.volley.d.a.a_2<String>> fetchPhoneBindCod(PhoneBindCodParam request) {
        // The whole parameter object, carrying both phoneBindCod and type, is handed to the
        // service.
        return accountService.getPhoneBindCod(request);
    }


    @Override
    protected Object parseDataModel(@NonNull ResponseVolleyOkEntity entity, Object model) {
        // The incoming object is cast to PhoneBindCodModel only to fit the helper signature. The
        // helper builds a new model from the response instead.
        return toPhoneBindCodModel(entity, (PhoneBindCodModel) model);
    }


    protected PhoneBindCodModel toPhoneBindCodModel(@NonNull ResponseVolleyOkEntity<String> response,
                                                    PhoneBindCodModel bindCodModel) {

        PhoneBindCodModel remoteModel = (PhoneBindCodModel) parseRemoteModel(response, PhoneBindCodModel.class);
        // The flag comes from the request, not the reply. For PhoneBindCodParam(1, 2), the
        // returned model gets setIsPhoneBindCod(1). This cast needs getRequest() to return a
        // PhoneBindCodParam.
        remoteModel.setIsPhoneBindCod(((PhoneBindCodParam) getRequest()).getPhoneBindCod());
        return remoteModel;
    }


    /**
     * Two ints, both fixed at construction. Only phoneBindCod is read back by this class.
     */
    public static final class PhoneBindCodParam implements UseCase.Request2 {

        private int phoneBindCod;
        private int type;


        public PhoneBindCodParam(int phoneBindCod, int type) {

            this.phoneBindCod = phoneBindCod;
            this.type = type;
        }


        public int getPhoneBindCod() {
            return phoneBindCod;
        }


        public int getType() {
            return type;
        }
    }

}
