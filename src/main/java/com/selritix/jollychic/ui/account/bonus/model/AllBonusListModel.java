/*
 * Holds a wallet's list of coupon models and moves it through a Parcel, placing the list after
 * whatever the base remote model writes for itself.
 */
package com.selritix.jollychic.ui.account.bonus.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseRemoteModel;

import java.util.List;

/**
 * 钱包模块 模型
 */
public class AllBonusListModel extends BaseRemoteModel {

    private List<BonusModel> userBonus;

    public List<BonusModel> getUserBonus() {
        return userBonus;
    }

    public void setUserBonus(List<BonusModel> userBonus) {
        this.userBonus = userBonus;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Written after the base fields so the Parcel constructor, which calls super(in) before
        // reading the list, finds it at the same position.
        dest.writeTypedList(this.userBonus);
    }


    public AllBonusListModel() {

    }


    protected AllBonusListModel(Parcel in) {
        super(in);
        // A list written as null by writeTypedList comes back null here, not empty, and each
        // element is rebuilt through BonusModel.CREATOR.
        this.userBonus = in.createTypedArrayList(BonusModel.CREATOR);
    }

    public static final Parcelable.Creator<AllBonusListModel> CREATOR = new Parcelable.Creator<AllBonusListModel>() {
        @Override
        public AllBonusListModel createFromParcel(Parcel source) {
            return new AllBonusListModel(source);
        }

        @Override
        public AllBonusListModel[] newArray(int size) {
            return new AllBonusListModel[size];
        }
    };
}
