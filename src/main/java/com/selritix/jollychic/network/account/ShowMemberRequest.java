/*
 * Issues UploadApi.retryUpload and turns the reply into a ShowMemberModel. process passes the
 * request on without casting it, parseDataBean reads the response into a ShowMemberBean, and
 * parseDataModel hands that bean to ShowMemberMapper.
 */
package com.selritix.jollychic.network.account;

import android.support.annotation.NonNull;

import com.selritix.jollychic.api.UploadApi;
import com.selritix.jollychic.base.base.entity.bean.server.ResponseVolleyOkEntity;
import com.selritix.jollychic.base.repo.Repo;
import com.selritix.jollychic.base.usecase.core.UseCase;
import com.selritix.jollychic.base.usecase.core.UseCaseBundle;
import com.selritix.jollychic.base.usecase3.VolleyUseCase;
import com.selritix.jollychic.data.entity.account.other.ShowMemberBean;
import com.selritix.jollychic.ui.account.other.model.ShowMemberMapper;
import com.selritix.jollychic.ui.account.other.model.ShowMemberModel;

public class ShowMemberRequest extends VolleyUseCase {

    /**
     * The UploadApi whose retryUpload call this use case issues. It is the only service this class
     * uses.
     */
    private UploadApi memberService;


    public ShowMemberRequest(UseCaseBundle bundle, UploadApi memberService) {
        super(bundle);
        this.memberService = memberService;
    }


    @Override
    protected short getTag() {
        return 255;
    }


    @Override
    protected Object process(UseCase.Request2 request) {
        // No cast is made, so any Request2 implementation is accepted.
        return fetchShowMember(request);
    }


    protected Repo<com.android.volley.d.a.a_2<String>> fetchShowMember(UseCase.Request2 request) {
        // retryUpload takes no arguments, so the repository does not depend on the request.
        return memberService.retryUpload();
    }


    @Override
    protected Object parseDataBean(@NonNull ResponseVolleyOkEntity entity) {
        return parseResponse(entity);
    }


    protected ShowMemberBean parseResponse(@NonNull ResponseVolleyOkEntity<String> response) {

        // Expects parseRemoteBean to return an instance of ShowMemberBean, the class it is given.
        return (ShowMemberBean) parseRemoteBean(response, ShowMemberBean.class);
    }


    @Override
    protected Object parseDataModel(@NonNull ResponseVolleyOkEntity entity, Object bean) {
        // Throws ClassCastException if the bean is not a ShowMemberBean.
        return toShowMemberModel(entity, (ShowMemberBean) bean);
    }


    protected ShowMemberModel toShowMemberModel(@NonNull ResponseVolleyOkEntity<String> response,
                                                ShowMemberBean bean) {

        // A new mapper is built per reply, and only the bean feeds it.
        return new ShowMemberMapper().transform(bean);
    }
}
