/*
 * Plain mutable holder with paired getters and setters and no logic, so its three fields are
 * exactly what gets serialized: a string id, an int operation code and a long time value, which
 * stay null, 0 and 0 until set.
 */
package com.selritix.jollychic.ui.account.wishlist.products.model;

/**
 * One entry of the wishlist sync: the goods id, the operation (1 = add, otherwise remove) and when
 * it happened (seconds since the epoch). Sent as JSON in the goodsList parameter.
 */
public class WishGoodsCollectParamModel {

    private String goodsId;
    private int optType;
    private long addTime;

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public int getOptType() {
        return optType;
    }

    public void setOptType(int optType) {
        this.optType = optType;
    }

    public long getAddTime() {
        return addTime;
    }

    public void setAddTime(long addTime) {
        this.addTime = addTime;
    }
}
