/*
 * Parcelable holder for a review option as text, a key name with its value name, which
 * ReviewMapper builds from option result beans. writeToParcel writes keyName then valueName, and
 * the Parcel constructor reads them back in that order. BaseParcelableModel state is not part of
 * the parcel.
 */
package com.selritix.jollychic.ui.account.review.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;

/****
 * 评价后显示商品选项model
 */
public class ReviewOptionResultModel extends BaseParcelableModel {

    private String keyName;
    private String valueName;

    public ReviewOptionResultModel() {
        super();
    }

    /**
     * The read order must match writeToParcel; both values are strings, so a mismatch would swap
     * key and value without any error.
     */
    public ReviewOptionResultModel(Parcel in) {
        keyName = in.readString();
        valueName = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.keyName);
        dest.writeString(this.valueName);
    }

    public static final Parcelable.Creator<ReviewOptionResultModel> CREATOR = new Parcelable.Creator<ReviewOptionResultModel>() {
        @Override
        public ReviewOptionResultModel createFromParcel(Parcel source) {
            return new ReviewOptionResultModel(source);
        }

        @Override
        public ReviewOptionResultModel[] newArray(int size) {
            return new ReviewOptionResultModel[size];
        }
    };

    public String getKeyName() {
        return keyName;
    }

    public void setKeyName(String keyName) {
        this.keyName = keyName;
    }

    public String getValueName() {
        return valueName;
    }

    public void setValueName(String valueName) {
        this.valueName = valueName;
    }
}
