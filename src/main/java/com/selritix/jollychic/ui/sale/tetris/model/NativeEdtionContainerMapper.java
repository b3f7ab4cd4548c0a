/*
 * Maps a native container bean to a NativeEdtionContainerModel; createModel supplies the empty
 * model, and transformSelf copies only baseInfo, converted through NativeEdtionInfoMapper.
 */
package com.selritix.jollychic.ui.sale.tetris.model;

import android.support.annotation.NonNull;

import com.selritix.jollychic.base.base.entity.model.mapper.BaseServerMapper;
import com.selritix.jollychic.data.entity.sale.tetris.NativeEdtionContainerBean;

public class NativeEdtionContainerMapper extends BaseServerMapper<NativeEdtionContainerBean, NativeEdtionContainerModel> {


    @NonNull
    @Override
    protected NativeEdtionContainerModel createModel() {
        return new NativeEdtionContainerModel();
    }

    @Override
    protected void transformSelf(@NonNull NativeEdtionContainerBean entity, @NonNull NativeEdtionContainerModel model) {
        model.setBaseInfo(new NativeEdtionInfoMapper().transform(entity.getBaseInfo()));
    }
}
