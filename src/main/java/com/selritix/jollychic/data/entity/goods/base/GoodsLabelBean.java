/*
 * Holds one label for a goods picture in lists: the goods id, an int label type, text, an image
 * address and an int sort value. The Parcel constructor reads the five fields in the order
 * writeToParcel writes them, and CREATOR rebuilds single instances and arrays from a parcel.
 */
package com.selritix.jollychic.data.entity.goods.base;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.bean.BaseParcelableBean;

/**
 * Label drawn on a goods picture in lists.
 */
public class GoodsLabelBean extends BaseParcelableBean {

    private int goodsId;
    /**
     * A raw int; which values mean what is not decided here.
     */
    private int goodsListLabelType;
    private String text;
    private String imgUrl;
    /**
     * Kept as given; this class does no sorting with it.
     */
    private int sort;

    public GoodsLabelBean() {
    }

    public int getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public int getGoodsListLabelType() {
        return goodsListLabelType;
    }

    public void setGoodsListLabelType(int goodsListLabelType) {
        this.goodsListLabelType = goodsListLabelType;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    /**
     * The order is int, int, string, string, int, the same as in writeToParcel. Either string may
     * come back null if null was written.
     */
    protected GoodsLabelBean(Parcel in) {
        this.goodsId = in.readInt();
        this.goodsListLabelType = in.readInt();
        this.text = in.readString();
        this.imgUrl = in.readString();
        this.sort = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.goodsId);
        dest.writeInt(this.goodsListLabelType);
        dest.writeString(this.text);
        dest.writeString(this.imgUrl);
        dest.writeInt(this.sort);
    }

    public static final Parcelable.Creator<GoodsLabelBean> CREATOR = new Parcelable.Creator<GoodsLabelBean>() {
        @Override
        public GoodsLabelBean createFromParcel(Parcel source) {
            return new GoodsLabelBean(source);
        }

        @Override
        public GoodsLabelBean[] newArray(int size) {
            return new GoodsLabelBean[size];
        }
    };
}
