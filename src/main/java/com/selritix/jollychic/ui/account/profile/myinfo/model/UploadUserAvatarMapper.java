/*
 * Maps the avatar-upload response into UploadUserAvatarModel. It copies the error field and turns
 * a non-empty relative upload path into a full address by prefixing the image host from
 * AppConfigPrefs.
 */
package com.selritix.jollychic.ui.account.profile.myinfo.model;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.selritix.jollychic.base.base.entity.model.mapper.BaseServerMapper;
import com.selritix.jollychic.base.config.AppConfigPrefs;
import com.selritix.jollychic.data.entity.account.profile.UploadUserAvatarBean;

/**
 * Upload userInfo avatar mapper.
 */

public class UploadUserAvatarMapper extends BaseServerMapper<UploadUserAvatarBean, UploadUserAvatarModel> {

    /** Create a data model. */
    @Override
    @NonNull
    protected UploadUserAvatarModel createModel() {
        return new UploadUserAvatarModel();
    }


    /** Transform self model. */
    @Override
    protected void transformSelf(@NonNull UploadUserAvatarBean bean, @NonNull UploadUserAvatarModel model) {
        model.setIsError(bean.getIsError());
        // An empty or null path leaves uploadPath null instead of a bare host string.
        if (!TextUtils.isEmpty(bean.getUploadPath())) {
            // Host and path are joined as they are, with no separator added between them.
            model.setUploadPath(AppConfigPrefs.getInstance().getAppImgHost() + bean.getUploadPath());
        }
    }

}
