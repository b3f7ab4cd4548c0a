/*
 * Selection state of the select-offer list, held as one shared instance by the adapter and passed
 * to each holder on bind. Holders read goodsList, allSelected and editable to decide check marks,
 * enabling and step separators.
 */
package com.selritix.jollychic.ui.account.cart.SelectOffer;

import com.selritix.jollychic.ui.account.cart.shoppingbag.model.ShoppingGoodModel;

import java.util.ArrayList;
import java.util.List;

public class SelectOfferState {

    private int stepIndex;

    /**
     * Starts at -1 before any position is set.
     */
    private int selectedPosition = -1;

    /**
     * Goods compared by goods id to decide whether a row is checked; callers change this returned
     * list in place.
     */
    private List<ShoppingGoodModel> goodsList = new ArrayList<>();

    /**
     * Returned as the live list, so changes by callers are seen here.
     */
    private List<Integer> goodsIdList = new ArrayList<>();

    /**
     * When true, holders enable only goods already present in goodsList.
     */
    private boolean allSelected;

    /**
     * When true, holders hide the step separator above first-of-step rows.
     */
    private boolean editable;

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    public List<ShoppingGoodModel> getGoodsList() {
        return goodsList;
    }

    public boolean isAllSelected() {
        return allSelected;
    }

    public void setAllSelected(boolean allSelected) {
        this.allSelected = allSelected;
    }

    public List<Integer> getGoodsIdList() {
        return goodsIdList;
    }

    public boolean isEditable() {
        return editable;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    public int getStepIndex() {
        return stepIndex;
    }

    public void setStepIndex(int stepIndex) {
        this.stepIndex = stepIndex;
    }


}
