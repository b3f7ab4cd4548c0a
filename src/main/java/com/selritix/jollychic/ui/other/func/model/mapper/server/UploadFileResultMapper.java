/*
 * Converts an UploadFileResultBean into an UploadFileResultModel, copying its base path, upload
 * path and file tag field by field.
 */
package com.selritix.jollychic.ui.other.func.model.mapper.server;

import android.support.annotation.NonNull;

import com.selritix.jollychic.base.base.entity.model.mapper.BaseServerMapper;
import com.selritix.jollychic.data.entity.other.UploadFileResultBean;
import com.selritix.jollychic.ui.other.func.model.UploadFileResultModel;

public class UploadFileResultMapper extends BaseServerMapper<UploadFileResultBean, UploadFileResultModel> {

    @Override
    @NonNull
    protected UploadFileResultModel createModel() {
        return new UploadFileResultModel();
    }

    @Override
    protected void transformSelf(@NonNull UploadFileResultBean bean, @NonNull UploadFileResultModel model) {
        // The two paths stay separate values; nothing here joins them or checks them for null.
        model.setBasePath(bean.getBasePath());
        model.setUploadPath(bean.getUploadPath());
        model.setFileTag(bean.getFileTag());
    }

}
