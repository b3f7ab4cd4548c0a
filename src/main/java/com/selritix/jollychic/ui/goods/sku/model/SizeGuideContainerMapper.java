/*
 * Converts a size guide server bean into a SizeGuideContainerModel through the BaseServerMapper
 * hooks: createModel supplies an empty model, and transformSelf fills it. Both parts go through a
 * SizeGuideMapper made afresh on each call, so the area list follows that mapper's empty-list rule
 * and the standard info may come out null.
 */
package com.selritix.jollychic.ui.goods.sku.model;

import android.support.annotation.NonNull;

import com.selritix.jollychic.base.base.entity.model.mapper.BaseServerMapper;
import com.selritix.jollychic.data.entity.goods.sku.SizeGuideContainerBean;

/**
 * Mapper SizeGuideContainerBean to SizeGuideContainerModel
 */
public class SizeGuideContainerMapper
        extends BaseServerMapper<SizeGuideContainerBean, SizeGuideContainerModel> {

    @NonNull
    @Override
    protected SizeGuideContainerModel createModel() {
        return new SizeGuideContainerModel();
    }

    @Override
    protected void transformSelf(@NonNull SizeGuideContainerBean entity, @NonNull SizeGuideContainerModel model) {
        SizeGuideMapper sizeGuideMapper = new SizeGuideMapper();
        model.setSizeGuideAreaList(sizeGuideMapper.transform(entity.getSizeGuideAreaList()));
        model.setSizeGuideStandardInfo(sizeGuideMapper.transform(entity.getSizeGuideStandardInfo()));
    }
}
