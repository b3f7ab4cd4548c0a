/*
 * Turns a ResourceInfoListBean into a ResourceInfoListModel through BaseServerMapper: createModel
 * supplies the empty target, and transformSelf fills its single nested resource.
 */
package com.selritix.jollychic.common.service.resource.model;

import android.support.annotation.NonNull;

import com.selritix.jollychic.base.base.entity.model.mapper.BaseServerMapper;
import com.selritix.jollychic.data.entity.other.config.ResourceInfoListBean;

public class ResourceInfoListMapper extends BaseServerMapper <ResourceInfoListBean, ResourceInfoListModel> {
    @Override
    @NonNull
    protected ResourceInfoListModel createModel() {
        return new ResourceInfoListModel();
    }

    @Override
    protected void transformSelf(@NonNull ResourceInfoListBean bean, @NonNull ResourceInfoListModel model) {
        // A new ResourceInfoMapper is made on each call, and a null resource in the bean still
        // yields a non-null, empty ResourceInfoModel.
        model.setResourceInfo(new ResourceInfoMapper().transform(bean.getResourceInfo()));
    }

}
