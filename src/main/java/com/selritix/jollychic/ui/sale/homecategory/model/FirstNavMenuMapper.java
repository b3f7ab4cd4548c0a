/*
 * Converts first-level menu beans into models, copying only the corner mark icon, id and show name
 * of each.
 */
package com.selritix.jollychic.ui.sale.homecategory.model;

import android.support.annotation.NonNull;

import com.selritix.android.libs.common.util.ListUtils;
import com.selritix.jollychic.data.entity.sale.category.FirstNavMenuBean;

import java.util.ArrayList;
import java.util.List;

public class FirstNavMenuMapper {

    @NonNull
    public List<FirstNavMenuModel> transform(List<FirstNavMenuBean> navMenuList) {
        List<FirstNavMenuModel> modelList;
        // Null or empty input yields a new empty list, so callers never get null.
        if (ListUtils.isEmpty(navMenuList)) {
            modelList = new ArrayList<>();
        } else {
            // Capacity is the input size; null beans are dropped, so the result can be shorter,
            // and it keeps the input order.
            modelList = new ArrayList<>(navMenuList.size());

            FirstNavMenuModel model;
            for (FirstNavMenuBean menuBean : navMenuList) {
                if (menuBean != null) {
                    model = transform(menuBean);
                    modelList.add(model);
                }
            }
        }

        return modelList;
    }

    @NonNull
    public FirstNavMenuModel transform(@NonNull FirstNavMenuBean menuBean) {
        FirstNavMenuModel navMenuModel = new FirstNavMenuModel();
        navMenuModel.setCornerMarkIcon(menuBean.getCornerMarkIcon());
        navMenuModel.setId(menuBean.getId());
        navMenuModel.setShowName(menuBean.getShowName());
        return navMenuModel;
    }
}
