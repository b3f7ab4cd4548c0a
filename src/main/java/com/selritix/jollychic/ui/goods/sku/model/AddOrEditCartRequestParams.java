/*
 * Carries the fields of a cart add or edit request as a mutable bean with no logic of its own:
 * callers fill it through the constructor or setters, and the request layer reads it back through
 * the getters. Nothing is validated or defaulted beyond Java's own defaults, so every int left
 * unset is 0, cartId is 0L and every String is null.
 */
package com.selritix.jollychic.ui.goods.sku.model;

/**
 * Add or edit cart API params
 */

public class AddOrEditCartRequestParams {

    //The action of operator
    private int action;
    /**
     * Set by the four-argument constructor or setSkuId; it stays 0 when the no-argument
     * constructor is used and no setter follows.
     */
    private int skuId;
    //cart id for update exist cart
    private long cartId;
    //goods quantity to add or edit
    private int goodsNum;
    //depot Coverage Area id
    private int depotCoverageAreaId;
    //type of override
    private int overRide;
    /**
     * The fields from here on carry no checks; for example, an unset skuValue reaches its getter
     * as null, not as an empty string.
     */
    private int goodsId;
    private String skuValue;
    private String goodsOtherInfo;
    private String sizeType;

    //source type of cart
    private int sourceType;
    private int sourceId;
    private String trackNo;
    private String spm;
    private int moduleId;
    private String srid;

    /**
     * Leaves every field at its default, so each value the request needs must be set afterwards.
     */
    public AddOrEditCartRequestParams() {
    }

    /**
     * Fills only skuId, goodsNum, goodsId and spm; action, cartId, sourceType and the rest stay at
     * 0 or null until their setters run. For example, new AddOrEditCartRequestParams(5, 2, 9,
     * null) gives skuId 5, goodsNum 2, goodsId 9 and a null spm.
     */
    public AddOrEditCartRequestParams(int skuId, int goodsNum, int goodsId, String spm) {
        this.skuId = skuId;
        this.goodsNum = goodsNum;
        this.goodsId = goodsId;
        this.spm = spm;
    }

    public int getSkuId() {
        return skuId;
    }

    public void setSkuId(int skuId) {
        this.skuId = skuId;
    }

    public long getCartId() {
        return cartId;
    }

    public void setCartId(long cartId) {
        this.cartId = cartId;
    }

    public int getDepotCoverageAreaId() {
        return depotCoverageAreaId;
    }

    public void setDepotCoverageAreaId(int depotCoverageAreaId) {
        this.depotCoverageAreaId = depotCoverageAreaId;
    }

    public int getOverRide() {
        return overRide;
    }

    public void setOverRide(int overRide) {
        this.overRide = overRide;
    }

    public int getAction() {
        return action;
    }

    public void setAction(int action) {
        this.action = action;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public int getGoodsNum() {
        return goodsNum;
    }

    public void setGoodsNum(int goodsNum) {
        this.goodsNum = goodsNum;
    }

    public String getSkuValue() {
        return skuValue;
    }

    public void setSkuValue(String skuValue) {
        this.skuValue = skuValue;
    }

    public int getSourceType() {
        return sourceType;
    }

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    public int getSourceId() {
        return sourceId;
    }

    public void setSourceId(int sourceId) {
        this.sourceId = sourceId;
    }

    public String getTrackNo() {
        return trackNo;
    }

    public void setTrackNo(String trackNo) {
        this.trackNo = trackNo;
    }

    public String getSpm() {
        return spm;
    }

    public void setSpm(String spm) {
        this.spm = spm;
    }

    public int getModuleId() {
        return moduleId;
    }

    public void setModuleId(int moduleId) {
        this.moduleId = moduleId;
    }

    public String getGoodsOtherInfo() {
        return goodsOtherInfo;
    }

    public void setGoodsOtherInfo(String goodsOtherInfo) {
        this.goodsOtherInfo = goodsOtherInfo;
    }

    public String getSizeType() {
        return sizeType;
    }

    public void setSizeType(String sizeType) {
        this.sizeType = sizeType;
    }

    public String getSrid() {
        return srid;
    }

    public void setSrid(String srid) {
        this.srid = srid;
    }
}
