/*
 * Turns server NavMenuBean lists into NavMenuModel lists, each entry carrying its own child lists
 * mapped by ChildNavMenuMapper.
 */
package com.selritix.jollychic.ui.sale.homecategory.model;

import android.support.annotation.NonNull;

import com.selritix.android.libs.common.util.ListUtils;
import com.selritix.jollychic.data.entity.sale.category.NavMenuBean;

import java.util.ArrayList;
import java.util.List;

class NavMenuMapper {

    @NonNull
    public List<NavMenuModel> transform(List<NavMenuBean> beans) {
        List<NavMenuModel> models;
        // A null or empty input yields a new empty list, never null.
        if (ListUtils.isEmpty(beans)) {
            models = new ArrayList<>();
        } else {
            models = new ArrayList<>(beans.size());
            NavMenuModel tempModel;
            for (NavMenuBean temp : beans) {
                // Null beans are skipped, so the result can be shorter than the input: three beans
                // with one null give two models.
                if (temp != null) {
                    tempModel = transform(temp);
                    models.add(tempModel);
                }
            }
        }
        return models;
    }

    @NonNull
    public NavMenuModel transform(@NonNull NavMenuBean bean) {
        NavMenuModel model = new NavMenuModel();

        model.setContentCode(bean.getContentCode());
        model.setId(bean.getId());
        model.setIsAll(bean.getIsAll());
        model.setShowName(bean.getShowName());
        // A new ChildNavMenuMapper is made for each bean, and its result is stored as returned.
        model.setChildNavMenuList(new ChildNavMenuMapper().transform(bean.getChildNavMenuList()));

        return model;
    }
}
