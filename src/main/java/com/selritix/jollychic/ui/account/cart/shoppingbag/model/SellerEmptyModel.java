/*
 * A seller row used when a seller has no cart goods, holding a link and a message for the shopping
 * prompt. Both strings follow the base fields in the parcel, shoppingUrl first and shoppingMessage
 * second. The Parcel constructor must keep that order, or the two values would swap.
 */
package com.selritix.jollychic.ui.account.cart.shoppingbag.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 购物车商家没有加入购物车商品时的model
 */
public class SellerEmptyModel extends BaseSellerModel {

    /** 去购物链接 */
    private String shoppingUrl;
    /** 购物信息 */
    private String shoppingMessage;

    /**
     * Only viewType is set here; both strings stay null until their setters run.
     */
    public SellerEmptyModel(int viewType) {
        super(viewType);
    }

    public String getShoppingUrl() {
        return shoppingUrl;
    }

    public void setShoppingUrl(String shoppingUrl) {
        this.shoppingUrl = shoppingUrl;
    }

    public String getShoppingMessage() {
        return shoppingMessage;
    }

    public void setShoppingMessage(String shoppingMessage) {
        this.shoppingMessage = shoppingMessage;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.shoppingUrl);
        dest.writeString(this.shoppingMessage);
    }

    protected SellerEmptyModel(Parcel in) {
        super(in);
        this.shoppingUrl = in.readString();
        this.shoppingMessage = in.readString();
    }

    public static final Parcelable.Creator<SellerEmptyModel> CREATOR = new Parcelable.Creator<SellerEmptyModel>() {
        @Override
        public SellerEmptyModel createFromParcel(Parcel source) {
            return new SellerEmptyModel(source);
        }

        @Override
        public SellerEmptyModel[] newArray(int size) {
            return new SellerEmptyModel[size];
        }
    };
}
