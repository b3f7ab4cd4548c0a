package com.selritix.jollychic.ui.sale.message.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;

/**
 * Goods of a price-drop message: its name and the old, discounted and cut prices.
 */
public class MessageNotificationModel extends BaseParcelableModel {

    private int goodsId;
    private String goodsName;
    private double oldPrice;
    private double discountPrice;
    /** Text of the price cut, e.g. "-20%". */
    private String cutPrice;

    public MessageNotificationModel() {
    }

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

    public double getOldPrice() {
        return oldPrice;
    }

    public void setOldPrice(double oldPrice) {
        this.oldPrice = oldPrice;
    }

    public double getDiscountPrice() {
        return discountPrice;
    }

    public void setDiscountPrice(double discountPrice) {
        this.discountPrice = discountPrice;
    }

    public String getCutPrice() {
        return cutPrice;
    }

    public void setCutPrice(String cutPrice) {
        this.cutPrice = cutPrice;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.goodsId);
        dest.writeString(this.goodsName);
        dest.writeDouble(this.oldPrice);
        dest.writeDouble(this.discountPrice);
        dest.writeString(this.cutPrice);
    }

    protected MessageNotificationModel(Parcel in) {
        this.goodsId = in.readInt();
        this.goodsName = in.readString();
        this.oldPrice = in.readDouble();
        this.discountPrice = in.readDouble();
        this.cutPrice = in.readString();
    }

    public static final Parcelable.Creator<MessageNotificationModel> CREATOR = new Parcelable.Creator<MessageNotificationModel>() {
        @Override
        public MessageNotificationModel createFromParcel(Parcel source) {
            return new MessageNotificationModel(source);
        }

        @Override
        public MessageNotificationModel[] newArray(int size) {
            return new MessageNotificationModel[size];
        }
    };
}
