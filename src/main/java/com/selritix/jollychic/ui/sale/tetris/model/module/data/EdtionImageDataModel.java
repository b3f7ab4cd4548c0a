/*
 * Bean for one image of an edition module. The JSON fields are filled by setters when a module is
 * parsed. The position fields (dataPosition, modulePosition, moduleId) are set later, while the
 * module is bound, and getSpmValue combines moduleId and dataPosition with a page id into the spm
 * string that reports impressions and clicks. The goods id is kept as the raw string and exposed
 * two ways. getGoodsIdStr returns it as sent, and getGoodsId parses it fresh on every call,
 * falling back to 0.
 */
package com.selritix.jollychic.ui.sale.tetris.model.module.data;

import com.selritix.jollychic.base.spm.SpmUtils;

/**
 * One image of an edition module (a banner, a division cell, an ad). The first fields come from
 * the module JSON ("adCode", "adUrl", "imgUrl", "type", "title"...), the jump fields tell where a
 * click leads, and the position fields are filled in when the module is bound, for impressions.
 */
public class EdtionImageDataModel {

    private String adCode;
    private String adUrl;
    private String imgUrl;
    private String bgImg;
    private String title;
    private String text;
    private String subText;
    /** Jump type of the ad (what adUrl or the other jump fields open). */
    private int type;
    private int sort;
    /**
     * Kept as the server sends it; this class does not read it.
     */
    private int isYHHDisplay;
    private int catId;
    private String catName;
    private int edtionId;
    private String specCode;
    /** Goods the image stands for, as the server sends it (may be empty). */
    private String goodsId;
    private String biTrackingCode;
    /** Goods id and type reported with a banner impression or click. */
    private String bannerGoodsId;
    private String bannerBIType;

    /** Index of the image in its module's data list. */
    private int dataPosition;
    /** Position (id) of the module in the edition. */
    private int modulePosition;
    /**
     * This id, not modulePosition, is what getSpmValue puts into the module part of the spm.
     */
    private int moduleId;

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

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getBgImg() {
        return bgImg;
    }

    public void setBgImg(String bgImg) {
        this.bgImg = bgImg;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getSubText() {
        return subText;
    }

    public void setSubText(String subText) {
        this.subText = subText;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public int getIsYHHDisplay() {
        return isYHHDisplay;
    }

    public void setIsYHHDisplay(int isYHHDisplay) {
        this.isYHHDisplay = isYHHDisplay;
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

    /**
     * Raw value with no trimming or check; it can be null, empty or not a number.
     */
    public String getGoodsIdStr() {
        return goodsId;
    }

    /** The goods id as a number; 0 when there is none or it is not a number. */
    public int getGoodsId() {
        // Checking null first keeps trim from throwing on a missing id.
        if (goodsId == null) {
            return 0;
        }
        try {
            // Spaces around the digits are dropped, so " 123 " gives 123. "12a", an empty string,
            // or a number outside the int range throws NumberFormatException and gives 0. A real
            // id of 0 therefore looks the same as a missing one.
            return Integer.parseInt(goodsId.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Stored unparsed; each getGoodsId call parses it again.
     */
    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getBiTrackingCode() {
        return biTrackingCode;
    }

    public void setBiTrackingCode(String biTrackingCode) {
        this.biTrackingCode = biTrackingCode;
    }

    public int getDataPosition() {
        return dataPosition;
    }

    public void setDataPosition(int dataPosition) {
        this.dataPosition = dataPosition;
    }

    public int getModulePosition() {
        return modulePosition;
    }

    public void setModulePosition(int modulePosition) {
        this.modulePosition = modulePosition;
    }

    public int getModuleId() {
        return moduleId;
    }

    public void setModuleId(int moduleId) {
        this.moduleId = moduleId;
    }

    /** Spm of the image on page pageId: page, module and position in the module. */
    public String getSpmValue(int pageId) {
        // Example: pageId 3, moduleId 12, dataPosition 0 gives buildSpm("P3", "M12", "L0"). Called
        // before binding, both positions are still 0, so every image would report "M0" and "L0".
        return SpmUtils.buildSpm("P" + pageId, "M" + moduleId, "L" + dataPosition);
    }

    public String getBannerGoodsId() {
        return bannerGoodsId;
    }

    public void setBannerGoodsId(String bannerGoodsId) {
        this.bannerGoodsId = bannerGoodsId;
    }

    public String getBannerBIType() {
        return bannerBIType;
    }

    public void setBannerBIType(String bannerBIType) {
        this.bannerBIType = bannerBIType;
    }
}
