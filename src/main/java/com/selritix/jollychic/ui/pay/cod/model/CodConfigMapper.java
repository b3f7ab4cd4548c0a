/*
 * Converts server COD config beans into CodConfigModel objects, either one at a time or as a list,
 * copying each field directly.
 */
package com.selritix.jollychic.ui.pay.cod.model;

import android.support.annotation.NonNull;

import com.selritix.android.libs.common.util.ListUtils;
import com.selritix.jollychic.base.tool.ToolListExt;
import com.selritix.jollychic.data.entity.pay.cod.CodConfigBean;

import java.util.ArrayList;
import java.util.List;

public class CodConfigMapper {

    @NonNull
    public List<CodConfigModel> transform(List<CodConfigBean> list) {
        List<CodConfigModel> modelList;

        if (ListUtils.isEmpty(list)) {
            modelList = ToolListExt.createEmptyArrayList();
        } else {
            modelList = new ArrayList<>(list.size());
            for (CodConfigBean bean : list) {
                modelList.add(transform(bean));
            }
        }

        return modelList;
    }


    @NonNull
    public CodConfigModel transform(@NonNull CodConfigBean bean) {
        CodConfigModel model = new CodConfigModel();
        model.setCodText1(bean.getCodText1());
        model.setRejectMsg(bean.getRejectMsg());
        model.setAidMessage(bean.getAidMessage());
        model.setAidNumber(bean.getAidNumber());
        model.setShowAid(bean.getShowAid());
        model.setAidNumberInfo(bean.getAidNumberInfo());

        // Tel info is mapped only when it is present and otherwise stays null, which makes the
        // presenter show its data error.
        if (bean.getOrderTelInfo() != null) {
            model.setOrderTelInfo(new OrderTelInfoMapper().transform(bean.getOrderTelInfo()));
        }

        return model;
    }

}
