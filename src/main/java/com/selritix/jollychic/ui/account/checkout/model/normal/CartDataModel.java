/*
 * Serializable data holder that pairs a seller id (popId) with that seller's list of per-area cart
 * data. Both fields are filled through setters after the no-argument constructor, and the list
 * stays null until it is set.
 */
package com.selritix.jollychic.ui.account.checkout.model.normal;

import java.io.Serializable;
import java.util.List;

/**
 * Goods of one seller in a submitted order, grouped by shipping area.
 */
public class CartDataModel implements Serializable {

    private int popId;
    private List<AreaCartDataModel> areaCartDataList;

    public CartDataModel() {
    }

    public int getPopId() {
        return popId;
    }

    public void setPopId(int popId) {
        this.popId = popId;
    }

    public List<AreaCartDataModel> getAreaCartDataList() {
        return areaCartDataList;
    }

    public void setAreaCartDataList(List<AreaCartDataModel> areaCartDataList) {
        this.areaCartDataList = areaCartDataList;
    }

}
