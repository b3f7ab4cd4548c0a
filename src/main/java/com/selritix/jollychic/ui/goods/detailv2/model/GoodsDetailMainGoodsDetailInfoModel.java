/*
 * Holds one goods record of twelve values (ids, a name, stock counts, two price ranges, a discount
 * text, a like count and a share link) and moves it across a Parcel. writeToParcel writes the
 * values in one fixed order, and the Parcel constructor reads them back in exactly that order, so
 * the two must always change together. CREATOR is the entry the Parcel framework calls to rebuild
 * single instances or arrays. The no-argument constructor leaves every number at zero and every
 * string null until the setters run.
 */
package com.selritix.jollychic.ui.goods.detailv2.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;

/**
 * Describe: 商品主体信息实体类
 */
public class GoodsDetailMainGoodsDetailInfoModel extends BaseParcelableModel {

    private int goodsId;
    private String goodsName;
    private int catId;
    private int inStock;
    private int warnStockNum;
    /**
     * The two price pairs are plain doubles that are set independently; nothing in this class
     * checks that a minimum is at most its maximum, so a caller reading a range must not assume
     * that order.
     */
    private double shopPriceMin;
    private double shopPriceMax;
    private double promotePriceMin;
    private double promotePriceMax;
    private String discountShow;
    private int likeCount;
    private String shareLink;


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

    public int getCatId() {
        return catId;
    }

    public void setCatId(int catId) {
        this.catId = catId;
    }

    public int getInStock() {
        return inStock;
    }

    public void setInStock(int inStock) {
        this.inStock = inStock;
    }

    public int getWarnStockNum() {
        return warnStockNum;
    }

    public void setWarnStockNum(int warnStockNum) {
        this.warnStockNum = warnStockNum;
    }

    public double getShopPriceMin() {
        return shopPriceMin;
    }

    public void setShopPriceMin(double shopPriceMin) {
        this.shopPriceMin = shopPriceMin;
    }

    public double getShopPriceMax() {
        return shopPriceMax;
    }

    public void setShopPriceMax(double shopPriceMax) {
        this.shopPriceMax = shopPriceMax;
    }

    public double getPromotePriceMin() {
        return promotePriceMin;
    }

    public void setPromotePriceMin(double promotePriceMin) {
        this.promotePriceMin = promotePriceMin;
    }

    public double getPromotePriceMax() {
        return promotePriceMax;
    }

    public void setPromotePriceMax(double promotePriceMax) {
        this.promotePriceMax = promotePriceMax;
    }

    public String getDiscountShow() {
        return discountShow;
    }

    public void setDiscountShow(String discountShow) {
        this.discountShow = discountShow;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public String getShareLink() {
        return shareLink;
    }

    public void setShareLink(String shareLink) {
        this.shareLink = shareLink;
    }

    @Override
    public int describeContents() {
        // Zero tells the framework that none of the written values is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here is the wire format: 5 ints, 4 doubles and 3 strings, interleaved as
        // listed. Adding a field in the middle of this method alone would, for example, make the
        // reader take the new value as inStock and shift every later read by one slot.
        dest.writeInt(this.goodsId);
        dest.writeString(this.goodsName);
        dest.writeInt(this.catId);
        dest.writeInt(this.inStock);
        dest.writeInt(this.warnStockNum);
        dest.writeDouble(this.shopPriceMin);
        dest.writeDouble(this.shopPriceMax);
        dest.writeDouble(this.promotePriceMin);
        dest.writeDouble(this.promotePriceMax);
        dest.writeString(this.discountShow);
        dest.writeInt(this.likeCount);
        dest.writeString(this.shareLink);
    }

    public GoodsDetailMainGoodsDetailInfoModel() {
    }

    /**
     * Reads the values in the same sequence writeToParcel wrote them; a Parcel carries no field
     * names, so position alone decides which value lands in which field.
     */
    protected GoodsDetailMainGoodsDetailInfoModel(Parcel in) {
        this.goodsId = in.readInt();
        this.goodsName = in.readString();
        this.catId = in.readInt();
        this.inStock = in.readInt();
        this.warnStockNum = in.readInt();
        this.shopPriceMin = in.readDouble();
        this.shopPriceMax = in.readDouble();
        this.promotePriceMin = in.readDouble();
        this.promotePriceMax = in.readDouble();
        this.discountShow = in.readString();
        this.likeCount = in.readInt();
        this.shareLink = in.readString();
    }

    public static final Parcelable.Creator<GoodsDetailMainGoodsDetailInfoModel> CREATOR = new Parcelable.Creator<GoodsDetailMainGoodsDetailInfoModel>() {
        @Override
        public GoodsDetailMainGoodsDetailInfoModel createFromParcel(Parcel source) {
            return new GoodsDetailMainGoodsDetailInfoModel(source);
        }

        @Override
        public GoodsDetailMainGoodsDetailInfoModel[] newArray(int size) {
            return new GoodsDetailMainGoodsDetailInfoModel[size];
        }
    };
}
