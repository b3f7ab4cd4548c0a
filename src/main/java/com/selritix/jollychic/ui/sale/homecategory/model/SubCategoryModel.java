/*
 * Models one row of the category list: the category's id, name, original name and app image, plus
 * a separate id, a tracking code and a goods id. It holds these values and writes them to, or
 * rebuilds them from, an Android Parcel in one fixed order.
 */
package com.selritix.jollychic.ui.sale.homecategory.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;

/**
 * 商品分类分类行数据模型
 */
public class SubCategoryModel extends BaseParcelableModel {

    /**
     * The first four fields describe the category itself; catName and catNameOrigin are two
     * separate strings, and nothing here derives one from the other.
     */
    private int catId;
    private String catName;
    private String catNameOrigin;
    private String appImg;

    /**
     * These three fields stand apart from catId: id and goodsId are their own ints, and no code
     * here relates them to the category id.
     */
    private int id;
    private String trackCode;
    private int goodsId;

    public SubCategoryModel() {
    }

    /**
     * 设置分类名称
     */
    public void setCatName(String catName) {
        this.catName = catName;
    }

    /**
     * 获取分类名称
     *
     * @return catName
     */
    public String getCatName() {
        return catName;
    }

    /**
     * 获取分类ID
     *
     * @return catId
     */
    public int getCatId() {
        return catId;
    }

    /**
     * 设置分类ID
     *
     * @param catId 分类ID
     */
    public void setCatId(int catId) {
        this.catId = catId;
    }

    /**
     * 获取分类原始名称
     *
     * @return catNameOrigin
     */
    public String getCatNameOrigin() {
        return catNameOrigin;
    }

    /**
     * 设置分类原始名称
     *
     * @param catNameOrigin 分类原始名称
     */
    public void setCatNameOrigin(String catNameOrigin) {
        this.catNameOrigin = catNameOrigin;
    }

    /**
     * 获取分类图片
     * @return appImg
     */
    public String getAppImg() {
        return appImg;
    }

    /**
     * 设置分类图片
     */
    public void setAppImg(String appImg) {
        this.appImg = appImg;
    }

    /**
     * 设置ID
     * @param id ID
     */
    public void setId(int id) {
        this.id = id;
    }

    /**
     * 获取ID
     * @return id
     */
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
        // Seven values go out in declaration order, the four category fields first, then id,
        // trackCode and goodsId; the blank line only splits the two groups.
        dest.writeInt(this.catId);
        dest.writeString(this.catName);
        dest.writeString(this.catNameOrigin);
        dest.writeString(this.appImg);

        dest.writeInt(this.id);
        dest.writeString(this.trackCode);
        dest.writeInt(this.goodsId);
    }

    /**
     * Reads the same seven values in the same order; any field added to writeToParcel has to be
     * read here at the same position.
     */
    protected SubCategoryModel(Parcel in) {
        this.catId = in.readInt();
        this.catName = in.readString();
        this.catNameOrigin = in.readString();
        this.appImg = in.readString();

        this.id = in.readInt();
        this.trackCode = in.readString();
        this.goodsId = in.readInt();
    }

    public static final Parcelable.Creator<SubCategoryModel> CREATOR = new Parcelable.Creator<SubCategoryModel>() {
        @Override
        public SubCategoryModel createFromParcel(Parcel source) {
            return new SubCategoryModel(source);
        }

        @Override
        public SubCategoryModel[] newArray(int size) {
            return new SubCategoryModel[size];
        }
    };
}
