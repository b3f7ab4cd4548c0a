/*
 * Serializable data holder for one cart line's id and its quantity, filled through setters after
 * the no-argument constructor; both fields stay 0 until set.
 */
package com.selritix.jollychic.ui.account.checkout.model.normal;

import java.io.Serializable;

/**
 * Quantity of one cart line in a submitted order.
 */
public class CartNumModel implements Serializable {

    private long cartId;
    private int num;

    public CartNumModel() {
    }

    public long getCartId() {
        return cartId;
    }

    public void setCartId(long cartId) {
        this.cartId = cartId;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

}
