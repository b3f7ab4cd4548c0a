/*
 * Copies a cart good bean field by field into a new ShoppingGoodModel, which PromoteGiftGoodMapper
 * uses for each gift good. Every field passes through unchanged except the goods number, which is
 * given a floor for 0. A fresh model is built on each call, so no state is kept between goods.
 */
package com.selritix.jollychic.ui.account.cart.shoppingbag.mapper;

import com.selritix.jollychic.data.entity.account.cart.bean.CartGoodBean;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.ShoppingGoodModel;

/**
 * Description shopping good mapper
 *
 */
public class ShoppingGoodMapper {


    public ShoppingGoodModel toModel(CartGoodBean cartGoodBean) {
        ShoppingGoodModel shoppingGood = new ShoppingGoodModel();

        shoppingGood.setBriefSku(cartGoodBean.getBriefSku());
        shoppingGood.setBriefSkuList(cartGoodBean.getBriefSkuList());
        shoppingGood.setCartId(cartGoodBean.getCartId());
        shoppingGood.setCountDown(cartGoodBean.getCountDown());
        shoppingGood.setFlashSalePrice(cartGoodBean.getFlashSalePrice());
        shoppingGood.setGoodsId(cartGoodBean.getGoodsId());
        shoppingGood.setGoodsName(cartGoodBean.getGoodsName());
        // A goods number of 0 becomes 1, so a bean reporting 0 still yields a quantity of one. A
        // number of 2 stays 2, and negative values pass unchanged.
        shoppingGood.setGoodsNumber(cartGoodBean.getGoodsNumber()==0 ? 1 : cartGoodBean.getGoodsNumber());
        shoppingGood.setGoodsSn(cartGoodBean.getGoodsSn());
        shoppingGood.setGoodsType(cartGoodBean.getGoodsType());
        shoppingGood.setInPrice(cartGoodBean.getInPrice());
        shoppingGood.setInStock(cartGoodBean.getInStock());
        shoppingGood.setInvalidType(cartGoodBean.getInvalidType());
        shoppingGood.setIsStock(cartGoodBean.getIsStock());
        shoppingGood.setPromotePrice(cartGoodBean.getPromotePrice());
        shoppingGood.setShopPrice(cartGoodBean.getShopPrice());
        shoppingGood.setSkuCountryValue(cartGoodBean.getSkuCountryValue());
        shoppingGood.setSkuId(cartGoodBean.getSkuId());
        shoppingGood.setSkuValue(cartGoodBean.getSkuValue());
        shoppingGood.setSkuValueId(cartGoodBean.getSkuValueId());
        shoppingGood.setStockNum(cartGoodBean.getStockNum());
        shoppingGood.setAddTime(cartGoodBean.getAddTime());
        shoppingGood.setSubObjectId(cartGoodBean.getSubObjectId());
        // PromoteGiftGoodMapper compares this same step number with the promote steps, though it
        // reads it from the bean rather than from this model.
        shoppingGood.setStep(cartGoodBean.getStep());
        shoppingGood.setAddPrice(cartGoodBean.getAddPrice());
        shoppingGood.setUrl(cartGoodBean.getUrl());
        shoppingGood.setWholeImgLink(cartGoodBean.getWholeImgLink());
        shoppingGood.setMaxCount(cartGoodBean.getMaxCount());
        shoppingGood.setEventId(cartGoodBean.getEventId());
        shoppingGood.setOrgGoodsType(cartGoodBean.getOrgGoodsType());
        shoppingGood.setSizeType(cartGoodBean.getSizeType());
        shoppingGood.setLocalDepotMsg(cartGoodBean.getLocalDepotMsg());

        return shoppingGood;
    }

}
