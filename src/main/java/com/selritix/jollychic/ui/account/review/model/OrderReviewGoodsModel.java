/*
 * Holds one order line of a review flow (two ids, a name, an image and a review status) and moves
 * it between screens as a Parcelable.
 */
package com.selritix.jollychic.ui.account.review.model;

import android.os.Parcel;
import android.os.Parcelable;
import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;

/**
 * One goods of an order waiting for a review; status 0 means it can still be reviewed.
 */
public class OrderReviewGoodsModel extends BaseParcelableModel {

    private int status;
    private int goodsId;
    private String imgUrl;
    private String goodsName;
    /**
     * A second int id beside goodsId; both stay 0 until set.
     */
    private int orderGoodsId;

    public OrderReviewGoodsModel() {
    }

    /**
     * Writes the five fields in declaration order and no base-class data, unlike the classes built
     * on BaseRemoteModel.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.status);
        dest.writeInt(this.goodsId);
        dest.writeString(this.imgUrl);
        dest.writeString(this.goodsName);
        dest.writeInt(this.orderGoodsId);
    }

    /**
     * Reads the same five fields in the same order; a new field must be added at the same place in
     * both methods.
     */
    protected OrderReviewGoodsModel(Parcel in) {
        this.status = in.readInt();
        this.goodsId = in.readInt();
        this.imgUrl = in.readString();
        this.goodsName = in.readString();
        this.orderGoodsId = in.readInt();
    }

    /**
     * Rebuilds each item through the protected Parcel constructor.
     */
    public static final Parcelable.Creator<OrderReviewGoodsModel> CREATOR = new Parcelable.Creator<OrderReviewGoodsModel>() {
        @Override
        public OrderReviewGoodsModel createFromParcel(Parcel source) {
            return new OrderReviewGoodsModel(source);
        }

        @Override
        public OrderReviewGoodsModel[] newArray(int size) {
            return new OrderReviewGoodsModel[size];
        }
    };

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public int getOrderGoodsId() {
        return orderGoodsId;
    }

    public void setOrderGoodsId(int orderGoodsId) {
        this.orderGoodsId = orderGoodsId;
    }
}
