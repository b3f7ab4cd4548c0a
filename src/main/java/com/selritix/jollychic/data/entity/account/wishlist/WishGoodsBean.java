/*
 * Extends GoodsGeneralBean with an on-sale flag and a discount value. It makes these round-trip
 * through a Parcel after the parent's own fields. Its getter and setter for isOnSale override the
 * parent's, so callers reading through a GoodsGeneralBean reference get this class's field.
 */
package com.selritix.jollychic.data.entity.account.wishlist;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.data.entity.goods.base.GoodsGeneralBean;

public class WishGoodsBean extends GoodsGeneralBean {

    public static final Parcelable.Creator<WishGoodsBean> CREATOR = new Parcelable.Creator<WishGoodsBean>() {
        @Override
        public WishGoodsBean createFromParcel(Parcel source) {
            return new WishGoodsBean(source);
        }

        @Override
        public WishGoodsBean[] newArray(int size) {
            return new WishGoodsBean[size];
        }
    };

    /**
     * The default of 1 is what getIsOnSale reports when the no-arg constructor is used and the
     * incoming data never sets the field.
     */
    private int isOnSale = 1;
    private double disCount;

    public WishGoodsBean() {
    }

    /**
     * The parent reads its fields first. The two reads here must match the writes that follow
     * super.writeToParcel.
     */
    protected WishGoodsBean(Parcel parcel) {
        super(parcel);
        isOnSale = parcel.readInt();
        disCount = parcel.readDouble();
    }

    /**
     * This override returns this class's field, so the value set through setIsOnSale here is the
     * one any GoodsGeneralBean caller sees.
     */
    @Override
    public int getIsOnSale() {
        return isOnSale;
    }

    @Override
    public void setIsOnSale(int isOnSale) {
        this.isOnSale = isOnSale;
    }

    public double getDisCount() {
        return disCount;
    }

    public void setDisCount(double disCount) {
        this.disCount = disCount;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.isOnSale);
        dest.writeDouble(this.disCount);
    }
}
