/*
 * Converts bonus beans from the data layer into BonusModel objects marked as non-virtual, either
 * one bean at a time or as a whole list. The list form calls the single-bean form for each element
 * and keeps the input order.
 */
package com.selritix.jollychic.ui.account.bonus.model;

import android.support.annotation.NonNull;

import com.selritix.android.libs.common.util.ListUtils;
import com.selritix.jollychic.base.tool.ToolListExt;
import com.selritix.jollychic.data.entity.account.bonus.BonusBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Transform class between BonusBeen and BonusModel
 */

public class BonusMapper {
    @NonNull
    public List<BonusModel> transform(List<BonusBean> bonusBeans){
        List<BonusModel> bonusModelList;
        // Empty input takes this branch and returns the list from ToolListExt.createEmptyArrayList
        // instead of sizing a new one.
        if(ListUtils.isEmpty(bonusBeans)){
            bonusModelList = ToolListExt.createEmptyArrayList();
        } else {
            int size = bonusBeans.size();
            // Sized to the bean count so the loop adds each of the N results without the list
            // growing; output index i matches input index i.
            bonusModelList = new ArrayList<>(size);
            for(BonusBean bonusBean : bonusBeans){
                bonusModelList.add(transform(bonusBean));
            }
        }
        return bonusModelList;
    }

    @NonNull
    public BonusModel transform(BonusBean bonusBean){
        BonusModel bonusModel = new BonusModel();
        bonusModel.setBonusId(bonusBean.getBonusId());
        bonusModel.setBonusName(bonusBean.getBonusName());
        bonusModel.setBonusNum(bonusBean.getBonusNum());
        bonusModel.setBonusValue(bonusBean.getBonusValue());
        bonusModel.setDeadline(bonusBean.getDeadline());
        bonusModel.setMinGoodsAmount(bonusBean.getMinGoodsAmount());
        bonusModel.setStatus(bonusBean.getStatus());
        bonusModel.setStartline(bonusBean.getStartline());
        bonusModel.setDesc(bonusBean.getDesc());
        bonusModel.setAddTime(bonusBean.getAddTime());
        bonusModel.setUsedTime(bonusBean.getUsedTime());
        // The list is set only when it has entries, so otherwise usedOrderList keeps its default
        // null on the model.
        if(ListUtils.isNotEmpty(bonusBean.getUsedOrderList())){
            bonusModel.setUsedOrderList(bonusBean.getUsedOrderList());
        }
        bonusModel.setStartTime(bonusBean.getStartTime());
        bonusModel.setEndTime(bonusBean.getEndTime());
        bonusModel.setRemainTime(bonusBean.getRemainTime());
        bonusModel.setIsNew(bonusBean.isNew());
        bonusModel.setDiscountType(bonusBean.getDiscountType());
        bonusModel.setExtraDesc(bonusBean.getExtraDesc());
        bonusModel.setUserType(bonusBean.getUserType());
        bonusModel.setBonusType(bonusBean.getBonusType());
        bonusModel.setStatusInt(bonusBean.getStatusInt());
        // Marks the result as a regular coupon; CouponMapper sets this same flag to true, which is
        // how the two kinds of model differ.
        bonusModel.setVirtualCoupons(false);
        // The bean's int becomes a boolean by equality with 1: a value of 1 gives true, while 0 or
        // any other value, such as 2, gives false.
        bonusModel.setCountryAvailable(bonusBean.getCountryAvailable() == 1);
        bonusModel.setCouponType(bonusBean.getCouponType());
        bonusModel.setElementType(bonusBean.getElementType());
        return bonusModel;
    }
}
