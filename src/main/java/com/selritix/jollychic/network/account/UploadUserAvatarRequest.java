/*
 * Uploads a user avatar file through AccountService.uploadFile and maps the reply into an
 * UploadUserAvatarModel. process casts the request to AvatarParam and passes its File to the
 * service. parseDataBean reads the response as an UploadUserAvatarBean, and parseDataModel hands
 * that bean to UploadUserAvatarMapper.
 */
package com.selritix.jollychic.network.account;

import android.support.annotation.NonNull;

import com.selritix.jollychic.api.AccountService;
import com.selritix.jollychic.base.base.entity.bean.server.ResponseVolleyOkEntity;
import com.selritix.jollychic.base.repo.Repo;
import com.selritix.jollychic.base.usecase.core.UseCase;
import com.selritix.jollychic.base.usecase.core.UseCaseBundle;
import com.selritix.jollychic.base.usecase3.VolleyUseCase;
import com.selritix.jollychic.data.entity.account.profile.UploadUserAvatarBean;
import com.selritix.jollychic.ui.account.profile.myinfo.model.UploadUserAvatarMapper;
import com.selritix.jollychic.ui.account.profile.myinfo.model.UploadUserAvatarModel;

import java.io.File;

public class UploadUserAvatarRequest extends VolleyUseCase {

    private AccountService accountService;


    public UploadUserAvatarRequest(UseCaseBundle bundle, AccountService accountService) {
        super(bundle);
        this.accountService = accountService;
    }


    @Override
    protected short getTag() {
        return 258;
    }


    @Override
    protected Object process(UseCase.Request2 request) {
        // Throws ClassCastException unless the request is an AvatarParam.
        return uploadAvatar((AvatarParam) request);
    }


    protected Repo<com.android.volley.d.a.a_2<String>> uploadAvatar(AvatarParam request) {
        // This class does not open or check the file itself; it only hands the File object to
        // uploadFile.
        return accountService.uploadFile(request.getAvatarFile());
    }


    @Override
    protected Object parseDataBean(@NonNull ResponseVolleyOkEntity entity) {
        return parseResponse(entity);
    }


    protected UploadUserAvatarBean parseResponse(@NonNull ResponseVolleyOkEntity<String> response) {

        // Expects parseRemoteBean to return an instance of UploadUserAvatarBean, the class it is
        // given.
        return (UploadUserAvatarBean) parseRemoteBean(response, UploadUserAvatarBean.class);
    }


    @Override
    protected Object parseDataModel(@NonNull ResponseVolleyOkEntity entity, Object bean) {
        // A bean that is not an UploadUserAvatarBean throws at this cast.
        return toUploadUserAvatarModel(entity, (UploadUserAvatarBean) bean);
    }


    protected UploadUserAvatarModel toUploadUserAvatarModel(@NonNull ResponseVolleyOkEntity<String> response,
                                                            UploadUserAvatarBean bean) {
        // A fresh mapper is used for each reply, and the model is built from the bean only.
        return new UploadUserAvatarMapper().transform(bean);
    }


    /**
     * Holds the avatar File given at construction. No setter exists, so it is not replaced
     * afterwards.
     */
    public static final class AvatarParam implements UseCase.Request2 {

        private File avatarFile;


        public AvatarParam(File avatarFile) {

            this.avatarFile = avatarFile;
        }


        public File getAvatarFile() {
            return avatarFile;
        }
    }
}
