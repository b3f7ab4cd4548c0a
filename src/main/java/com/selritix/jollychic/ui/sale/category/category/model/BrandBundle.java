/*
 * An immutable set of brand-page parameters, built through the nested Builder and passed between
 * Android components as a Parcelable. Only the brand id has to be given; any value not set on the
 * builder stays null, 0 or false. The parcel is written in one fixed field order in writeToParcel
 * and read back in that same order by the Parcel constructor, which CREATOR calls.
 */
package com.selritix.jollychic.ui.sale.category.category.model;

import android.os.Parcel;
import android.os.Parcelable;

public class BrandBundle implements Parcelable{

    private boolean isDepot;

    private int brandId;
    private int goodsId;

    private String catIds  ;
    private String categoryName;
    private String traceCode;
    private String countlyId;

    /**
     * Copies each builder value with no checks. Later changes to the builder do not affect a
     * bundle that has already been built.
     */
    public BrandBundle(Builder builder) {
        this.brandId = builder.brandId;
        this.categoryName = builder.categoryName;
        this.traceCode = builder.traceCode;
        this.countlyId = builder.countlyId;
        this.goodsId = builder.goodsId;
        this.isDepot = builder.isDepot;
        this.catIds = builder.catIds;
    }

    public int getBrandId() {
        return brandId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getTraceCode() {
        return traceCode;
    }

    public String getCountlyId() {
        return countlyId;
    }

    public boolean isDepot() {
        return isDepot;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public String getCatIds() {
        return catIds;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.brandId);
        dest.writeString(this.categoryName);
        dest.writeString(this.catIds);
        dest.writeString(this.traceCode);
        dest.writeString(this.countlyId);
        // Parcel is given the boolean as one byte: 1 for true and 0 for false. The reader treats
        // any non-zero byte as true.
        dest.writeByte(this.isDepot ? (byte) 1 : (byte) 0);
        dest.writeInt(this.goodsId);
    }

    /**
     * Reads the values in the same sequence that writeToParcel writes them.
     */
    protected BrandBundle(Parcel in) {
        this.brandId = in.readInt();
        this.categoryName = in.readString();
        this.catIds = in.readString();
        this.traceCode = in.readString();
        this.countlyId = in.readString();
        this.isDepot = in.readByte() != 0;
        this.goodsId = in.readInt();
    }

    /**
     * Android looks for this static CREATOR field to rebuild a BrandBundle from a parcel or to
     * make typed arrays of it.
     */
    public static final Creator<BrandBundle> CREATOR = new Creator<BrandBundle>() {
        @Override
        public BrandBundle createFromParcel(Parcel source) {
            return new BrandBundle(source);
        }

        @Override
        public BrandBundle[] newArray(int size) {
            return new BrandBundle[size];
        }
    };

    public static class Builder{

        private boolean isDepot;

        private int brandId;
        private int goodsId;

        private String catIds;
        private String categoryName;
        private String traceCode;
        private String countlyId;

        /**
         * The brand id is the only value the constructor requires.
         */
        public Builder(int brandId) {
            this.brandId = brandId;
        }

        public Builder setCategoryName(String categoryName){
            this.categoryName = categoryName;
            return this;
        }

        public Builder setTraceCode(String traceCode){
            this.traceCode = traceCode;
            return this;
        }

        public Builder setCountlyId(String countlyId){
            this.countlyId = countlyId;
            return this;
        }

        public Builder setCatIds(String catIds){
            this.catIds = catIds;
            return this;
        }

        public Builder setIsDepot(boolean isDepot){
            this.isDepot = isDepot;
            return this;
        }

        public Builder setGoodsId(int goodsId){
            this.goodsId = goodsId;
            return this;
        }

        /**
         * Each call makes a new bundle from the builder's current values, so one builder can
         * produce several bundles.
         */
        public BrandBundle build(){
            return new BrandBundle(this);
        }

    }

}
