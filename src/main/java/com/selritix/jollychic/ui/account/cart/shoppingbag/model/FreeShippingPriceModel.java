/*
 * Wraps a list of MoneyInfoModel entries for the free-shipping price response and makes it
 * parcelable. The base remote fields are written first and topMenu after them, and the Parcel
 * constructor reads them back in that order.
 */
package com.selritix.jollychic.ui.account.cart.shoppingbag.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseRemoteModel;

import java.util.ArrayList;

public class FreeShippingPriceModel extends BaseRemoteModel {

    private ArrayList<MoneyInfoModel> topMenu;

    public ArrayList<MoneyInfoModel> getTopMenu() {
        return topMenu;
    }

    public void setTopMenu(ArrayList<MoneyInfoModel> topMenu) {
        this.topMenu = topMenu;
    }

    public FreeShippingPriceModel() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // writeTypedList stores each MoneyInfoModel through its own writeToParcel, so every
        // element must be one that MoneyInfoModel.CREATOR can rebuild on the reading side.
        dest.writeTypedList(this.topMenu);
    }

    protected FreeShippingPriceModel(Parcel in) {
        super(in);
        this.topMenu = in.createTypedArrayList(MoneyInfoModel.CREATOR);
    }

    public static final Parcelable.Creator<FreeShippingPriceModel> CREATOR = new Parcelable.Creator<FreeShippingPriceModel>() {
        @Override
        public FreeShippingPriceModel createFromParcel(Parcel source) {
            return new FreeShippingPriceModel(source);
        }

        @Override
        public FreeShippingPriceModel[] newArray(int size) {
            return new FreeShippingPriceModel[size];
        }
    };
}
