/*
 * Gathers the values needed to follow an advert or edition image to its target. It has no Parcel
 * support, so it lives only in memory. The three-argument constructor fills type, title and
 * adCode. The url, category, edition, spec and goods fields stay null or 0 until their setters are
 * called.
 */
package com.selritix.jollychic.ui.other.func.model.normal;

/**
 * 广告跳转参数: where an advert or edition image leads (type and target ids) and its tracking
 * code, as HomeAdJumper reads them.
 */
public class AdJumpParamsModel {

    /** 跳转类型 */
    private int type;
    private String title;
    /** 广告编码 */
    private String adCode;
    /**
     * Fields not set by a constructor hold null for strings and 0 for ints, so a reader cannot
     * tell an unset catId, edtionId or goodsId from a real id of 0.
     */
    private String adUrl;
    private int catId;
    private String catName;
    private int edtionId;
    private String specCode;
    private int goodsId;

    /**
     * Leaves every field at its default, for callers that use only the setters.
     */
    public AdJumpParamsModel() {
    }

    public AdJumpParamsModel(int type, String title, String adCode) {
        this.type = type;
        this.title = title;
        this.adCode = adCode;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAdCode() {
        return adCode;
    }

    public void setAdCode(String adCode) {
        this.adCode = adCode;
    }

    public String getAdUrl() {
        return adUrl;
    }

    public void setAdUrl(String adUrl) {
        this.adUrl = adUrl;
    }

    public int getCatId() {
        return catId;
    }

    public void setCatId(int catId) {
        this.catId = catId;
    }

    public String getCatName() {
        return catName;
    }

    public void setCatName(String catName) {
        this.catName = catName;
    }

    public int getEdtionId() {
        return edtionId;
    }

    public void setEdtionId(int edtionId) {
        this.edtionId = edtionId;
    }

    public String getSpecCode() {
        return specCode;
    }

    public void setSpecCode(String specCode) {
        this.specCode = specCode;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }
}
