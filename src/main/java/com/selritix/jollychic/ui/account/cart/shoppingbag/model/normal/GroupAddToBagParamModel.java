/*
 * Groups several AddGoodsToBagParamModel entries under one promotion serial and an integer action
 * code so goods can be added to the bag together. There is no validation, and the setter keeps the
 * caller's list by reference rather than copying it.
 */
package com.selritix.jollychic.ui.account.cart.shoppingbag.model.normal;

import java.util.List;

public class GroupAddToBagParamModel {

    private int action;
    private String promoteSn;
    private List<AddGoodsToBagParamModel> goodsCartList;


    public List<AddGoodsToBagParamModel> getGoodsCartList() {
        return goodsCartList;
    }

    public void setGoodsCartList(List<AddGoodsToBagParamModel> goodsCartList) {
        this.goodsCartList = goodsCartList;
    }

    public int getAction() {
        return action;
    }

    public void setAction(int action) {
        this.action = action;
    }

    public String getPromoteSn() {
        return promoteSn;
    }

    public void setPromoteSn(String promoteSn) {
        this.promoteSn = promoteSn;
    }
}
