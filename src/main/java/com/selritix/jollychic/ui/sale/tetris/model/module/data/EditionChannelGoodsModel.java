/*
 * Plain bean for one goods under a channel tab, filled by setters and read back unchanged. The
 * goods fields describe what is drawn: id, name, image link, shop price and promotion price. The
 * channel fields describe the page a click opens and how to open it. The tracking code is carried
 * as is so it can be reported with the click. No field is checked or derived here.
 */
package com.selritix.jollychic.ui.sale.tetris.model.module.data;

/**
 * One goods shown under a channel tab: image, name, prices and the channel it belongs to.
 */
public class EditionChannelGoodsModel {

    /**
     * A number here, while EdtionImageDataModel keeps its goods id as a string and parses it on
     * read.
     */
    private int goodsId;
    private String goodsName;
    private String wholeImgLink;
    /**
     * Both prices are plain doubles with no currency or formatting; choosing which one to show and
     * rounding it is left to the caller.
     */
    private double shopPrice;
    private double promotePrice;
    private String channelName;
    /** Channel page a click opens: its url, url type and page id. */
    private String channelUrl;
    /**
     * Read together with channelUrl: this code says how the url is to be opened.
     */
    private int channelUrlType;
    /**
     * Stored and returned as given; nothing in this class interprets it.
     */
    private int channelType;
    /**
     * Carried untouched from the parsed data for reporting.
     */
    private String biTrackingCode;

    public int getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getWholeImgLink() {
        return wholeImgLink;
    }

    public void setWholeImgLink(String wholeImgLink) {
        this.wholeImgLink = wholeImgLink;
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

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public String getChannelUrl() {
        return channelUrl;
    }

    public void setChannelUrl(String channelUrl) {
        this.channelUrl = channelUrl;
    }

    public int getChannelUrlType() {
        return channelUrlType;
    }

    public void setChannelUrlType(int channelUrlType) {
        this.channelUrlType = channelUrlType;
    }

    public int getChannelType() {
        return channelType;
    }

    public void setChannelType(int channelType) {
        this.channelType = channelType;
    }

    public String getBiTrackingCode() {
        return biTrackingCode;
    }

    public void setBiTrackingCode(String biTrackingCode) {
        this.biTrackingCode = biTrackingCode;
    }
}
