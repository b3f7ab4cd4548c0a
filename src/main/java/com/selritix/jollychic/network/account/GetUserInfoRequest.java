/*
 * Requests user information by passing a UserInfoParam to AccountService.getUserInfo, and maps the
 * reply into a UserAccountInfoModel. process casts the request, parseDataBean reads the response
 * as a UserInfoBean, and parseDataModel passes that bean to GetUserInfoMapper.
 */
package com.selritix.jollychic.network.account;

import android.support.annotation.NonNull;

import com.selritix.jollychic.api.AccountService;
import com.selritix.jollychic.base.base.entity.bean.server.ResponseVolleyOkEntity;
import com.selritix.jollychic.base.repo.Repo;
import com.selritix.jollychic.base.usecase.core.UseCase;
import com.selritix.jollychic.base.usecase.core.UseCaseBundle;
import com.selritix.jollychic.base.usecase3.VolleyUseCase;
import com.selritix.jollychic.data.entity.account.profile.UserInfoBean;
import com.selritix.jollychic.ui.account.profile.myinfo.model.GetUserInfoMapper;
import com.selritix.jollychic.ui.account.profile.myinfo.model.UserAccountInfoModel;

public class GetUserInfoRequest extends VolleyUseCase {

    private final AccountService accountService;


    public GetUserInfoRequest(UseCaseBundle bundle, AccountService accountService) {
        super(bundle);
        this.accountService = accountService;
    }


    @Override
    protected short getTag() {
        return 243;
    }


    @Override
    protected Object process(UseCase.Request2 request) {
        // Any Request2 other than UserInfoParam makes this cast throw ClassCastException.
        return fetchUserInfo((UserInfoParam) request);
    }


    protected Repo<com.android.volley.d.a.a_2<String>> fetchUserInfo(UserInfoParam request) {
        // The whole UserInfoParam object goes to getUserInfo, rather than a single field taken
        // from it.
        return accountService.getUserInfo(request);
    }


    @Override
    protected Object parseDataBean(@NonNull ResponseVolleyOkEntity entity) {
        return parseResponse(entity);
    }


    protected UserInfoBean parseResponse(@NonNull ResponseVolleyOkEntity<String> response) {

        // Unlike the sibling classes, this line has no cast. It compiles only because the declared
        // return type of parseRemoteBean can be assigned to UserInfoBean.
        return parseRemoteBean(response, UserInfoBean.class);
    }


    @Override
    protected Object parseDataModel(@NonNull ResponseVolleyOkEntity entity, Object bean) {
        // A bean that is not a UserInfoBean throws at this cast; a null bean reaches the mapper.
        return toUserInfoModel(entity, (UserInfoBean) bean);
    }


    protected UserAccountInfoModel toUserInfoModel(@NonNull ResponseVolleyOkEntity<String> response,
                                                      UserInfoBean bean) {
        // A fresh mapper is created for each reply, and only the bean is used to build the model.
        return new GetUserInfoMapper().transform(bean);
    }


    /**
     * Request parameter holding a single int, which is read through getValue.
     */
    public static final class UserInfoParam implements UseCase.Request2 {

        private int value;


        public int getValue() {
            return value;
        }
    }
}
