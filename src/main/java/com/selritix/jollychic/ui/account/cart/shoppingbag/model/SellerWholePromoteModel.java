/*
 * Holds a promotion notice row. Its only field of its own is the notice text, which is parceled as
 * one string after the base fields.
 */
package com.selritix.jollychic.ui.account.cart.shoppingbag.model;

import android.os.Parcel;
import android.os.Parcelable;

public class SellerWholePromoteModel extends BaseSellerModel {

    public static final Parcelable.Creator<SellerWholePromoteModel> CREATOR = new Parcelable.Creator<SellerWholePromoteModel>() {

        @Override
        public SellerWholePromoteModel createFromParcel(Parcel in) {
            return new SellerWholePromoteModel(in);
        }

        @Override
        public SellerWholePromoteModel[] newArray(int size) {
            return new SellerWholePromoteModel[size];
        }
    };
    // 活动提示语
    private String promoteNotice;

    public SellerWholePromoteModel(int itemShowType) {
        super(itemShowType);
    }

    public String getPromoteNotice() {
        return promoteNotice;
    }

    public void setPromoteNotice(String promoteNotice) {
        this.promoteNotice = promoteNotice;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.promoteNotice);
    }

    /**
     * super(in) must run first so that the base fields are read before the notice string, matching
     * writeToParcel, where the base class writes first. A null notice comes back as null.
     */
    protected SellerWholePromoteModel(Parcel in) {
        super(in);
        this.promoteNotice = in.readString();
    }

}
