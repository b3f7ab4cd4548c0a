/*
 * Turns a server bean into a model in a fixed order. transform gets a fresh model from createModel
 * and copies the six fields every bean shares (message, seq, result, message type, request seq,
 * message code). It then hands both to transformSelf for the subclass's own fields.
 */
package com.selritix.jollychic.base.base.entity.model.mapper;

import android.support.annotation.NonNull;

import com.selritix.jollychic.base.base.entity.bean.BaseRemoteBean;
import com.selritix.jollychic.base.base.entity.model.BaseRemoteModel;

public abstract class BaseServerMapper <DataBean extends BaseRemoteBean, DataModel extends BaseRemoteModel> {


    @NonNull
    public DataModel transform(@NonNull DataBean bean) {
        // createModel must yield a new instance per call, because a shared one would be
        // overwritten by each transform.
        DataModel dataModel = transformCommon(bean, createModel());
        // Runs after the common copy, so a subclass may read or overwrite those fields.
        transformSelf(bean, dataModel);
        return dataModel;
    }

    @NonNull
    private DataModel transformCommon(@NonNull DataBean bean, @NonNull DataModel dataModel) {
        dataModel.setMessage(bean.getMessage());
        dataModel.setSeq(bean.getSeq());
        dataModel.setResult(bean.getResult());
        dataModel.setMessageType(bean.getMessageType());
        dataModel.setRequestSeq(bean.getRequestSeq());
        dataModel.setMessageCode(bean.getMessageCode());
        return dataModel;
    }

    //==============================================================================================

    @NonNull
    protected abstract DataModel createModel();

    protected abstract void transformSelf(@NonNull DataBean bean, @NonNull DataModel dataModel);
}
