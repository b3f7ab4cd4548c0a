/*
 * Holds a list of coupon models and moves it through a Parcel as a single typed list.
 */
package com.selritix.jollychic.ui.account.bonus.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;

import java.util.List;

/**
 * 区分不同类型优惠券的model
 */

public class DiffTypeBonusModel extends BaseParcelableModel {
    private List<BonusModel> bonusModelList;

    public List<BonusModel> getBonusModelList() {
        return bonusModelList;
    }

    public void setBonusModelList(List<BonusModel> bonusModelList) {
        this.bonusModelList = bonusModelList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The list is the only data written, and the Parcel constructor reads back exactly that
        // one list.
        dest.writeTypedList(this.bonusModelList);
    }

    public DiffTypeBonusModel() {
    }

    protected DiffTypeBonusModel(Parcel in) {
        // Each element is rebuilt with BonusModel.CREATOR; a list written as null comes back null,
        // and an empty one comes back empty.
        this.bonusModelList = in.createTypedArrayList(BonusModel.CREATOR);
    }

    public static final Parcelable.Creator<DiffTypeBonusModel> CREATOR = new Parcelable.Creator<DiffTypeBonusModel>() {
        @Override
        public DiffTypeBonusModel createFromParcel(Parcel source) {
            return new DiffTypeBonusModel(source);
        }

        @Override
        public DiffTypeBonusModel[] newArray(int size) {
            return new DiffTypeBonusModel[size];
        }
    };
}
