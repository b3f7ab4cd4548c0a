/*
 * Maps a flash-sale container bean to an EdtionFsContainerModel. createModel supplies the empty
 * model, and transformSelf copies the scalar fields across and converts the goods list through
 * EdtionFlashSaleMapper.
 */
package com.selritix.jollychic.ui.sale.tetris.model;

import android.support.annotation.NonNull;

import com.selritix.jollychic.base.base.entity.model.mapper.BaseServerMapper;
import com.selritix.jollychic.data.entity.sale.tetris.EdtionFsContainerBean;

/**
 * 闪购容器
 *
 */

public class EdtionFsContainerMapper extends BaseServerMapper<EdtionFsContainerBean, EdtionFsContainerModel> {

    @NonNull
    @Override
    protected EdtionFsContainerModel createModel() {
        return new EdtionFsContainerModel();
    }

    @Override
    protected void transformSelf(@NonNull EdtionFsContainerBean entity, @NonNull EdtionFsContainerModel model) {
        model.setFlashOff(entity.getFlashOff());
        // The container's group id is passed down so each item carries it; a null or empty bean
        // list becomes an empty list.
        model.setFlashSaleGoodsList(new EdtionFlashSaleMapper().transform(entity.getFlashSaleGoodsList(), entity.getGroupId()));
        model.setType(entity.getType());
        model.setTrackingCode(entity.getTrackingCode());
        model.setNotBeginCountDown(entity.getNotBeginCountDown());
        model.setNotBeginTabTime(entity.getNotBeginTabTime());
        model.setGroupId(entity.getGroupId());
    }
}
