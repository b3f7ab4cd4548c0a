/*
 * Converts a DefaultRemoteBean into a DefaultRemoteModel. createModel supplies a fresh empty
 * model, and transformSelf copies the message, message type, result and sequence values across one
 * to one, with no conversion and no null checks.
 */
package com.selritix.jollychic.ui.other.func.model.mapper.server;

import android.support.annotation.NonNull;

import com.selritix.jollychic.base.base.entity.bean.DefaultRemoteBean;
import com.selritix.jollychic.base.base.entity.model.DefaultRemoteModel;
import com.selritix.jollychic.base.base.entity.model.mapper.BaseServerMapper;

public class DefaultServerMapper extends BaseServerMapper<DefaultRemoteBean, DefaultRemoteModel> {

    @Override
    @NonNull
    protected DefaultRemoteModel createModel() {
        return new DefaultRemoteModel();
    }

    @Override
    protected void transformSelf(@NonNull DefaultRemoteBean bean, @NonNull DefaultRemoteModel model) {
        model.setMessage(bean.getMessage());
        model.setMessageType(bean.getMessageType());
        model.setResult(bean.getResult());
        model.setSeq(bean.getSeq());
    }

}
