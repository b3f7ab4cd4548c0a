/*
 * Holds the common product fields used in goods listings, such as id, names, image addresses, like
 * count, prices, wish-list state and site id, and parcels them field by field. GoodsGeneralModel
 * extends it and writes its own fields after these. That makes this layout the prefix of the
 * subclass layout, and changing it here without matching the subclass reads would misplace the
 * subclass values.
 */
package com.selritix.jollychic.ui.other.func.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;

public class GoodsBaseModel extends BaseParcelableModel {

    public static final Parcelable.Creator<GoodsBaseModel> CREATOR = new Parcelable.Creator<GoodsBaseModel>() {
        @Override
        public GoodsBaseModel createFromParcel(Parcel source) {
            return new GoodsBaseModel(source);
        }

        @Override
        public GoodsBaseModel[] newArray(int size) {
            return new GoodsBaseModel[size];
        }
    };

    private int goodsId;//商品ID
    private String goodsName;//商品名字
    private String goodsSn;//商品编号（唯一）
    private String goodsThumb;//商品首图（缩略图）
    private String imgUrl;//商品首图（原图）
    private String goodsImg;//商品图片
    private int likeCount;//喜欢的人数
    private double promotePrice;//参加打折活动的会员价
    private double shopPrice;//商品价格
    private boolean isWished;//商品是否被心愿单收藏
    /**
     * The discount is kept as a display string, so nothing here computes it from promotePrice and
     * shopPrice.
     */
    private String discountShow;//折扣值
    private String brandName;//品牌名
    private String wholeImgLink;//商品多图链接地址
    private int siteId;//站点id

    /**
     * Returns true only when siteId equals 2. A freshly built model has siteId 0, so it yields
     * false, as does every other id.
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

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getGoodsSn() {
        return goodsSn;
    }

    public void setGoodsSn(String goodsSn) {
        this.goodsSn = goodsSn;
    }

    public String getGoodsThumb() {
        return goodsThumb;
    }

    public void setGoodsThumb(String goodsThumb) {
        this.goodsThumb = goodsThumb;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getGoodsImg() {
        return goodsImg;
    }

    public void setGoodsImg(String goodsImg) {
        this.goodsImg = goodsImg;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public double getPromotePrice() {
        return promotePrice;
    }

    public void setPromotePrice(double promotePrice) {
        this.promotePrice = promotePrice;
    }

    public double getShopPrice() {
        return shopPrice;
    }

    public void setShopPrice(double shopPrice) {
        this.shopPrice = shopPrice;
    }

    public boolean isWished() {
        return isWished;
    }

    public void setWished(boolean wished) {
        isWished = wished;
    }

    public String getDiscountShow() {
        return discountShow;
    }

    public void setDiscountShow(String discountShow) {
        this.discountShow = discountShow;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getWholeImgLink() {
        return wholeImgLink;
    }

    public void setWholeImgLink(String wholeImgLink) {
        this.wholeImgLink = wholeImgLink;
    }

    public int getSiteId() {
        return siteId;
    }

    public void setSiteId(int siteId) {
        this.siteId = siteId;
    }

    public GoodsBaseModel() {}

    /**
     * Writes 14 values in declaration order, and the Parcel constructor reads the same 14 in the
     * same order. Swapping goodsName and goodsSn in only one method would exchange their values.
     * Changing one readInt into a readString would misalign every field after it.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(goodsId);
        dest.writeString(goodsName);
        dest.writeString(goodsSn);
        dest.writeString(goodsThumb);
        dest.writeString(imgUrl);
        dest.writeString(goodsImg);
        dest.writeInt(likeCount);
        dest.writeDouble(promotePrice);
        dest.writeDouble(shopPrice);
        // isWished travels as a single byte, 1 for true and 0 for false. The reader treats any
        // nonzero byte as true.
        dest.writeByte(this.isWished ? (byte) 1 : (byte) 0);
        dest.writeString(discountShow);
        dest.writeString(brandName);
        dest.writeString(wholeImgLink);
        dest.writeInt(siteId);
    }

    /**
     * Reads in the write order above. Subclasses call this first through super(in), so when they
     * read their own fields the parcel position is just past siteId.
     */
    protected GoodsBaseModel(Parcel in) {
        goodsId = in.readInt();
        goodsName = in.readString();
        goodsSn = in.readString();
        goodsThumb = in.readString();
        imgUrl = in.readString();
        goodsImg = in.readString();
        likeCount = in.readInt();
        promotePrice = in.readDouble();
        shopPrice = in.readDouble();
        this.isWished = in.readByte() != 0;
        discountShow = in.readString();
        brandName = in.readString();
        wholeImgLink = in.readString();
        this.siteId = in.readInt();
    }

}
