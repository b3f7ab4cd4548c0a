/*
 * Converts the server's language-list bean into a SettingLanguageListModel through two
 * BaseServerMapper hooks. createModel supplies the empty model, and transformSelf fills its list
 * by passing the bean's raw list to SettingLanguageMapper.
 */
package com.selritix.jollychic.ui.other.setting.language.model;

import android.support.annotation.NonNull;

import com.selritix.jollychic.base.base.entity.model.mapper.BaseServerMapper;
import com.selritix.jollychic.data.entity.other.setting.SettingLanguageListBean;

/**
 * @see SettingLanguageListModel
 *
 * */
public class SettingLanguageListMapper extends BaseServerMapper<SettingLanguageListBean, SettingLanguageListModel> {
    public SettingLanguageListMapper(){
        super();
    }

    @NonNull
    @Override
    protected SettingLanguageListModel createModel() {
        return new SettingLanguageListModel();
    }

    @Override
    protected void transformSelf(@NonNull SettingLanguageListBean dataBean, @NonNull SettingLanguageListModel model) {
        // The list mapper gives back an empty list rather than null for a null or empty bean list,
        // so the model's list is set even when the server sends nothing.
        model.setLanguageList(new SettingLanguageMapper().transform(dataBean.getLanguageList()));
    }
}
