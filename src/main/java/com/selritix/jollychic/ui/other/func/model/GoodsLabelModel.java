/*
 * Describes one label shown on a product in a list: the product id, a numeric label type, text, an
 * icon image address and a display priority. Each is...Label method tests the type against one
 * fixed number, and the fields are parcelled in declaration order.
 */
package com.selritix.jollychic.ui.other.func.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;

public class GoodsLabelModel extends BaseParcelableModel {

    public static final Parcelable.Creator<GoodsLabelModel> CREATOR = new Parcelable.Creator<GoodsLabelModel>() {
        @Override
        public GoodsLabelModel createFromParcel(Parcel source) {
            return new GoodsLabelModel(source);
        }

        @Override
        public GoodsLabelModel[] newArray(int size) {
            return new GoodsLabelModel[size];
        }
    };

    private int goodsId;
    private int goodsListLabelType; // 1-orange(default),2- red for flashsale,3-blue for new arrival,4-green for reactivation,5-orange for len, 6-purple for exclusive
    private String text;//标签显示文字
    private String imgUrl;//标签icon图片路径
    /**
     * A lower sort value wins, so a label with sort 2 outranks one with sort 7.
     */
    private int sort;//标签显示优先级 0-11 , 0最大 11最小

    /**
     * Each check compares goodsListLabelType with one value: 2 here, then 3, 4, 5 and 6 below.
     * Type 1, 0 or any other value matches none of them.
     */
    public boolean isFlashSaleLabel() {
        return goodsListLabelType == 2;
    }

    public boolean isNewUserLabel() {
        return goodsListLabelType == 3;
    }

    public boolean isDiscountLabel() {
        return goodsListLabelType == 4;
    }

    public boolean isCutPriceLabel() {
        return goodsListLabelType == 5;
    }

    public boolean isPremiumLabel() {
        return goodsListLabelType == 6;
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

    public GoodsLabelModel() {}

    /**
     * Two ints, two strings and one int, which the Parcel constructor reads back in this same
     * order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(goodsId);
        dest.writeInt(goodsListLabelType);
        dest.writeString(text);
        dest.writeString(imgUrl);
        dest.writeInt(sort);
    }

    protected GoodsLabelModel(Parcel in) {
        goodsId = in.readInt();
        goodsListLabelType = in.readInt();
        text = in.readString();
        imgUrl = in.readString();
        sort = in.readInt();
    }
}
