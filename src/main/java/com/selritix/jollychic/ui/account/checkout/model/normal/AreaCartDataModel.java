/*
 * Pairs a depot area id with the cart-number entries for that area. Because it is Serializable, it
 * can be written whole by Java serialization, provided every CartNumModel element can be too.
 */
package com.selritix.jollychic.ui.account.checkout.model.normal;

import java.io.Serializable;
import java.util.List;

public class AreaCartDataModel implements Serializable {

    private int depotAreaId;
    private List<CartNumModel> cartNumList;

    public int getDepotAreaId() {
        return depotAreaId;
    }

    public void setDepotAreaId(int depotAreaId) {
        this.depotAreaId = depotAreaId;
    }

    public List<CartNumModel> getCartNumList() {
        return cartNumList;
    }

    public void setCartNumList(List<CartNumModel> cartNumList) {
        this.cartNumList = cartNumList;
    }

}
