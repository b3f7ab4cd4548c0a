/*
 * Converts return-reason beans into ReturnReasonModel objects, handling lists element by element,
 * and makes copies of existing models. Every model it builds gets the same three fields: addImage,
 * reason and reasonId.
 */
package com.selritix.jollychic.ui.account.order.refund.model;

import android.support.annotation.NonNull;

import com.selritix.android.libs.common.util.ListUtils;
import com.selritix.jollychic.base.tool.ToolListExt;
import com.selritix.jollychic.data.entity.account.order.refund.ReturnReasonBean;

import java.util.ArrayList;
import java.util.List;

/**
 * mapper
 */
public class ReturnReasonMapper {

    @NonNull
    public List<ReturnReasonModel> transform(List<ReturnReasonBean> beanList){
        // An empty input returns ToolListExt's empty list before the presized list is built.
        if(ListUtils.isEmpty(beanList)){
            return ToolListExt.createEmptyArrayList();
        }
        List<ReturnReasonModel> modelList = new ArrayList<>(beanList.size());
        for(ReturnReasonBean bean : beanList){
            modelList.add(transform(bean));
        }
        return modelList;
    }
    @NonNull
    public ReturnReasonModel transform(@NonNull ReturnReasonBean bean){
        ReturnReasonModel model = new ReturnReasonModel();
        model.setAddImage(bean.getAddImage());
        model.setReason(bean.getReason());
        model.setReasonId(bean.getReasonId());
        return model;
    }

    /**
     * Builds a separate ReturnReasonModel holding the same three field values, so setting a field
     * on the copy leaves the source model's fields as they were.
     */
    @NonNull
    public ReturnReasonModel cloneModel(@NonNull ReturnReasonModel obj){
        ReturnReasonModel model = new ReturnReasonModel();
        model.setAddImage(obj.getAddImage());
        model.setReason(obj.getReason());
        model.setReasonId(obj.getReasonId());
        return model;
    }
}
