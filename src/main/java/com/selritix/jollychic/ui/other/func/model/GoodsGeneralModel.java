/*
 * Extends the base product model with listing and detail extras: a tracking code and flag, a url
 * key, a partial multi-image address, a stock warning level, on-sale state, a list label, tag
 * images, an image ratio, a trend image link and a channel entry. Its parcel layout is the
 * GoodsBaseModel layout followed by eleven fields of its own, so the parent must be written and
 * read first.
 */
package com.selritix.jollychic.ui.other.func.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class GoodsGeneralModel extends GoodsBaseModel {

    public static final Parcelable.Creator<GoodsGeneralModel> CREATOR = new Parcelable.Creator<GoodsGeneralModel>() {
        @Override
        public GoodsGeneralModel createFromParcel(Parcel source) {
            return new GoodsGeneralModel(source);
        }

        @Override
        public GoodsGeneralModel[] newArray(int size) {
            return new GoodsGeneralModel[size];
        }
    };

    private String biTrackingCode; //跟踪码
    private String urlKey;
    private String wholeImgUrl;//商品详情页面页需要的多图字段,（这里的图片地址并非是完整地址，需要拼接）
    private int warnStockNum;//库存预警
    private boolean isOnSale;// 是否上架
    private GoodsListLabelModel goodsListLabel;
    private ArrayList<String> tagImageList;//商品标签图片
    private String biFlag;
    /**
     * Height over width in thousandths. A value of 1500 on an image shown 400 pixels wide gives
     * 400 * 1500 / 1000 = 600 pixels of height, and 0 is the unset default.
     */
    private int imgeRatio;//图片宽高比 高度/宽度 千分之几
    private String trendyImgLink;
    private GoodsChannelInfoModel channelInfo;

    public GoodsGeneralModel() {}

    public String getBiTrackingCode() {
        return biTrackingCode;
    }

    public void setBiTrackingCode(String biTrackingCode) {
        this.biTrackingCode = biTrackingCode;
    }

    public String getUrlKey() {
        return urlKey;
    }

    public void setUrlKey(String urlKey) {
        this.urlKey = urlKey;
    }

    public String getWholeImgUrl() {
        return wholeImgUrl;
    }

    public void setWholeImgUrl(String wholeImgUrl) {
        this.wholeImgUrl = wholeImgUrl;
    }

    public int getWarnStockNum() {
        return warnStockNum;
    }

    public void setWarnStockNum(int warnStockNum) {
        this.warnStockNum = warnStockNum;
    }

    public boolean isOnSale() {
        return isOnSale;
    }

    public void setOnSale(boolean onSale) {
        isOnSale = onSale;
    }

    public GoodsListLabelModel getGoodsListLabel() {
        return goodsListLabel;
    }

    public void setGoodsListLabel(GoodsListLabelModel goodsListLabel) {
        this.goodsListLabel = goodsListLabel;
    }

    public ArrayList<String> getTagImageList() {
        return tagImageList;
    }

    public void setTagImageList(ArrayList<String> tagImageList) {
        this.tagImageList = tagImageList;
    }

    public String getBiFlag() {
        return biFlag;
    }

    public void setBiFlag(String biFlag) {
        this.biFlag = biFlag;
    }

    public int getImgeRatio() {
        return imgeRatio;
    }

    public void setImgeRatio(int imgeRatio) {
        this.imgeRatio = imgeRatio;
    }

    public GoodsChannelInfoModel getChannelInfo() {
        return channelInfo;
    }

    public void setChannelInfo(GoodsChannelInfoModel channelInfo) {
        this.channelInfo = channelInfo;
    }

    /**
     * Returns 0, declaring that the parcelled content holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public String getTrendyImgLink() {
        return trendyImgLink;
    }

    public void setTrendyImgLink(String trendyImgLink) {
        this.trendyImgLink = trendyImgLink;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parent's 14 fields go first, so GoodsBaseModel(Parcel), called through super(in),
        // consumes exactly those before this class reads on.
        super.writeToParcel(dest, flags);
        dest.writeString(this.biTrackingCode);
        dest.writeString(this.urlKey);
        dest.writeString(this.wholeImgUrl);
        dest.writeInt(this.warnStockNum);
        dest.writeByte(this.isOnSale ? (byte) 1 : (byte) 0);
        // Nested models go through writeParcelable, which stores their class and allows null. They
        // are read back with the matching class loader.
        dest.writeParcelable(this.goodsListLabel, flags);
        // writeStringList writes a length and then each string. A null list is marked so that
        // createStringArrayList returns null rather than an empty list.
        dest.writeStringList(this.tagImageList);
        dest.writeString(this.biFlag);
        dest.writeInt(this.imgeRatio);
        dest.writeString(this.trendyImgLink);
        dest.writeParcelable(this.channelInfo, flags);
    }

    /**
     * After super(in), the reads follow writeToParcel one for one, with channelInfo last on both
     * sides.
     */
    protected GoodsGeneralModel(Parcel in) {
        super(in);
        this.biTrackingCode = in.readString();
        this.urlKey = in.readString();
        this.wholeImgUrl = in.readString();
        this.warnStockNum = in.readInt();
        this.isOnSale = in.readByte() != 0;
        this.goodsListLabel = in.readParcelable(GoodsListLabelModel.class.getClassLoader());
        this.tagImageList = in.createStringArrayList();
        this.biFlag = in.readString();
        this.imgeRatio = in.readInt();
        this.trendyImgLink = in.readString();
        this.channelInfo = in.readParcelable(GoodsChannelInfoModel.class.getClassLoader());
    }
}
