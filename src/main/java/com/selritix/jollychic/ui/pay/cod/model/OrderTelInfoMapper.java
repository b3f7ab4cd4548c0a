/*
 * Converts server OrderTelInfoBean objects into parcelable OrderTelInfoModel objects, either one
 * at a time or as a list. The list overload calls the single-item overload for each element. Only
 * the country code, number, prefix, allowed lengths and allowed first digits are copied.
 */
package com.selritix.jollychic.ui.pay.cod.model;

import android.support.annotation.NonNull;

import com.selritix.android.libs.common.util.ListUtils;
import com.selritix.jollychic.base.tool.ToolListExt;
import com.selritix.jollychic.data.entity.pay.cod.OrderTelInfoBean;

import java.util.ArrayList;
import java.util.List;

/**
 * <pre>
 *     desc   : 订单，电话信息 映射
 * </pre>
 */

class OrderTelInfoMapper {

    @NonNull
    public List<OrderTelInfoModel> transform(List<OrderTelInfoBean> sourceDatas) {
        // A null or empty source gives a new empty list rather than null, so callers need no null
        // check.
        if(ListUtils.isEmpty(sourceDatas)) {
            return ToolListExt.createEmptyArrayList();
        }

        // Sized to the source so the output keeps the source order, one model per bean; a null
        // element would fail inside the single-item transform.
        List<OrderTelInfoModel> targetDatas = new ArrayList<>(sourceDatas.size());
        for (OrderTelInfoBean sourceData : sourceDatas) {
            targetDatas.add(transform(sourceData));
        }
        return targetDatas;
    }

    /**
     * Builds a new model each call and copies the two list fields by reference, so changes to
     * those lists are seen through both bean and model.
     */
    @NonNull
    public OrderTelInfoModel transform(@NonNull OrderTelInfoBean sourceData) {
        OrderTelInfoModel targetData = new OrderTelInfoModel();
        targetData.setCountryCode(sourceData.getCountryCode());
        targetData.setTelNum(sourceData.getTelNum());
        targetData.setTelNumFirstValues(sourceData.getTelNumFirstValues());
        targetData.setTelNumPrefix(sourceData.getTelNumPrefix());
        targetData.setTelNumLenValues(sourceData.getTelNumLenValues());
        return targetData;
    }
}
