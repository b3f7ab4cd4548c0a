/*
 * Builds the gift-list request parameters and keeps a map from each promotion step to the goods id
 * shown first for that step. The presenter passes its own map to markInvalidSteps and then to
 * fillStepGoodIds on each loaded page. Steps that are put in the map as keys by the first call are
 * then filled by the second.
 */
package com.selritix.jollychic.ui.account.cart.SelectOffer;

import android.text.TextUtils;

import com.selritix.android.libs.common.util.ListUtils;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.PromoteGiftGoodModel;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.PromoteGiftListModel;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.SellerPromotionModel;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.ShoppingGoodModel;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.StepInfoModel;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.normal.GetPromoteGiftListParamModel;

import java.util.HashMap;
import java.util.List;
import java.util.Set;

/**
 * @desc: 选择活动帮助类
 */

public class SelectOfferHelper {

    /**
     * Copies the condition value, optional step index and promote sn from the promotion and adds
     * the requested page; a null model throws at the first getter.
     */
    public GetPromoteGiftListParamModel createGiftListParam(SellerPromotionModel model, int page) {
        GetPromoteGiftListParamModel paramModel = new GetPromoteGiftListParamModel();
        paramModel.setConditionValue(model.getConditionValue());
        paramModel.setOptionalStepIndex(model.getOptionalStepIndex());
        paramModel.setPromoteSn(model.getPromoteSn());
        paramModel.setPageNeum(page);
        return paramModel;
    }

    /**
     * Adds each step flagged invalid as a key with an empty value, meaning no goods id has been
     * picked for it yet. Steps already in the map are reset to empty.
     */
    public void markInvalidSteps(PromoteGiftListModel model, HashMap<Integer, String> selectedStepMap) {
        List<StepInfoModel> stepList = model.getPromoteList();
        for (int i = 0; i < ListUtils.size(stepList); i++) {
            StepInfoModel stepInfoModel = stepList.get(i);
            if (stepInfoModel.isInValid()) {
                selectedStepMap.put(stepInfoModel.getStep(), "");
            }
        }
    }

    /**
     * 为 selectedStepMap 映射的每项填充第一个 good id， while fill in stepFirstOne for identify the first goods of that step
     * */
    public void fillStepGoodIds(List<PromoteGiftGoodModel> list, HashMap<Integer, String> selectedStepMap) {
        // Runs in list order, so for each step the earliest goods entry wins; a null entry stops
        // the loop and later entries are not examined.
        for (int i = 0; i < ListUtils.size(list); i++) {
            PromoteGiftGoodModel giftGoodModel = list.get(i);
            if (giftGoodModel == null) {
                break;
            }
            ShoppingGoodModel shoppingGoodModel = giftGoodModel.getGoodModel();
            // Only steps that are already keys can be filled; goods whose step is not in the map
            // are skipped.
            Set<Integer> set = selectedStepMap.keySet();
            //for cycle the selected items in every step
            for (int stepN : set) {
                //当前item的step和当前集合stepN 相同 且 selectedStepMap 的映射为空时填充对应id
                if (stepN == shoppingGoodModel.getStep() &&
                        TextUtils.isEmpty(selectedStepMap.get(stepN))) {
                    // Replacing the value of an existing key does not change the key set, so the
                    // loop over it can go on. Example: map {1:"", 2:""} and goods (step 1, id 10),
                    // (step 1, id 11), (step 2, id 20) give {1:"10", 2:"20"}, and only 10 and 20
                    // are flagged first-of-step.
                    selectedStepMap.put(stepN, "" + shoppingGoodModel.getGoodsId());
                    giftGoodModel.setStepFirstOne(true);
                }
            }
        }
    }

}
