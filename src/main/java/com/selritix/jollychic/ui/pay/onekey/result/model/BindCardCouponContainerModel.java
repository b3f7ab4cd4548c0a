/*
 * Carries the bind-card success page data, a coupon list and a coin count, on top of the fields
 * BaseRemoteModel already handles, and moves it through a Parcel. writeToParcel and the Parcel
 * constructor must keep the same order: base fields first, then the list, then the int.
 */
package com.selritix.jollychic.ui.pay.onekey.result.model;

import android.os.Parcel;

import com.selritix.jollychic.base.base.entity.model.BaseRemoteModel;
import com.selritix.jollychic.ui.goods.coupon.model.GoodsCouponModel;

import java.util.ArrayList;

/**
 * Describe:model，绑卡成功页面，优惠券list和金币
 */

public class BindCardCouponContainerModel extends BaseRemoteModel{
    /**
     * May be null; writeTypedList records a null list and createTypedArrayList gives null back on
     * read.
     */
    private ArrayList<GoodsCouponModel> couponList;
    private int chicCoins;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(this.couponList);
        dest.writeInt(this.chicCoins);
    }

    public BindCardCouponContainerModel() {
    }

    protected BindCardCouponContainerModel(Parcel in) {
        super(in);
        // Reads in the order writeToParcel wrote, so swapping this with the readInt below would
        // misread both fields.
        this.couponList = in.createTypedArrayList(GoodsCouponModel.CREATOR);
        this.chicCoins = in.readInt();
    }

    public static final Creator<BindCardCouponContainerModel> CREATOR = new Creator<BindCardCouponContainerModel>() {
        @Override
        public BindCardCouponContainerModel createFromParcel(Parcel source) {
            return new BindCardCouponContainerModel(source);
        }

        @Override
        public BindCardCouponContainerModel[] newArray(int size) {
            return new BindCardCouponContainerModel[size];
        }
    };

    public ArrayList<GoodsCouponModel> getCouponList() {
        return couponList;
    }

    public void setCouponList(ArrayList<GoodsCouponModel> couponList) {
        this.couponList = couponList;
    }

    public int getChicCoins() {
        return chicCoins;
    }

    public void setChicCoins(int chicCoins) {
        this.chicCoins = chicCoins;
    }
}
