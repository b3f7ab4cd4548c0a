/*
 * Turns an EmailIsExistBean from the server into an EmailIsExistModel. createModel supplies a new
 * model, and transformSelf copies the existence flag unchanged as an int.
 */
package com.selritix.jollychic.ui.account.login.model;

import android.support.annotation.NonNull;

import com.selritix.jollychic.base.base.entity.model.mapper.BaseServerMapper;
import com.selritix.jollychic.data.entity.account.login.EmailIsExistBean;

public class EmailExistMapper extends BaseServerMapper<EmailIsExistBean, EmailIsExistModel> {

    @NonNull
    @Override
    protected EmailIsExistModel createModel() {
        return new EmailIsExistModel();
    }

    @Override
    protected void transformSelf(@NonNull EmailIsExistBean remote, @NonNull EmailIsExistModel model) {
        model.setIsExists(remote.getIsExists());
    }

}
