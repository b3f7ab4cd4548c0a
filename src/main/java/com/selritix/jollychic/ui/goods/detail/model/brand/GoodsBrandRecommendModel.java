/*
 * Holds one brand recommendation block for a goods detail page: brand id, name, logo, site id,
 * recommended goods count, a goods list, and a landing page type and link. Parcelable is
 * implemented by hand, so writeToParcel and the Parcel constructor must list the fields in the
 * same order with matching types. A new field has to go in at the same position in both, or every
 * later value is read into the wrong field.
 */
package com.selritix.jollychic.ui.goods.detail.model.brand;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;
import com.selritix.jollychic.ui.other.func.model.GoodsGeneralModel;

import java.util.List;

/**
 * describe：商品详情 品牌推荐列表模型
 *
 * @see GoodsBrandRecommendModel
 */
public class GoodsBrandRecommendModel extends BaseParcelableModel {

    public static final Parcelable.Creator<GoodsBrandRecommendModel> CREATOR = new Parcelable.Creator<GoodsBrandRecommendModel>() {
        @Override
        public GoodsBrandRecommendModel createFromParcel(Parcel source) {
            return new GoodsBrandRecommendModel(source);
        }

        @Override
        public GoodsBrandRecommendModel[] newArray(int size) {
            return new GoodsBrandRecommendModel[size];
        }
    };

    private int brandId;//品牌id
    private String brandName;//品牌名称
    private String brandLogo;//品牌图片
    /**
     * Written to and read from the Parcel, but GoodsBrandRecommendMapper never sets it, so in
     * mapped models it is 0.
     */
    private int siteId;//站点id
    private int brandGoodsCount;//品牌推荐商品数量
    /**
     * Null when the bean had no goods, because the mapper sets it only for a non-empty list.
     */
    private List<GoodsGeneralModel> goodsList;
    private int landPageType;
    private String landPageLink;

    public int getLandPageType() {
        return landPageType;
    }

    public void setLandPageType(int landPageType) {
        this.landPageType = landPageType;
    }

    public String getLandPageLink() {
        return landPageLink;
    }

    public void setLandPageLink(String landPageLink) {
        this.landPageLink = landPageLink;
    }

    public GoodsBrandRecommendModel() {
    }

    public int getBrandId() {
        return brandId;
    }

    public void setBrandId(int brandId) {
        this.brandId = brandId;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getBrandLogo() {
        return brandLogo;
    }

    public void setBrandLogo(String brandLogo) {
        this.brandLogo = brandLogo;
    }

    public int getSiteId() {
        return siteId;
    }

    public void setSiteId(int siteId) {
        this.siteId = siteId;
    }

    public int getBrandGoodsCount() {
        return brandGoodsCount;
    }

    public void setBrandGoodsCount(int brandGoodsCount) {
        this.brandGoodsCount = brandGoodsCount;
    }

    public List<GoodsGeneralModel> getGoodsList() {
        return goodsList;
    }

    public void setGoodsList(List<GoodsGeneralModel> goodsList) {
        this.goodsList = goodsList;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.brandId);
        dest.writeString(this.brandName);
        dest.writeString(this.brandLogo);
        dest.writeInt(this.siteId);
        dest.writeInt(this.brandGoodsCount);
        // writeTypedList writes each GoodsGeneralModel through its own writeToParcel and pairs
        // with createTypedArrayList in the constructor below, which uses
        // GoodsGeneralModel.CREATOR; a null list round-trips as null.
        dest.writeTypedList(this.goodsList);
        dest.writeInt(this.landPageType);
        dest.writeString(this.landPageLink);
    }

    /**
     * Reads the fields back in exactly the order writeToParcel wrote them; one mismatch shifts
     * every later read.
     */
    protected GoodsBrandRecommendModel(Parcel in) {
        this.brandId = in.readInt();
        this.brandName = in.readString();
        this.brandLogo = in.readString();
        this.siteId = in.readInt();
        this.brandGoodsCount = in.readInt();
        this.goodsList = in.createTypedArrayList(GoodsGeneralModel.CREATOR);
        this.landPageType = in.readInt();
        this.landPageLink = in.readString();
    }
}
