/*
 * Carries the parameters of a checkout request from the shopping bag as plain getters and setters
 * with no checks; ints left unset read as 0 and references as null.
 */
package com.selritix.jollychic.ui.account.cart.shoppingbag.model.normal;

import java.util.List;

public class CartCheckoutParamModel {

    private int bonusId, addressId, bonusType;
    private String promoteSn;
    /**
     * The setter keeps the caller's list itself, so later changes to that list show through
     * getCartIds.
     */
    private List<Long> cartIds;


    public int getBonusId() {
        return bonusId;
    }

    public void setBonusId(int bonusId) {
        this.bonusId = bonusId;
    }

    public int getAddressId() {
        return addressId;
    }

    public void setAddressId(int addressId) {
        this.addressId = addressId;
    }

    public String getPromoteSn() {
        return promoteSn;
    }

    public void setPromoteSn(String promoteSn) {
        this.promoteSn = promoteSn;
    }

    public List<Long> getCartIds() {
        return cartIds;
    }

    public void setCartIds(List<Long> cartIds) {
        this.cartIds = cartIds;
    }

    public int getBonusType() {
        return bonusType;
    }

    public void setBonusType(int bonusType) {
        this.bonusType = bonusType;
    }
}
