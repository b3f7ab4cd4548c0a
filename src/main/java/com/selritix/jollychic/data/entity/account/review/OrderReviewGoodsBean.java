/*
 * Holds one bought item of an order for the review screens, as two int ids, a name, an image
 * address and an int status, and passes it through a Parcel. writeToParcel and the Parcel
 * constructor handle the five fields in the same order, and CREATOR is the way back from a parcel.
 */
package com.selritix.jollychic.data.entity.account.review;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.bean.BaseParcelableBean;

/**
 * A bought goods of an order that can be reviewed.
 */
public class OrderReviewGoodsBean extends BaseParcelableBean {

    private int goodsId;
    /**
     * An int kept beside goodsId; both pass through unchanged, and this class never checks how
     * they relate.
     */
    private int orderGoodsId;
    private String goodsName;
    private String imgUrl;
    /**
     * A raw int with no meaning given here; it is written and read as a plain int.
     */
    private int status;

    public OrderReviewGoodsBean() {
    }

    public int getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public int getOrderGoodsId() {
        return orderGoodsId;
    }

    public void setOrderGoodsId(int orderGoodsId) {
        this.orderGoodsId = orderGoodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * The order is int, int, string, string, int, the same as in writeToParcel. Changing only one
     * side makes every later field read wrong.
     */
    protected OrderReviewGoodsBean(Parcel in) {
        this.goodsId = in.readInt();
        this.orderGoodsId = in.readInt();
        this.goodsName = in.readString();
        this.imgUrl = in.readString();
        this.status = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.goodsId);
        dest.writeInt(this.orderGoodsId);
        dest.writeString(this.goodsName);
        dest.writeString(this.imgUrl);
        dest.writeInt(this.status);
    }

    public static final Parcelable.Creator<OrderReviewGoodsBean> CREATOR = new Parcelable.Creator<OrderReviewGoodsBean>() {
        @Override
        public OrderReviewGoodsBean createFromParcel(Parcel source) {
            return new OrderReviewGoodsBean(source);
        }

        @Override
        public OrderReviewGoodsBean[] newArray(int size) {
            return new OrderReviewGoodsBean[size];
        }
    };
}
