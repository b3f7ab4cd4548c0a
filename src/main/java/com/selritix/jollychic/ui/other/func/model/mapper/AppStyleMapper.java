/*
 * Converts app style beans into AppStyleModel objects, copying the style id and the start and end
 * times.
 */
package com.selritix.jollychic.ui.other.func.model.mapper;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.selritix.android.libs.common.util.ListUtils;
import com.selritix.jollychic.base.tool.ToolListExt;
import com.selritix.jollychic.data.entity.other.AppStyleBean;
import com.selritix.jollychic.ui.other.func.model.AppStyleModel;

import java.util.ArrayList;
import java.util.List;

public class AppStyleMapper {

    @NonNull
    public List<AppStyleModel> transform(List<AppStyleBean> originalList) {
        List<AppStyleModel> resultList;

        // A null or empty input list gives an empty list from ToolListExt rather than null.
        if (ListUtils.isEmpty(originalList)) {
            resultList = ToolListExt.createEmptyArrayList();
        } else {
            resultList = new ArrayList<>(originalList.size());
            // Null beans are not skipped: each becomes a blank AppStyleModel, so the result has
            // exactly one entry per input element.
            for (AppStyleBean bean : originalList) {
                resultList.add(transform(bean));
            }
        }

        return resultList;
    }

    @NonNull
    public AppStyleModel transform(@Nullable AppStyleBean bean) {
        AppStyleModel model = new AppStyleModel();
        if (bean != null) {
            model.setStyleId(bean.getStyle_id());
            model.setStartTime(bean.getStart_time());
            model.setEndTime(bean.getEnd_time());
        }

        return model;
    }

}
