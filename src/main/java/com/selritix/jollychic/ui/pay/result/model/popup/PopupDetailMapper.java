/*
 * Turns popup detail beans into PopupDetailModel objects. It maps the nested ad detail with
 * AdDetailMapper and the button list with PopupButtonDetailMapper, and copies title, content and
 * bizType directly.
 */
package com.selritix.jollychic.ui.pay.result.model.popup;

import android.support.annotation.NonNull;

import com.selritix.android.libs.common.util.ListUtils;
import com.selritix.jollychic.base.tool.ToolListExt;
import com.selritix.jollychic.data.entity.pay.result.PopupDetailBean;
import com.selritix.jollychic.ui.pay.result.model.AdDetailMapper;

import java.util.ArrayList;
import java.util.List;

public class PopupDetailMapper {

    /**
     * Same empty handling as the button mapper: null or empty input gives an empty list, and
     * otherwise each bean is mapped in order.
     */
    @NonNull
    public List<PopupDetailModel> transform(List<PopupDetailBean> beanList) {
        List<PopupDetailModel> modelList;
        if (ListUtils.isEmpty(beanList)) {
            modelList = ToolListExt.createEmptyArrayList();
        } else {
            modelList = new ArrayList<>(beanList.size());
            for (PopupDetailBean bean : beanList) {
                modelList.add(transform(bean));
            }
        }
        return modelList;
    }

    @NonNull
    public PopupDetailModel transform(@NonNull PopupDetailBean bean) {
        PopupDetailModel model = new PopupDetailModel();
        // The ad detail is mapped only when the bean has one, so the model's adDetail stays null
        // otherwise.
        if (bean.getAdDetail() != null) {
            model.setAdDetail(new AdDetailMapper().transform(bean.getAdDetail()));
        }
        model.setContent(bean.getContent());
        model.setTitle(bean.getTitle());
        model.setBizType(bean.getBizType());
        // No null check is needed here, because the button mapper's list transform is @NonNull and
        // turns a null or empty bean list into an empty one.
        model.setPopupButtonDetailList(new PopupButtonDetailMapper().transform(bean.getPopupButtonDetailList()));
        return model;
    }

}
