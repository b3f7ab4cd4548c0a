/*
 * Converts popup button beans into PopupButtonDetailModel objects one for one, copying the link,
 * share id and text of each.
 */
package com.selritix.jollychic.ui.pay.result.model.popup;

import android.support.annotation.NonNull;

import com.selritix.android.libs.common.util.ListUtils;
import com.selritix.jollychic.base.tool.ToolListExt;
import com.selritix.jollychic.data.entity.pay.result.PopupButtonDetailBean;

import java.util.ArrayList;
import java.util.List;

class PopupButtonDetailMapper {

    /**
     * A null or empty bean list gives the empty list from ToolListExt.createEmptyArrayList instead
     * of null. Otherwise the result keeps the size and order of the input.
     */
    @NonNull
    public List<PopupButtonDetailModel> transform(List<PopupButtonDetailBean> beanList) {
        List<PopupButtonDetailModel> modelList;
        if (ListUtils.isEmpty(beanList)) {
            modelList = ToolListExt.createEmptyArrayList();
        } else {
            modelList = new ArrayList<>(beanList.size());
            for (PopupButtonDetailBean bean : beanList) {
                modelList.add(transform(bean));
            }
        }
        return modelList;
    }

    /**
     * Fields are copied as they are, so a null link, share id or text on the bean stays null on
     * the model.
     */
    @NonNull
    public PopupButtonDetailModel transform(@NonNull PopupButtonDetailBean bean) {
        PopupButtonDetailModel model = new PopupButtonDetailModel();
        model.setLink(bean.getLink());
        model.setShareId(bean.getShareId());
        model.setText(bean.getText());
        return model;
    }

}
