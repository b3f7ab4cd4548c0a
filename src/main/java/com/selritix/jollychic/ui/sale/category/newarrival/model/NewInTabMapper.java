/*
 * Turns new-arrival tab beans into NewInTabModel objects, one for one and in input order. The list
 * method loops over the single-bean method.
 */
package com.selritix.jollychic.ui.sale.category.newarrival.model;

import android.support.annotation.NonNull;

import com.selritix.android.libs.common.util.ListUtils;
import com.selritix.jollychic.base.tool.ToolListExt;
import com.selritix.jollychic.data.entity.sale.category.NewInTabBean;

import java.util.ArrayList;
import java.util.List;

/**
 * NewInTabBean transformed to NewInTabModel.
 */

public class NewInTabMapper {

    @NonNull
    public List<NewInTabModel> transform(List<NewInTabBean> beans) {
        List<NewInTabModel> models;

        // When ListUtils.isEmpty reports no beans, the result comes from ToolListExt. Otherwise a
        // new list is sized to the bean count up front.
        if(ListUtils.isEmpty(beans)) {
            models = ToolListExt.createEmptyArrayList();
        } else {
            models = new ArrayList<>(beans.size());
            for(NewInTabBean bean : beans) {
                models.add(transform(bean));
            }
        }

        return models;
    }

    @NonNull
    public NewInTabModel transform(@NonNull NewInTabBean bean) {
        NewInTabModel model = new NewInTabModel();

        model.setTabName(bean.getTabName());
        // The tab type goes through Integer.valueOf and is then unboxed into the int setter.
        model.setTabType(Integer.valueOf(bean.getTabType()));

        return model;
    }
}
