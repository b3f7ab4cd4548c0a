/*
 * A seller row for one cart item: it wraps the goods detail with a checked flag and first/last
 * markers for the item's position among the same seller's goods. After the base fields, the parcel
 * layout is the three flags as bytes (isChecked, isLastOne, isFirstOne), then shoppingBag. This
 * order differs from the field declaration order, so any change to writeToParcel must be mirrored
 * exactly in the Parcel constructor.
 */
package com.selritix.jollychic.ui.account.cart.shoppingbag.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 购物车商品的model
 */
public class SellerGoodModel extends BaseSellerModel {

    /** 商品详情信息 */
    private ShoppingGoodModel shoppingBag;
    /** 商品是否选中 */
    private boolean isChecked;
    /**
     * 同一个商家下商品显示的最后一个
     */
    private boolean isLastOne;
    /**
     * 同一个商家下商品显示的第一个
     */
    private boolean isFirstOne;

    public SellerGoodModel(int viewType) {
        super(viewType);
    }

    /**
     * Also forwards recordId to BaseSellerModel. shoppingBag and all flags keep their default
     * values.
     */
    public SellerGoodModel(int viewType, int recordId) {
        super(viewType, recordId);
    }

    public ShoppingGoodModel getShoppingBag() {
        return shoppingBag;
    }

    public void setShoppingBag(ShoppingGoodModel shoppingBag) {
        this.shoppingBag = shoppingBag;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public boolean isLastOne() {
        return isLastOne;
    }

    public void setLastOne(boolean lastOne) {
        isLastOne = lastOne;
    }

    public boolean isFirstOne() {
        return isFirstOne;
    }

    public void setFirstOne(boolean firstOne) {
        isFirstOne = firstOne;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Booleans are stored as one byte each, 1 or 0, and the reader takes any nonzero byte as
        // true.
        dest.writeByte(this.isChecked ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isLastOne ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isFirstOne ? (byte) 1 : (byte) 0);
        // Written last, so the reader must call readParcelable only after it has consumed the
        // three flag bytes.
        dest.writeParcelable(this.shoppingBag, flags);
    }

    protected SellerGoodModel(Parcel in) {
        super(in);
        this.isChecked = in.readByte() != 0;
        this.isLastOne = in.readByte() != 0;
        this.isFirstOne = in.readByte() != 0;
        this.shoppingBag = in.readParcelable(ShoppingGoodModel.class.getClassLoader());
    }

    public static final Parcelable.Creator<SellerGoodModel> CREATOR = new Parcelable.Creator<SellerGoodModel>() {
        @Override
        public SellerGoodModel createFromParcel(Parcel source) {
            return new SellerGoodModel(source);
        }

        @Override
        public SellerGoodModel[] newArray(int size) {
            return new SellerGoodModel[size];
        }
    };
}
