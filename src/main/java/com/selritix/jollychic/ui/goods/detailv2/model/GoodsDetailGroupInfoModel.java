/*
 * Holds the group-buy countdown, price and status for a product and moves them through a Parcel as
 * int, double, int.
 */
package com.selritix.jollychic.ui.goods.detailv2.model;

import android.os.Parcel;

import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;

/**
 * 商品详情拼团信息model
 */
public class GoodsDetailGroupInfoModel extends BaseParcelableModel {

    public static final Creator<GoodsDetailGroupInfoModel> CREATOR = new Creator<GoodsDetailGroupInfoModel>() {
        @Override
        public GoodsDetailGroupInfoModel createFromParcel(Parcel source) {
            return new GoodsDetailGroupInfoModel(source);
        }

        @Override
        public GoodsDetailGroupInfoModel[] newArray(int size) {
            return new GoodsDetailGroupInfoModel[size];
        }
    };
    /**
     * 拼团倒计时
     */
    private int countDown;
    /**
     * 开团价格
     */
    private double groupPrice;
    /**
     * 拼团状态
     */
    private int groupStatus;

    public GoodsDetailGroupInfoModel() {
        super();
    }
    /**
     * Calls no superclass Parcel constructor; writeToParcel writes no superclass data either, so
     * the two stay aligned.
     */
    public GoodsDetailGroupInfoModel(Parcel in) {
        this.countDown = in.readInt();
        // groupPrice is a double on both sides. Reading it with readInt or readFloat would take
        // the wrong number of bytes and corrupt groupStatus.
        this.groupPrice = in.readDouble();
        this.groupStatus = in.readInt();
    }
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.countDown);
        dest.writeDouble(this.groupPrice);
        dest.writeInt(this.groupStatus);
    }

    public int getCountDown() {
        return countDown;
    }

    public void setCountDown(int countDown) {
        this.countDown = countDown;
    }

    public double getGroupPrice() {
        return groupPrice;
    }

    public void setGroupPrice(double groupPrice) {
        this.groupPrice = groupPrice;
    }

    public int getGroupStatus() {
        return groupStatus;
    }

    public void setGroupStatus(int groupStatus) {
        this.groupStatus = groupStatus;
    }
}
