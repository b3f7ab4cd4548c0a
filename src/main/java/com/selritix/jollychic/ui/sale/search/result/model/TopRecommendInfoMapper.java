/*
 * Converts top-recommendation beans into TopRecommendInfoModel objects by copying six fields one
 * to one, producing a new list in the same order as the input.
 */
package com.selritix.jollychic.ui.sale.search.result.model;

import android.support.annotation.NonNull;

import com.selritix.android.libs.common.util.ListUtils;
import com.selritix.jollychic.base.tool.ToolListExt;
import com.selritix.jollychic.data.entity.sale.search.TopRecommendInfoBean;

import java.util.ArrayList;
import java.util.List;

public class TopRecommendInfoMapper {

    @NonNull
    public List<TopRecommendInfoModel> transform(List<TopRecommendInfoBean> entityList) {
        // When ListUtils.isEmpty reports the input as empty, an empty list is returned rather than
        // null, which keeps the @NonNull contract.
        if (ListUtils.isEmpty(entityList)) {
            return ToolListExt.createEmptyArrayList();
        }

        List<TopRecommendInfoModel> modelList = new ArrayList<>();

        // Elements must be non-null, because the private overload reads from each one without
        // checking.
        for (TopRecommendInfoBean entity : entityList) {
            modelList.add(transform(entity));
        }

        return modelList;
    }

    @NonNull
    private TopRecommendInfoModel transform(@NonNull TopRecommendInfoBean entity) {
        TopRecommendInfoModel model = new TopRecommendInfoModel();
        model.setDataId(entity.getDataId());
        model.setCount(entity.getCount());
        model.setImgUrl(entity.getImgUrl());
        model.setRecommendName(entity.getRecommendName());
        model.setSort(entity.getSort());
        model.setType(entity.getType());
        return model;
    }

}
