/*
 * Holds one brand's details and a list of its goods, and carries them between Android components
 * through Parcel. writeToParcel and the protected Parcel constructor, reached through CREATOR,
 * must handle the fields in one fixed order: brand id, four brand strings, site id, goods count,
 * goods list, then the landing-page type and link. The goods list is flattened element by element
 * with GoodsGeneralBean's own parcel code.
 */
package com.selritix.jollychic.data.entity.goods.detail;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.bean.BaseParcelableBean;
import com.selritix.jollychic.data.entity.goods.base.GoodsGeneralBean;

import java.util.List;

/**
 * <b>Description</b>:Goods recommended from the same brand<br>
 */
public class GoodsBrandRecommendBean extends BaseParcelableBean {

    /**
     * Parcel readers use this to rebuild instances; createFromParcel hands off to the protected
     * Parcel constructor, so the read order is kept there.
     */
    public static final Parcelable.Creator<GoodsBrandRecommendBean> CREATOR = new Parcelable.Creator<GoodsBrandRecommendBean>() {

        @Override
        public GoodsBrandRecommendBean createFromParcel(Parcel source) {
            return new GoodsBrandRecommendBean(source);
        }

        @Override
        public GoodsBrandRecommendBean[] newArray(int size) {
            return new GoodsBrandRecommendBean[size];
        }
    };
    private int brandId;
    private String brandName;
    private String brandDesc;
    private String brandLogo;
    private String brandNote;
    private int siteId;
    /**
     * Stored on its own and not derived from goodsList, so the two can differ.
     */
    private int brandGoodsCount;
    private List<GoodsGeneralBean> goodsList;
    /**
     * These two fields are written and read after the goods list, so a new field must go at the
     * same position in both writeToParcel and the Parcel constructor.
     */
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

    /**
     * Leaves ints at 0 and references null, so getGoodsList returns null until a list is set.
     */
    public GoodsBrandRecommendBean() {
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

    public String getBrandDesc() {
        return brandDesc;
    }

    public void setBrandDesc(String brandDesc) {
        this.brandDesc = brandDesc;
    }

    public String getBrandLogo() {
        return brandLogo;
    }

    public void setBrandLogo(String brandLogo) {
        this.brandLogo = brandLogo;
    }

    public String getBrandNote() {
        return brandNote;
    }

    public void setBrandNote(String brandNote) {
        this.brandNote = brandNote;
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

    public List<GoodsGeneralBean> getGoodsList() {
        return goodsList;
    }

    /**
     * Keeps the caller's list reference, so later changes to that list show through this bean.
     */
    public void setGoodsList(List<GoodsGeneralBean> goodsList) {
        this.goodsList = goodsList;
    }

    @Override
    public int describeContents() {
        // 0 means the flattened content holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel stores no field names, so these writes must mirror the constructor's reads
        // exactly; swapping two writeString calls would silently swap brandName and brandDesc on
        // the reading side.
        dest.writeInt(this.brandId);
        dest.writeString(this.brandName);
        dest.writeString(this.brandDesc);
        dest.writeString(this.brandLogo);
        dest.writeString(this.brandNote);
        dest.writeInt(this.siteId);
        dest.writeInt(this.brandGoodsCount);
        // Writes the size and then each element; a null list is written as -1 and reads back as
        // null.
        dest.writeTypedList(this.goodsList);
        dest.writeInt(this.landPageType);
        dest.writeString(this.landPageLink);
    }

    protected GoodsBrandRecommendBean(Parcel in) {
        this.brandId = in.readInt();
        this.brandName = in.readString();
        this.brandDesc = in.readString();
        this.brandLogo = in.readString();
        this.brandNote = in.readString();
        this.siteId = in.readInt();
        this.brandGoodsCount = in.readInt();
        // Rebuilds every element with GoodsGeneralBean.CREATOR into a new ArrayList, not the
        // original list instance.
        this.goodsList = in.createTypedArrayList(GoodsGeneralBean.CREATOR);
        this.landPageType = in.readInt();
        this.landPageLink = in.readString();
    }
}
