/*
 * Collects the exposure values of one list item in mutable fields that adapters set before
 * sending. copy makes an independent instance, so a shared base can be filled per item without
 * changing it. reset returns the same instance to its defaults for reuse. Both methods list every
 * field, so a new field must be added to both, or copies will drop it and resets will leak it into
 * the next item.
 */
package com.selritix.jollychic.ui.other.func.model.normal;

/**
 * 曝光参数: the values one list item reports in an exposure event (see
 * CountlyTraceSender#sendExposure). Adapters fill one instance per item before it is sent, so
 * {@link #reset()} clears the values of the previous item.
 */
public class ImpressParamsModel {

    /** 列表中的位置 */
    private int position;
    /**
     * goodsId, position and storeId are ints that reset sets back to 0. Every other value is a
     * string that defaults to null, even numeric-looking ones such as price and pageNum.
     */
    private int goodsId;
    /** 运营位编码 (lcm) */
    private String featureCode;
    /** 页签编码 (pnm) */
    private String tabCode;
    private String label;
    private String area;
    private String categoryId;
    /** 推荐算法 (alt) */
    private String algorithm;
    private String price;
    private String keyword;
    private String type;
    private String pageNum;
    /**
     * storeId is an int like goodsId, while bannerGoodsId is a string, so the two goods ids cannot
     * be compared without a conversion.
     */
    private int storeId;
    private String spm;
    private String scm;
    private String bannerGoodsId;
    private String bannerBIType;
    /** 曝光事件名 */
    private String eventName;

    public ImpressParamsModel() {
    }

    /**
     * A new model with the same values, e.g. the base params of a list filled for one item.
     */
    public ImpressParamsModel copy() {
        // Copies field by field and shares the string references. This does no harm because Java
        // strings are immutable, so a later setter call on either model never affects the other.
        ImpressParamsModel model = new ImpressParamsModel();
        model.position = position;
        model.goodsId = goodsId;
        model.featureCode = featureCode;
        model.tabCode = tabCode;
        model.label = label;
        model.area = area;
        model.categoryId = categoryId;
        model.algorithm = algorithm;
        model.price = price;
        model.keyword = keyword;
        model.type = type;
        model.pageNum = pageNum;
        model.storeId = storeId;
        model.spm = spm;
        model.scm = scm;
        model.bannerGoodsId = bannerGoodsId;
        model.bannerBIType = bannerBIType;
        // eventName is copied too, so a copy reports under the same event unless its setter is
        // called.
        model.eventName = eventName;
        return model;
    }

    /**
     * Clears every value, so the model can be filled for the next item.
     */
    public void reset() {
        // Ints go back to 0 and strings to null, which matches a freshly constructed model. An
        // item that then sets only goodsId and position reports null for a keyword left by the
        // previous item.
        position = 0;
        goodsId = 0;
        featureCode = null;
        tabCode = null;
        label = null;
        area = null;
        categoryId = null;
        algorithm = null;
        price = null;
        keyword = null;
        type = null;
        pageNum = null;
        storeId = 0;
        spm = null;
        scm = null;
        bannerGoodsId = null;
        bannerBIType = null;
        // eventName is cleared as well, so a reused model needs its event name set again before it
        // is sent.
        eventName = null;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public String getFeatureCode() {
        return featureCode;
    }

    public void setFeatureCode(String featureCode) {
        this.featureCode = featureCode;
    }

    public String getTabCode() {
        return tabCode;
    }

    public void setTabCode(String tabCode) {
        this.tabCode = tabCode;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getAlgorithm() {
        return algorithm;
    }

    public void setAlgorithm(String algorithm) {
        this.algorithm = algorithm;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getPageNum() {
        return pageNum;
    }

    public void setPageNum(String pageNum) {
        this.pageNum = pageNum;
    }

    public int getStoreId() {
        return storeId;
    }

    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }

    public String getSpm() {
        return spm;
    }

    public void setSpm(String spm) {
        this.spm = spm;
    }

    public String getScm() {
        return scm;
    }

    public void setScm(String scm) {
        this.scm = scm;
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

    public String getEventName() {
        return eventName;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }
}
