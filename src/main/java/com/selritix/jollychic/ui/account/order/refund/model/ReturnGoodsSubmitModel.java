/*
 * A plain holder with no logic, filled from the return form before submission. Every getter
 * returns exactly what its setter was given.
 */
package com.selritix.jollychic.ui.account.order.refund.model;

import java.util.ArrayList;

/**
 * One goods line of a return request as it is sent (serialised to JSON by its getters): the order
 * goods, the quantity, the reason, the buyer's description and the server paths of its photos.
 */
public class ReturnGoodsSubmitModel {

    private int orderGoodsId;
    private int returnGoodsNum;
    private int reasonId;
    private String desc;
    /** Null when the reason needs no photos */
    private ArrayList<String> imageList;

    public ReturnGoodsSubmitModel() {
    }

    public int getOrderGoodsId() {
        return orderGoodsId;
    }

    public void setOrderGoodsId(int orderGoodsId) {
        this.orderGoodsId = orderGoodsId;
    }

    public int getReturnGoodsNum() {
        return returnGoodsNum;
    }

    public void setReturnGoodsNum(int returnGoodsNum) {
        this.returnGoodsNum = returnGoodsNum;
    }

    public int getReasonId() {
        return reasonId;
    }

    public void setReasonId(int reasonId) {
        this.reasonId = reasonId;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it show up in the request too.
     */
    public ArrayList<String> getImageList() {
        return imageList;
    }

    /**
     * Keeps the caller's list by reference rather than copying it. Passing null gives the
     * no-photos case described on the field.
     */
    public void setImageList(ArrayList<String> imageList) {
        this.imageList = imageList;
    }
}
