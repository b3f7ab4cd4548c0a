/*
 * Copies a server NativeEdtionContainerBean into an EdtionContainerModel. createModel supplies an
 * empty target, and transformSelf fills in the base info, image show type and status.
 */
package com.selritix.jollychic.ui.sale.tetris.store.model;

import android.support.annotation.NonNull;

import com.selritix.jollychic.base.base.entity.model.mapper.BaseServerMapper;
import com.selritix.jollychic.data.entity.sale.tetris.NativeEdtionContainerBean;
import com.selritix.jollychic.ui.sale.tetris.model.NativeEdtionInfoMapper;

/**
 *
 * <b>功能描述：</b> 模块列表数据映射 <br />
 *
 */
public class EdtionContainerMapper extends BaseServerMapper<NativeEdtionContainerBean, EdtionContainerModel> {

    @NonNull
    @Override
    protected EdtionContainerModel createModel() {
        return new EdtionContainerModel();
    }

    @Override
    protected void transformSelf(@NonNull NativeEdtionContainerBean bean, @NonNull EdtionContainerModel model) {
        // Base info goes through its own mapper. The module list is not set here, so getModules
        // stays null until setModules is called.
        model.setBaseInfo(new NativeEdtionInfoMapper().transform(bean.getBaseInfo()));
        model.setImgeShowType(bean.getImgeShowType());
        model.setStatus(bean.getStatus());
    }
}
