/*
 * Holds int flags and string links that add to the main goods detail data, such as shop,
 * customisation, size guide, group and comment entry points, and moves them through a Parcel. The
 * flag-like fields are kept as ints and written with writeInt, not as booleans. writeToParcel, the
 * Parcel constructor and CREATOR must agree on the same order of eleven values.
 */
package com.selritix.jollychic.ui.goods.detailv2.model;

import android.os.Parcel;

import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;

/**
 * describe: 商品详情主信息补充内容 extension information model
 */
public class GoodsDetailMainExtInfoModel extends BaseParcelableModel {


    /**
     * 是否收藏
     */
    private int isLike;
    /**
     * 商家id
     */
    private int shopId;
    /**
     * 联系客服-是否可定制
     */
    private int iscustom;
    /**
     * 联系客服-定制链接
     */
    private String customLink;
    /**
     * 是否有尺码表
     */
    private int isSizeGuide;
    /**
     * 尺码表链接
     */
    private String sizeGuideLink;
    /**
     * isAd has no note; in the parcel it travels as the seventh value, between sizeGuideLink and
     * isGroup.
     */
    private int isAd;
    /**
     * 是否开团
     */
    private int isGroup;
    /**
     * 图文评论地址
     */
    private String imgTextLink;
    /**
     * 是否有图文评论数据
     */
    private int isComment;
    /**
     * FAQ链接
     */
    private String faqLink;

    public int getIsLike() {
        return isLike;
    }

    public void setIsLike(int isLike) {
        this.isLike = isLike;
    }

    public int getShopId() {
        return shopId;
    }

    public void setShopId(int shopId) {
        this.shopId = shopId;
    }

    public int getIscustom() {
        return iscustom;
    }

    public void setIscustom(int iscustom) {
        this.iscustom = iscustom;
    }

    public String getCustomLink() {
        return customLink;
    }

    public void setCustomLink(String customLink) {
        this.customLink = customLink;
    }

    public int getIsSizeGuide() {
        return isSizeGuide;
    }

    public void setIsSizeGuide(int isSizeGuide) {
        this.isSizeGuide = isSizeGuide;
    }

    public String getSizeGuideLink() {
        return sizeGuideLink;
    }

    public void setSizeGuideLink(String sizeGuideLink) {
        this.sizeGuideLink = sizeGuideLink;
    }

    public int getIsAd() {
        return isAd;
    }

    public void setIsAd(int isAd) {
        this.isAd = isAd;
    }

    public int getIsGroup() {
        return isGroup;
    }

    public void setIsGroup(int isGroup) {
        this.isGroup = isGroup;
    }

    public String getImgTextLink() {
        return imgTextLink;
    }

    public void setImgTextLink(String imgTextLink) {
        this.imgTextLink = imgTextLink;
    }

    public int getIsComment() {
        return isComment;
    }

    public void setIsComment(int isComment) {
        this.isComment = isComment;
    }

    public String getFaqLink() {
        return faqLink;
    }

    public void setFaqLink(String faqLink) {
        this.faqLink = faqLink;
    }


    @Override
    public int describeContents() {
        // 0 declares that the parcelled data holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is int, int, int, string, int, string, int, int, string, int, string. A new
        // field must go in at the same spot here and in the Parcel constructor. For example, if it
        // is written after faqLink but read right after isLike, the new field gets shopId's value
        // and each later field takes its neighbour's value.
        dest.writeInt(this.isLike);
        dest.writeInt(this.shopId);
        dest.writeInt(this.iscustom);
        dest.writeString(this.customLink);
        dest.writeInt(this.isSizeGuide);
        dest.writeString(this.sizeGuideLink);
        dest.writeInt(this.isAd);
        dest.writeInt(this.isGroup);
        dest.writeString(this.imgTextLink);
        dest.writeInt(this.isComment);
        dest.writeString(this.faqLink);
    }

    /**
     * Leaves every int at 0 and every string null until the setters run.
     */
    public GoodsDetailMainExtInfoModel() {
    }

    /**
     * Reads value for value in the order writeToParcel writes them; no superclass data is read
     * here.
     */
    protected GoodsDetailMainExtInfoModel(Parcel in) {
        this.isLike = in.readInt();
        this.shopId = in.readInt();
        this.iscustom = in.readInt();
        this.customLink = in.readString();
        this.isSizeGuide = in.readInt();
        this.sizeGuideLink = in.readString();
        this.isAd = in.readInt();
        this.isGroup = in.readInt();
        this.imgTextLink = in.readString();
        this.isComment = in.readInt();
        this.faqLink = in.readString();
    }

    public static final Creator<GoodsDetailMainExtInfoModel> CREATOR = new Creator<GoodsDetailMainExtInfoModel>() {
        @Override
        public GoodsDetailMainExtInfoModel createFromParcel(Parcel source) {
            return new GoodsDetailMainExtInfoModel(source);
        }

        @Override
        public GoodsDetailMainExtInfoModel[] newArray(int size) {
            return new GoodsDetailMainExtInfoModel[size];
        }
    };
}
