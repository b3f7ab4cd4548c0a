/*
 * Builds size guide models from their server beans. The public list transform walks the area
 * beans, each area is copied and its size property list converted element by element, and the
 * standard info is copied field by field. The four transform overloads differ only by parameter
 * type, so the bean class passed in decides which one runs. The mapper keeps no state.
 */
package com.selritix.jollychic.ui.goods.sku.model;

import android.support.annotation.Nullable;

import com.selritix.android.libs.common.util.ListUtils;
import com.selritix.jollychic.base.tool.ToolListExt;
import com.selritix.jollychic.data.entity.goods.sku.SizeGuideAreaBean;
import com.selritix.jollychic.data.entity.goods.sku.SizeGuideStandardInfoBean;
import com.selritix.jollychic.data.entity.goods.sku.SizePropertyBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Mapper : В этом классе происходит сборка всех моедлей SizeGuideAreaModel
 */
public class SizeGuideMapper {

    /**
     * There is no null check here, so a null element in a size property list throws
     * NullPointerException on getCm.
     */
    private SizePropertyModel transform(SizePropertyBean sizePropertyBean) {
        SizePropertyModel sizePropertyModel = new SizePropertyModel();
        sizePropertyModel.setCm(sizePropertyBean.getCm());
        sizePropertyModel.setInch(sizePropertyBean.getInch());
        sizePropertyModel.setPropertyName(sizePropertyBean.getPropertyName());
        return sizePropertyModel;
    }

    private List<SizePropertyModel> transformSizePropList(List<SizePropertyBean> sizePropertyList) {
        List<SizePropertyModel> sizePropertyModels;
        // When ListUtils.isEmpty reports the list empty, the result comes from
        // ToolListExt.createEmptyArrayList instead of the loop. Otherwise a new ArrayList keeps
        // the input order, so three beans give three models in the same order.
        if (ListUtils.isEmpty(sizePropertyList)) {
            sizePropertyModels = ToolListExt.createEmptyArrayList();
        } else {
            sizePropertyModels = new ArrayList<>();
            for (SizePropertyBean sizePropertyBean : sizePropertyList) {
                sizePropertyModels.add(transform(sizePropertyBean));
            }
        }
        return sizePropertyModels;
    }

    private SizeGuideAreaModel transform(SizeGuideAreaBean sizeGuideAreaBean) {
        SizeGuideAreaModel sizeGuideAreaModel = new SizeGuideAreaModel();
        sizeGuideAreaModel.setSize(sizeGuideAreaBean.getSize());
        // Each area's size properties are fully built before the area model is returned.
        sizeGuideAreaModel.setSizePropertyList(transformSizePropList(sizeGuideAreaBean.getSizePropertyList()));
        return sizeGuideAreaModel;
    }

    @Nullable
    public SizeGuideStandardInfoModel transform(SizeGuideStandardInfoBean sizeGuideStandardInfo) {
        // Starts as null and stays null when no bean is given, which is why the method is marked
        // Nullable; a non-null bean gets all six strings copied with no rewriting.
        SizeGuideStandardInfoModel sizeGuideStandardInfoModel = null;
        if (sizeGuideStandardInfo != null) {
            sizeGuideStandardInfoModel = new SizeGuideStandardInfoModel();
            sizeGuideStandardInfoModel.setAboutSizeDesc(sizeGuideStandardInfo.getAboutSizeDesc());
            sizeGuideStandardInfoModel.setAboutSizeImgUrl(sizeGuideStandardInfo.getAboutSizeImgUrl());
            sizeGuideStandardInfoModel.setAboutSizeTitle(sizeGuideStandardInfo.getAboutSizeTitle());
            sizeGuideStandardInfoModel.setSizeDesc(sizeGuideStandardInfo.getSizeDesc());
            sizeGuideStandardInfoModel.setSizeTitle(sizeGuideStandardInfo.getSizeTitle());
            sizeGuideStandardInfoModel.setSizeImgUrl(sizeGuideStandardInfo.getSizeImgUrl());
        }
        return sizeGuideStandardInfoModel;
    }

    public List<SizeGuideAreaModel> transform(List<SizeGuideAreaBean> sizeGuideAreaList) {
        List<SizeGuideAreaModel> sizeGuideAreaModels;
        if (ListUtils.isEmpty(sizeGuideAreaList)) {
            sizeGuideAreaModels = ToolListExt.createEmptyArrayList();
        } else {
            sizeGuideAreaModels = new ArrayList<>();
            for (SizeGuideAreaBean sizeGuideAreaBean : sizeGuideAreaList) {
                sizeGuideAreaModels.add(transform(sizeGuideAreaBean));
            }
        }
        return sizeGuideAreaModels;
    }
}
