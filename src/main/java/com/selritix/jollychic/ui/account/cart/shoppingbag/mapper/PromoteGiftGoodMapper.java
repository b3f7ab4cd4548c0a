/*
 * Builds the gift goods for a promotion. Each cart good bean is mapped through ShoppingGoodMapper
 * and then matched by step number against the promote step list, which sets its selection flag and
 * message. Output order follows the bean's goods list, one model per good.
 */
package com.selritix.jollychic.ui.account.cart.shoppingbag.mapper;

import com.selritix.android.libs.common.util.ListUtils;
import com.selritix.jollychic.data.entity.account.cart.PromoteGiftListBean;
import com.selritix.jollychic.data.entity.account.cart.StepInfoBean;
import com.selritix.jollychic.data.entity.account.cart.bean.CartGoodBean;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.PromoteGiftGoodModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Description PromoteGiftGood mapper
 *
 */
public class PromoteGiftGoodMapper {


    public List<PromoteGiftGoodModel> toGoodModels(PromoteGiftListBean giftListBean) {
        List<PromoteGiftGoodModel> giftGoodModelList = new ArrayList<>();

        // The size comes from ListUtils on each pass, and the goods list is read again by index.
        for(int i = 0; i < ListUtils.size(giftListBean.getGoodsList()); i++){
            CartGoodBean cartGoodBean = giftListBean.getGoodsList().get(i);
            PromoteGiftGoodModel promoteGiftGood = new PromoteGiftGoodModel();
            promoteGiftGood.setGoodModel(new ShoppingGoodMapper().toModel(cartGoodBean));
            bindPromoteStep(giftListBean, cartGoodBean, promoteGiftGood);
            giftGoodModelList.add(promoteGiftGood);
        }
        return giftGoodModelList;
    }


    private void bindPromoteStep(PromoteGiftListBean giftListBean, CartGoodBean cartGoodBean, PromoteGiftGoodModel promoteGiftGood) {
        // Scans every step with no break. The good is selected if any step with the same number is
        // valid, and that flag never turns back to false. The message comes from the last step
        // with the same number. Example: steps 2 (invalid, "a") and 2 (valid, "b") for a good on
        // step 2 give selected true and message "b".
        for(int j=0; j < ListUtils.size(giftListBean.getPromoteList()); j++){
            StepInfoBean promoteStep = giftListBean.getPromoteList().get(j);
            if(promoteStep.isValid() && cartGoodBean.getStep() == promoteStep.getStep()){
                promoteGiftGood.setSelected(true);
            }
            if(cartGoodBean.getStep() == promoteStep.getStep()){
                promoteGiftGood.setMsg(promoteStep.getMsg());
            }
        }
    }


}
