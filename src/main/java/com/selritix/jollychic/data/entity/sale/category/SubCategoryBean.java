/*
 * Describes one sub-category entry: ids, a display name and a second name in catNameOrigin, an app
 * image string, a track code and a goods id. It goes through an Android Parcel by writing seven
 * values in declaration order. The protected constructor that CREATOR calls reads them back in the
 * same order.
 */
package com.selritix.jollychic.data.entity.sale.category;

import android.os.Parcel;

import com.selritix.jollychic.base.base.entity.bean.BaseParcelableBean;

public class SubCategoryBean extends BaseParcelableBean {

    /**
     * catId, id and goodsId are three separate int fields that default to 0 when unset, so after
     * parcelling a 0 cannot be told apart from a missing value.
     */
    private int catId;
    private String catName;
    private String catNameOrigin;
    private String appImg;
    private int id;
    private String trackCode;
    private int goodsId;

    public SubCategoryBean() {
    }

    public void setCatName(String catName) {
        this.catName = catName;
    }

    public String getCatName() {
        return this.catName;
    }

    public int getCatId() {
        return this.catId;
    }

    public void setCatId(int catId) {
        this.catId = catId;
    }

    public String getCatNameOrigin() {
        return catNameOrigin;
    }

    public void setCatNameOrigin(String catNameOrigin) {
        this.catNameOrigin = catNameOrigin;
    }

    public String getAppImg() {
        return appImg;
    }

    public void setAppImg(String appImg) {
        this.appImg = appImg;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public String getTrackCode() {
        return trackCode;
    }

    public void setTrackCode(String trackCode) {
        this.trackCode = trackCode;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The types run int, three strings, int, string, int; the constructor must follow this
        // exact pattern.
        dest.writeInt(this.catId);
        dest.writeString(this.catName);
        dest.writeString(catNameOrigin);
        dest.writeString(this.appImg);
        dest.writeInt(this.id);
        dest.writeString(this.trackCode);
        dest.writeInt(this.goodsId);
    }

    protected SubCategoryBean(Parcel in) {
        this.catId = in.readInt();
        this.catName = in.readString();
        this.catNameOrigin = in.readString();
        this.appImg = in.readString();
        this.id = in.readInt();
        this.trackCode = in.readString();
        this.goodsId = in.readInt();
    }

    /**
     * Rebuilds beans from a Parcel and sizes arrays for Android's Parcelable machinery.
     */
    public static final Creator<SubCategoryBean> CREATOR = new Creator<SubCategoryBean>() {
        @Override
        public SubCategoryBean createFromParcel(Parcel source) {
            return new SubCategoryBean(source);
        }

        @Override
        public SubCategoryBean[] newArray(int size) {
            return new SubCategoryBean[size];
        }
    };
}
