/*
 * Turns home advertisement beans into HomeAdvertModel objects, field by field. The list method
 * drops null beans before calling the per-bean transform, which needs a non-null bean, so the
 * result can be shorter than the input. A null or empty input gives a new empty ArrayList.
 */
package com.selritix.jollychic.ui.other.func.model.mapper;

import android.support.annotation.NonNull;

import com.selritix.android.libs.common.util.ListUtils;
import com.selritix.jollychic.data.entity.sale.ad.HomeAdvertBean;
import com.selritix.jollychic.ui.other.func.model.HomeAdvertModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页广告 mapper
 */
public class HomeAdvertMapper {

    @NonNull
    public ArrayList<HomeAdvertModel> transform(List<HomeAdvertBean> originalList) {
        // The ArrayList return type matches HomeAdContainerModel.setHomeAdList, which takes an
        // ArrayList.
        ArrayList<HomeAdvertModel> resultList;

        if (ListUtils.isEmpty(originalList)) {
            resultList = new ArrayList<>();
        } else {
            resultList = new ArrayList<>(originalList.size());
            for (HomeAdvertBean bean : originalList) {
                // For input [a, null, b] the result holds two models, one for a and one for b.
                if (bean != null) {
                    resultList.add(transform(bean));
                }
            }
        }

        return resultList;
    }

    @NonNull
    public HomeAdvertModel transform(@NonNull HomeAdvertBean bean) {
        // There is no null check here. Callers must pass a non-null bean, as the list method does
        // by filtering nulls first.
        HomeAdvertModel model = new HomeAdvertModel();
        model.setImgUrl(bean.getImgUrl());
        model.setType(bean.getType());
        model.setAdUrl(bean.getAdUrl());
        model.setEdtionId(bean.getEdtionId());
        model.setTitle(bean.getTitle());
        model.setAdCode(bean.getAdCode());
        model.setGoodsId(bean.getGoodsId());
        model.setSubTitle(bean.getSubTitle());
        model.setIsYHHDisplay(bean.getIsYHHDisplay());
        model.setCatId(bean.getCatId());
        model.setSpecCode(bean.getSpecCode());
        model.setCatName(bean.getCatName());
        model.setSubText(bean.getSubText());
        model.setText(bean.getText());
        model.setPopMode(bean.getPopMode());
        model.setModuleCode(bean.getModuleCode());
        model.setSort(bean.getSort());

        return model;
    }

}
