/*
 * Turns server suggest-filter beans into SuggestFilterInfoModel objects, one per non-null bean,
 * keeping the input order. transForm loops over the list, and transFormSuggestFilterInfo copies
 * id, name, type and checked state. transFormSubSuggestFilterInfoList then converts the child
 * beans through transFormSubSuggestFilterInfo. Unlike FilterInfoMapper, no entry is dropped by its
 * type; only null beans are skipped at each level, and each list method builds and returns a new
 * list.
 */
package com.selritix.jollychic.ui.sale.search.filter.model;

import android.support.annotation.NonNull;

import com.selritix.android.libs.common.util.ListUtils;
import com.selritix.jollychic.data.entity.sale.search.SubSuggestFilterInfoBean;
import com.selritix.jollychic.data.entity.sale.search.SuggestFilterInfoBean;

import java.util.ArrayList;

public class SuggestFilterInfoMapper {

    @NonNull
    public ArrayList<SuggestFilterInfoModel> transForm(ArrayList<SuggestFilterInfoBean> list) {
        ArrayList<SuggestFilterInfoModel> resultList = new ArrayList<>();
        for (int i = 0; i < ListUtils.size(list); i++) {
            SuggestFilterInfoBean bean = list.get(i);
            if (bean == null) {
                continue;
            }

            resultList.add(transFormSuggestFilterInfo(bean));
        }
        return resultList;
    }

    @NonNull
    private SuggestFilterInfoModel transFormSuggestFilterInfo(SuggestFilterInfoBean bean) {
        SuggestFilterInfoModel suggestFilterInfo = new SuggestFilterInfoModel();
        suggestFilterInfo.setId(bean.getId());
        suggestFilterInfo.setName(bean.getName());
        suggestFilterInfo.setType(bean.getType());
        suggestFilterInfo.setChecked(bean.getChecked());
        suggestFilterInfo.setSubFilterInfoList(transFormSubSuggestFilterInfoList(bean));
        return suggestFilterInfo;
    }

    @NonNull
    private ArrayList<SubSuggestFilterInfoModel> transFormSubSuggestFilterInfoList(SuggestFilterInfoBean bean) {
        ArrayList<SubSuggestFilterInfoModel> list = new ArrayList<>();
        // Returns an empty list for a null bean or one without children, so setSubFilterInfoList
        // on the parent is never handed null.
        if (bean == null || ListUtils.isEmpty(bean.getSubFilterInfoList())) {
            return list;
        }

        for (int i = 0; i < ListUtils.size(bean.getSubFilterInfoList()); i++) {
            // A null child is skipped, so a bean with children [a, null, b] gives a two-element
            // list holding a and b in that order.
            SubSuggestFilterInfoBean sub = bean.getSubFilterInfoList().get(i);
            if (sub == null) {
                continue;
            }

            list.add(transFormSubSuggestFilterInfo(sub));
        }
        return list;
    }

    @NonNull
    private SubSuggestFilterInfoModel transFormSubSuggestFilterInfo(SubSuggestFilterInfoBean bean) {
        SubSuggestFilterInfoModel suggestFilterInfo = new SubSuggestFilterInfoModel();
        suggestFilterInfo.setParentId(bean.getParentId());
        suggestFilterInfo.setId(bean.getId());
        suggestFilterInfo.setName(bean.getName());
        suggestFilterInfo.setType(bean.getType());
        suggestFilterInfo.setChecked(bean.getChecked());
        return suggestFilterInfo;
    }
}
