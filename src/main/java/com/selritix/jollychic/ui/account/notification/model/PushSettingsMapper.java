/*
 * Converts PushSettingsBean trees into PushSettingsModel trees: the list overload maps each bean
 * through the single-bean overload and sets the given parent, and the single-bean overload
 * recurses into its sub-settings with itself as parent, so the model tree mirrors the bean nesting
 * to any depth.
 */
package com.selritix.jollychic.ui.account.notification.model;

import android.support.annotation.NonNull;

import com.selritix.android.libs.common.util.ListUtils;
import com.selritix.jollychic.data.entity.account.notification.PushSettingsBean;

import java.util.ArrayList;

/**
 * <p>推送设置的数据转换器, 实现PushSettingsBean到PushSettingsModel的转换</p>
 */
public class PushSettingsMapper {

    @NonNull
    public ArrayList<PushSettingsModel> transform(ArrayList<PushSettingsBean> beanList, PushSettingsModel parentModel) {
        ArrayList<PushSettingsModel> modelList;
        // Empty input still yields a fresh empty list, so a model's sub-setting list set from here
        // is never null.
        if (ListUtils.isEmpty(beanList)) {
            modelList = new ArrayList<>();
        } else {
            modelList = new ArrayList<>(beanList.size());
            for (PushSettingsBean bean : beanList) {
                PushSettingsModel model = transform(bean);
                // A null parentModel marks a top-level setting.
                model.setParent(parentModel);
                modelList.add(model);
            }
        }
        return modelList;
    }

    @NonNull
    public PushSettingsModel transform(@NonNull PushSettingsBean bean) {
        PushSettingsModel model = new PushSettingsModel();
        model.setTitle(bean.getTitle());
        model.setSwitchFlag(bean.getSwitchFlag());
        model.setCatId(bean.getCatId());

        ArrayList<PushSettingsBean> subSettingBeanList = bean.getSubSettingList();
        ArrayList<PushSettingsModel> subSettingModelList = new PushSettingsMapper().transform(subSettingBeanList, model);
        model.setSubSettingList(subSettingModelList);
        return model;
    }

}
