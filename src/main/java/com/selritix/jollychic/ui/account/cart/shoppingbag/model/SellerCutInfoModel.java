/*
 * A seller-list row that carries a count of cut items on top of BaseSellerModel. Both constructors
 * only pass viewType, and optionally recordId, to the base, leaving cutNum at 0 until setCutNum is
 * called. cutNum is parcelled after the base fields and read back at the same position.
 */
package com.selritix.jollychic.ui.account.cart.shoppingbag.model;

import android.os.Parcel;
import android.os.Parcelable;

public class SellerCutInfoModel extends BaseSellerModel {

    /** 削减项数量 */
    private int cutNum;

    public SellerCutInfoModel(int viewType) {
        super(viewType);
    }

    public SellerCutInfoModel(int viewType, int recordId) {
        super(viewType, recordId);
    }

    public int getCutNum() {
        return cutNum;
    }

    public void setCutNum(int cutNum) {
        this.cutNum = cutNum;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.cutNum);
    }

    protected SellerCutInfoModel(Parcel in) {
        super(in);
        this.cutNum = in.readInt();
    }

    public static final Parcelable.Creator<SellerCutInfoModel> CREATOR = new Parcelable.Creator<SellerCutInfoModel>() {
        @Override
        public SellerCutInfoModel createFromParcel(Parcel source) {
            return new SellerCutInfoModel(source);
        }

        @Override
        public SellerCutInfoModel[] newArray(int size) {
            return new SellerCutInfoModel[size];
        }
    };
}
