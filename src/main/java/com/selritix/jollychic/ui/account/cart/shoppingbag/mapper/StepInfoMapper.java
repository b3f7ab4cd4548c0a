/*
 * Turns the promote step list of a gift list bean into StepInfoModel entries, copying step,
 * message and invalid flag and keeping list order. Null entries are dropped, so the output can be
 * shorter than the input.
 */
package com.selritix.jollychic.ui.account.cart.shoppingbag.mapper;

import android.support.annotation.NonNull;

import com.selritix.android.libs.common.util.ListUtils;
import com.selritix.jollychic.data.entity.account.cart.PromoteGiftListBean;
import com.selritix.jollychic.data.entity.account.cart.StepInfoBean;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.StepInfoModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Description promote step mapper
 *
 */
public class StepInfoMapper {


    @NonNull
    public List<StepInfoModel> toStepModels(PromoteGiftListBean giftListBean) {
        List<StepInfoModel> stepInfoModelList = new ArrayList<>();

        for(int i = 0; i < ListUtils.size(giftListBean.getPromoteList()); i++){
            StepInfoBean stepInfoBean = giftListBean.getPromoteList().get(i);
            // Skipping a null entry instead of adding it means every returned element can be read
            // without a check.
            if(stepInfoBean == null){
                continue;
            }

            StepInfoModel promoteStep = new StepInfoModel();
            promoteStep.setStep(stepInfoBean.getStep());
            promoteStep.setMsg(stepInfoBean.getMsg());
            // Only these three fields are carried into each model; nothing else from the step bean
            // is copied.
            promoteStep.setIsInvalid(stepInfoBean.getIsInvalid());

            stepInfoModelList.add(promoteStep);
        }
        return stepInfoModelList;
    }


}
