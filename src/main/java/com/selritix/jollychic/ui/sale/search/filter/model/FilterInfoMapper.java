/*
 * Converts server filter beans into the filter models the search filter screen works with.
 * transForm walks the outer list and drops null entries and price-type filters. It builds each
 * remaining model through transFilterInfoModel, which copies the scalar fields and hands the bean
 * to transFormSubFilterInfoList for its children. Each of these methods returns a newly built list
 * and never null, so callers get an empty list when nothing survives.
 */
package com.selritix.jollychic.ui.sale.search.filter.model;

import android.support.annotation.NonNull;

import com.selritix.android.libs.common.util.ListUtils;
import com.selritix.jollychic.data.entity.sale.search.FilterInfoBean;
import com.selritix.jollychic.data.entity.sale.search.SubFilterInfoBean;

import java.util.ArrayList;

public class FilterInfoMapper {

    @NonNull
    public ArrayList<FilterInfoModel> transForm(ArrayList<FilterInfoBean> list) {
        ArrayList<FilterInfoModel> resultList = new ArrayList<>();
        for (int i = 0; i < ListUtils.size(list); i++) {
            FilterInfoBean filterInfoBean = list.get(i);
            // Price-type filters are left out of the result: for input [null, price filter, color
            // filter] the returned list holds a single model, the one built from the color filter.
            if (filterInfoBean == null || filterInfoBean.isPriceType()) {
                continue;
            }
            resultList.add(transFilterInfoModel(filterInfoBean));
        }
        return resultList;
    }

    @NonNull
    private FilterInfoModel transFilterInfoModel(FilterInfoBean bean) {
        FilterInfoModel model = new FilterInfoModel();
        model.setId(bean.getId());
        model.setName(bean.getName());
        model.setChecked(bean.getChecked());
        model.setType(bean.getType());
        model.setOpened(bean.getOpened());
        model.setSubFilterInfoList(transFormSubFilterInfoList(bean));
        return model;
    }

    @NonNull
    private ArrayList<SubFilterInfoModel> transFormSubFilterInfoList(FilterInfoBean filterInfoBean) {
        ArrayList<SubFilterInfoModel> list = new ArrayList<>();
        // A missing or empty child list yields an empty list rather than null, so the sub list set
        // on the model can be iterated without a null check.
        if (filterInfoBean == null || ListUtils.isEmpty(filterInfoBean.getSubFilterInfoList())) {
            return list;
        }

        for (int i = 0; i < ListUtils.size(filterInfoBean.getSubFilterInfoList()); i++) {
            SubFilterInfoBean bean = filterInfoBean.getSubFilterInfoList().get(i);
            if (bean == null) {
                continue;
            }

            list.add(transFormSubFilterInfo(bean));
        }
        return list;
    }

    @NonNull
    private SubFilterInfoModel transFormSubFilterInfo(SubFilterInfoBean bean) {
        SubFilterInfoModel model = new SubFilterInfoModel();
        model.setId(bean.getId());
        model.setName(bean.getName());
        model.setParentId(bean.getParentId());
        model.setType(bean.getType());
        model.setChecked(bean.getChecked());
        return model;
    }
}
