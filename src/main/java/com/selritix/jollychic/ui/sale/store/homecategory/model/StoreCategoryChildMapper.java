/*
 * Turns a list of second-level store category beans into display models that carry only each
 * bean's id and name. The list overload loops over the input and calls the single-bean overload
 * once per element, so the output keeps the input's order and size.
 */
package com.selritix.jollychic.ui.sale.store.homecategory.model;

import android.support.annotation.NonNull;

import com.selritix.android.libs.common.util.ListUtils;
import com.selritix.jollychic.data.entity.sale.store.StoreCategoryChildBean;

import java.util.ArrayList;

/**
 * 商店二级类别映射类
 */
public class StoreCategoryChildMapper {

    /**
     * 转换数据层模型（列表）为展示层模型（列表）
     * @param categoryBeans 数据层模型列表
     * @return 展示层模型列表，不为 null
     */
    @NonNull
    public ArrayList<StoreCategoryChildModel> transform(ArrayList<StoreCategoryChildBean> categoryBeans) {
        ArrayList<StoreCategoryChildModel> modelList;
        // When ListUtils.isEmpty reports the input as empty, a fresh empty list is returned
        // instead of null, so callers can iterate over the result without checking it.
        if (ListUtils.isEmpty(categoryBeans)) {
            modelList = new ArrayList<>();
        } else {
            // The capacity equals the input size because exactly one model is added per bean, e.g.
            // 3 beans give 3 models in the same order.
            modelList = new ArrayList<>(categoryBeans.size());
            for (StoreCategoryChildBean _bean : categoryBeans) {
                modelList.add(transform(_bean));
            }
        }
        return modelList;
    }

    /**
     * 转换数据层模型为展示层模型
     * @param bean 数据层模型
     * @return 展示层模型
     */
    @NonNull
    public StoreCategoryChildModel transform(@NonNull StoreCategoryChildBean bean) {
        StoreCategoryChildModel categoryChildModel = new StoreCategoryChildModel();

        categoryChildModel.setCatId(bean.getCatId());
        categoryChildModel.setCatName(bean.getCatName());

        return categoryChildModel;
    }

}
