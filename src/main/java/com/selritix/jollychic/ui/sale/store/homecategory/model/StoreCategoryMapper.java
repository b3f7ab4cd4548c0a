/*
 * Converts top-level store category beans into StoreCategoryModel objects, one per bean and in
 * input order. Each conversion copies the id and name and hands the nested children to
 * StoreCategoryChildMapper, so the two-level category tree is built in one pass.
 */
package com.selritix.jollychic.ui.sale.store.homecategory.model;

import android.support.annotation.NonNull;

import com.selritix.android.libs.common.util.ListUtils;
import com.selritix.jollychic.data.entity.sale.store.StoreCategoryBean;

import java.util.ArrayList;

/**
 * 商店类别映射类
 */
public class StoreCategoryMapper {

    /**
     * 转换数据层模型（列表）为展示层模型（列表）
     * @param categoryBeans 数据层模型列表
     * @return 展示层模型列表，不为 null
     */
    @NonNull
    public ArrayList<StoreCategoryModel> transform(ArrayList<StoreCategoryBean> categoryBeans) {
        ArrayList<StoreCategoryModel> modelList;
        // An input that ListUtils.isEmpty reports as empty produces an empty list, never null.
        if (ListUtils.isEmpty(categoryBeans)) {
            modelList = new ArrayList<>();
        } else {
            modelList = new ArrayList<>(categoryBeans.size());
            for (StoreCategoryBean _bean : categoryBeans) {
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
    public StoreCategoryModel transform(@NonNull StoreCategoryBean bean) {
        StoreCategoryModel categoryModel = new StoreCategoryModel();

        categoryModel.setCatId(bean.getCatId());
        categoryModel.setCatName(bean.getCatName());
        // StoreCategoryChildMapper returns a list even for an empty child list, so the model's
        // children are never null. isExpand is not set here and keeps its default of false.
        categoryModel.setChildrenList(new StoreCategoryChildMapper().transform(bean.getChildrenList()));

        return categoryModel;
    }

}
