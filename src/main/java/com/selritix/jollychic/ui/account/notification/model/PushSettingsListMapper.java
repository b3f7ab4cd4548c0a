/*
 * Converts the server push-settings list into a PushSettingsListModel, using PushSettingsMapper to
 * build the model tree and then lifting the community-message sub-settings into the top-level
 * list.
 */
package com.selritix.jollychic.ui.account.notification.model;

import android.support.annotation.NonNull;

import com.selritix.jollychic.base.base.entity.model.mapper.BaseServerMapper;
import com.selritix.jollychic.data.entity.account.notification.PushSettingsBean;
import com.selritix.jollychic.data.entity.account.notification.PushSettingsListBean;

import java.util.ArrayList;

/**
 * <p>推送设置列表的数据转换器, 实现PushSettingsListBean到PushSettingsListModel的转换</p>
 */
public class PushSettingsListMapper extends BaseServerMapper<PushSettingsListBean, PushSettingsListModel> {

    @NonNull
    @Override
    protected PushSettingsListModel createModel() {
        return new PushSettingsListModel();
    }

    @Override
    protected void transformSelf(@NonNull PushSettingsListBean bean, @NonNull PushSettingsListModel model) {
        ArrayList<PushSettingsBean> settingBeanList = bean.getSettingList();
        // Top-level models get a null parent.
        ArrayList<PushSettingsModel> settingModelList = new PushSettingsMapper().transform(settingBeanList, null);
        //社区消息的子设置直接作为主设置列表的新数据项，同一级设置进行统一处理
        for (int i = 0; i < settingModelList.size(); i++) {
            PushSettingsModel settingModel = settingModelList.get(i);
            // Example: [A, C(1004){x, y}, B] becomes [A, C, x, y, B]; x and y also stay in C's
            // sub-setting list with C as their parent.
            if (settingModel.getCatId() == PushSettingsModel.CAT_ID_COMMUNITY_MESSAGE) {
                ArrayList<PushSettingsModel> subSettingList = settingModel.getSubSettingList();
                settingModelList.addAll(i + 1, subSettingList);
                // Only the first match is expanded, and stopping here means the loop never walks
                // over the rows it just inserted.
                break;
            }
        }
        model.setSettingList(settingModelList);
    }
}
