/*
 * Extends the general goods model with an on-sale flag and a discount value for wishlist items.
 * Parcel support chains to GoodsGeneralModel: both the parcel constructor and writeToParcel handle
 * the parent's fields first and then isOnSale and disCount. Because of this, the two orders must
 * match, and CREATOR rebuilds instances through the protected parcel constructor.
 */
package com.selritix.jollychic.ui.account.wishlist.products.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.ui.other.func.model.GoodsGeneralModel;

/**
 * Description：收藏的商品数据模型
 */
public class WishGoodsModel extends GoodsGeneralModel {

    /**
     * An int flag as received from the bean. It is parcelled with writeInt and readInt.
     */
    private int isOnSale;//商品是否在售
    private double disCount;//折扣


    public int getIsOnSale() {
        return isOnSale;
    }

    public void setIsOnSale(int isOnSale) {
        this.isOnSale = isOnSale;
    }

    public double getDisCount() {
        return disCount;
    }

    public void setDisCount(double disCount) {
        this.disCount = disCount;
    }

    public WishGoodsModel() {
        super();
    }

    protected WishGoodsModel(Parcel in) {
        super(in);
        // This must read after super(in) and in the same order as writeToParcel: the int first,
        // then the double.
        this.isOnSale = in.readInt();
        this.disCount = in.readDouble();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parent fields are written first, matching the super(in) call in the parcel
        // constructor.
        super.writeToParcel(dest, flags);
        dest.writeInt(this.isOnSale);
        dest.writeDouble(this.disCount);
    }

    public static final Parcelable.Creator<WishGoodsModel> CREATOR = new Parcelable.Creator<WishGoodsModel>() {
        @Override
        public WishGoodsModel createFromParcel(Parcel source) {
            return new WishGoodsModel(source);
        }

        @Override
        public WishGoodsModel[] newArray(int size) {
            return new WishGoodsModel[size];
        }
    };

}
