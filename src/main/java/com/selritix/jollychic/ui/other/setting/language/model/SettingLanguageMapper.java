/*
 * Turns the server's language beans into SettingLanguageModel objects. The list overload loops
 * over the beans and hands each one to the single-bean overload, which copies only the id and the
 * name.
 */
package com.selritix.jollychic.ui.other.setting.language.model;

import android.support.annotation.NonNull;

import com.selritix.android.libs.common.util.ListUtils;
import com.selritix.jollychic.base.tool.ToolListExt;
import com.selritix.jollychic.data.entity.other.setting.SettingLanguageBean;

import java.util.ArrayList;
import java.util.List;

/**
 * @see SettingLanguageModel
 *
 * */
public class SettingLanguageMapper {
    public SettingLanguageMapper(){
        super();
    }

    @NonNull
    public ArrayList<SettingLanguageModel> transform(List<SettingLanguageBean> beanList) {
        ArrayList<SettingLanguageModel> modelList;
        // A null or empty input yields an empty list, so this overload never returns null.
        if (ListUtils.isEmpty(beanList)) {
            modelList = ToolListExt.createEmptyArrayList();
        } else {
            // Capacity matches the bean count. For example, three beans allocate room for three
            // models, so adding them never triggers a resize.
            modelList = new ArrayList<>(beanList.size());
            for (SettingLanguageBean bean : beanList) {
                // Each element must be non-null, because the single-bean overload reads its
                // getters directly.
                modelList.add(this.transform(bean));
            }
        }

        return modelList;
    }

    @NonNull
    public SettingLanguageModel transform(@NonNull SettingLanguageBean bean) {
        SettingLanguageModel model = new SettingLanguageModel();
        model.setLanguageId(bean.getLanguageId());
        model.setLanguageName(bean.getLanguageName());

        return model;
    }
}
