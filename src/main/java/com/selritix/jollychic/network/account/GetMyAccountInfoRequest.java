/*
 * Issues the AccountService logout() call and turns the reply into a MyAccountInfoModel. process
 * accepts any Request2 without casting it. parseDataBean then reads the response into a
 * MyAccountInfoBean, and parseDataModel passes that bean to MyAccountInfoMapper. There is no
 * parameter class of its own, so the request object carries nothing to the service call.
 */
package com.selritix.jollychic.network.account;

import android.support.annotation.NonNull;

import com.selritix.jollychic.api.AccountService;
import com.selritix.jollychic.base.base.entity.bean.server.ResponseVolleyOkEntity;
import com.selritix.jollychic.base.repo.Repo;
import com.selritix.jollychic.base.usecase.core.UseCase;
import com.selritix.jollychic.base.usecase.core.UseCaseBundle;
import com.selritix.jollychic.base.usecase3.VolleyUseCase;
import com.selritix.jollychic.data.entity.account.profile.MyAccountInfoBean;
import com.selritix.jollychic.ui.account.profile.model.MyAccountInfoMapper;
import com.selritix.jollychic.ui.account.profile.model.MyAccountInfoModel;

public class GetMyAccountInfoRequest extends VolleyUseCase {

    private final AccountService accountService;


    public GetMyAccountInfoRequest(UseCaseBundle bundle, AccountService accountService) {

        super(bundle);
        this.accountService = accountService;
    }


    @Override
    protected short getTag() {
        return 246;
    }


    @Override
    protected Object process(UseCase.Request2 request) {
        // No cast is made here, so any Request2 implementation is accepted.
        return fetchAccountInfo(request);
    }


    protected Repo<com.android.volley.d.a.a_2<String>> fetchAccountInfo(UseCase.Request2 request) {
        // logout() takes no arguments, so the repository returned does not depend on the request.
        return accountService.logout();
    }


    @Override
    protected Object parseDataBean(@NonNull ResponseVolleyOkEntity entity) {
        return parseResponse(entity);
    }


    protected MyAccountInfoBean parseResponse(@NonNull ResponseVolleyOkEntity<String> response) {

        // The cast expects parseRemoteBean to return an instance of MyAccountInfoBean, the class
        // passed to it.
        return (MyAccountInfoBean) parseRemoteBean(response, MyAccountInfoBean.class);
    }


    @Override
    protected Object parseDataModel(@NonNull ResponseVolleyOkEntity entity, Object bean) {
        // Throws ClassCastException if the bean is some other type. A null bean passes the cast
        // and reaches the mapper.
        return toAccountInfoModel(entity, (MyAccountInfoBean) bean);
    }


    protected MyAccountInfoModel toAccountInfoModel(@NonNull ResponseVolleyOkEntity<String> response,
                                                    MyAccountInfoBean bean) {
        // Only the bean feeds the mapper. The response parameter is carried in the signature but
        // not read.
        return new MyAccountInfoMapper().transform(bean);
    }
}
