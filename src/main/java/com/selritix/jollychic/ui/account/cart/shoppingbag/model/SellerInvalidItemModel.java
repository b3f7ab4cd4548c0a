/*
 * A seller row for a goods entry in the invalid-items group, marking whether it is the group's
 * first or last entry and holding its goods detail. The parcel stores the base fields, then
 * isFirstOne and isLastOne as single bytes, then shoppingBag. The flag order here is
 * first-then-last, the reverse of SellerGoodModel, so the two byte layouts must not be mixed up
 * when either class is edited.
 */
package com.selritix.jollychic.ui.account.cart.shoppingbag.model;

import android.os.Parcel;
import android.os.Parcelable;

public class SellerInvalidItemModel extends BaseSellerModel {

    /**
     * 此商品是否为所有失效商品的第一项
     */
    private boolean isFirstOne;
    /**
     * 此商品是否为所有失效商品的最后一项
     */
    private boolean isLastOne;
    /** 商品详情信息 */
    private ShoppingGoodModel shoppingBag;

    public SellerInvalidItemModel(int viewType) {
        super(viewType);
    }

    public SellerInvalidItemModel(int viewType, int recordId) {
        super(viewType, recordId);
    }

    public boolean isFirstOne() {
        return isFirstOne;
    }

    public void setFirstOne(boolean firstOne) {
        isFirstOne = firstOne;
    }

    public boolean isLastOne() {
        return isLastOne;
    }

    public void setLastOne(boolean lastOne) {
        isLastOne = lastOne;
    }

    public ShoppingGoodModel getShoppingBag() {
        return shoppingBag;
    }

    public void setShoppingBag(ShoppingGoodModel shoppingBag) {
        this.shoppingBag = shoppingBag;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Written as 1 or 0; the constructor restores each flag as true for any nonzero byte, in
        // this same first-then-last order.
        dest.writeByte(this.isFirstOne ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isLastOne ? (byte) 1 : (byte) 0);
        dest.writeParcelable(this.shoppingBag, flags);
    }

    protected SellerInvalidItemModel(Parcel in) {
        super(in);
        this.isFirstOne = in.readByte() != 0;
        this.isLastOne = in.readByte() != 0;
        // The ShoppingGoodModel class loader lets readParcelable find the nested model's CREATOR.
        this.shoppingBag = in.readParcelable(ShoppingGoodModel.class.getClassLoader());
    }

    public static final Parcelable.Creator<SellerInvalidItemModel> CREATOR = new Parcelable.Creator<SellerInvalidItemModel>() {
        @Override
        public SellerInvalidItemModel createFromParcel(Parcel source) {
            return new SellerInvalidItemModel(source);
        }

        @Override
        public SellerInvalidItemModel[] newArray(int size) {
            return new SellerInvalidItemModel[size];
        }
    };
}
