/*
 * Copies the id, type and url from a ResourceInfoBean into a new ResourceInfoModel.
 */
package com.selritix.jollychic.common.service.resource.model;

import android.support.annotation.NonNull;

import com.selritix.jollychic.data.entity.other.config.ResourceInfoBean;

/**
 * 资源映射
 */

public class ResourceInfoMapper {

    @NonNull
    public ResourceInfoModel transform(ResourceInfoBean bean) {
        ResourceInfoModel model = new ResourceInfoModel();
        // A null bean is not an error: the model comes back with recId and recType at 0 and recUrl
        // null.
        if (bean != null) {
            model.setRecId(bean.getRecId());
            model.setRecType(bean.getRecType());
            model.setRecUrl(bean.getRecUrl());
        }
        return model;
    }

}
