/*
 * Holds the data for one recommended-goods item in a native edition list: prices, like count, wish
 * state, list and adapter positions, name, brand, site, image, label and channel models, each set
 * through a plain setter. Two values are derived rather than returned as passed. setWholeImgLink
 * rewrites the link through GoodsHelper.buildImageName using the configured image size.
 * getSpmValue builds a tracking string from a caller-supplied page type id, the inherited module
 * id and dataPosition. getViewType returns 10, which differs from the other module types in this
 * package.
 */
package com.selritix.jollychic.ui.sale.tetris.model.module;

import com.selritix.jollychic.base.config.AppConfigPrefs;
import com.selritix.jollychic.base.spm.SpmUtils;
import com.selritix.jollychic.ui.other.func.date.GoodsHelper;
import com.selritix.jollychic.ui.other.func.model.GoodsChannelInfoModel;
import com.selritix.jollychic.ui.other.func.model.GoodsListLabelModel;

public class RecommendGoodsEdtionModule extends BaseNativeEdtionModule {
    /**商品id*/
    private int goodsId;
    /**
     * Shop price kept alongside promotePrice; this class stores both as given and never derives
     * one from the other.
     */
    private double shopPrice;
    /**当前价格*/
    private double promotePrice;
    /**点赞数*/
    private int likeCount;
    /**埋点code*/
    private String biTrackingCode;
    /**当前item在列表中的位置*/
    private int dataPosition;
    /**是否被收藏，false没有,true已收藏*/
    private boolean isWished;
    /**在Adapter中的下标*/
    private int adapterIndex;
    private String goodsName;

    /**
     * Stored and returned unchanged; no stock threshold is applied to it in this class.
     */
    private int warnStockNum;

    /**品牌*/
    private String brandName;
    /**当前商品的所属网站id，MarkaVIP: 2*/
    private int siteId;

    /**当前商品的完整图片*/
    private String wholeImgLink;

    private GoodsListLabelModel goodsListLabelModel;

    /**图片宽高比例*/
    private int imgeRatio;

    /**图片显示类型*/
    private int imgeShowType;

    /**渠道信息*/
    private GoodsChannelInfoModel channelInfoModel;


    @Override
    public int getViewType() {
        // Fixed view type for this module; the modules here each return a different constant (8,
        // 10, 16, 17, 19), so changing one can collide with another.
        return 10;
    }

    /**
     * Passes three prefixed parts to SpmUtils.buildSpm. For pageTypeId 3, module id 12 and
     * dataPosition 5, the arguments are "P3", "M12" and "L5". If setDataPosition has not been
     * called yet, the last part is "L0".
     */
    public String getSpmValue(int pageTypeId) {
        return SpmUtils.buildSpm("P" + pageTypeId,
                "M" + getModuleId(), "L" + dataPosition);
    }

    /**
     * True only when siteId is exactly 2, the site named in the siteId field comment; the default
     * of 0 gives false.
     */
    public boolean isMarkaVIPGoods() {
        return siteId == 2;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public double getShopPrice() {
        return shopPrice;
    }

    public void setShopPrice(double shopPrice) {
        this.shopPrice = shopPrice;
    }

    public double getPromotePrice() {
        return promotePrice;
    }

    public void setPromotePrice(double promotePrice) {
        this.promotePrice = promotePrice;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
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

    public boolean isWished() {
        return isWished;
    }

    public void setWished(boolean wished) {
        isWished = wished;
    }

    public int getAdapterIndex() {
        return adapterIndex;
    }

    public void setAdapterIndex(int adapterIndex) {
        this.adapterIndex = adapterIndex;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public int getWarnStockNum() {
        return warnStockNum;
    }

    public void setWarnStockNum(int warnStockNum) {
        this.warnStockNum = warnStockNum;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public int getSiteId() {
        return siteId;
    }

    public void setSiteId(int siteId) {
        this.siteId = siteId;
    }

    public String getWholeImgLink() {
        return wholeImgLink;
    }

    /**
     * Stores the output of GoodsHelper.buildImageName for the size read from AppConfigPrefs, not
     * the raw link, so getWholeImgLink returns the rewritten name. Feeding that output back into
     * this setter runs it through the helper a second time.
     */
    public void setWholeImgLink(String wholeImgLink) {
        this.wholeImgLink = GoodsHelper.buildImageName(wholeImgLink, AppConfigPrefs.getInstance().getImageSize());
    }

    public GoodsListLabelModel getGoodsListLabelModel() {
        return goodsListLabelModel;
    }

    public void setGoodsListLabelModel(GoodsListLabelModel goodsListLabelModel) {
        this.goodsListLabelModel = goodsListLabelModel;
    }

    public int getImgeShowType() {
        return imgeShowType;
    }

    public void setImgeShowType(int imgeShowType) {
        this.imgeShowType = imgeShowType;
    }

    public int getImgeRatio() {
        return imgeRatio;
    }

    public void setImgeRatio(int imgeRatio) {
        this.imgeRatio = imgeRatio;
    }

    public GoodsChannelInfoModel getChannelInfoModel() {
        return channelInfoModel;
    }

    public void setChannelInfoModel(GoodsChannelInfoModel channelInfoModel) {
        this.channelInfoModel = channelInfoModel;
    }
}
