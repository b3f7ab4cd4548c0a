/*
 * Copies the six string fields of an AdDetailBean into a new AdDetailModel, either for one bean or
 * for a whole list, keeping list order.
 */
package com.selritix.jollychic.ui.pay.result.model;

import android.support.annotation.NonNull;

import com.selritix.android.libs.common.util.ListUtils;
import com.selritix.jollychic.base.tool.ToolListExt;
import com.selritix.jollychic.data.entity.pay.result.AdDetailBean;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>Description:Maps AdDetailBean to the ui model AdDetailModel<br/>
 */
public class AdDetailMapper {

    /**
     * Always builds a new model and copies every field as is, so a null field in the bean stays
     * null in the model.
     */
    @NonNull
    public AdDetailModel transform(@NonNull AdDetailBean bean) {
        AdDetailModel model = new AdDetailModel();
        model.setImgUrl(bean.getImgUrl());
        model.setLandPageName(bean.getLandPageName());
        model.setName(bean.getName());
        model.setTarget(bean.getTarget());
        model.setTraceCode(bean.getTraceCode());
        model.setType(bean.getType());
        return model;
    }

    /**
     * When ListUtils.isEmpty reports the list as empty, the result comes from
     * ToolListExt.createEmptyArrayList. Otherwise the list is sized to the input and holds one
     * model per bean, in input order.
     */
    @NonNull
    public List<AdDetailModel> transform(List<AdDetailBean> list) {
        List<AdDetailModel> result;
        if (ListUtils.isEmpty(list)) {
            result = ToolListExt.createEmptyArrayList();
        } else {
            result = new ArrayList<>(list.size());
            for (AdDetailBean bean : list) {
                result.add(transform(bean));
            }
        }
        return result;
    }

}
