/*
 * Parcelable pair of int ids, keyId and valueId, for one review option. The parcel holds just the
 * two ints, keyId first, and the Parcel constructor reads them in the same order. The base class
 * state is neither written nor read. Both ids stay 0 until set.
 */
package com.selritix.jollychic.ui.account.review.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;

public class ReviewOptionInfoModel extends BaseParcelableModel {

    // リビューオプションID
    private int keyId;
    // リビュー内容ID
    private int valueId;

    public ReviewOptionInfoModel() {
        super();
    }

    /**
     * Must read in the order that writeToParcel writes; because both values are ints, swapping the
     * two reads would exchange the ids silently.
     */
    public ReviewOptionInfoModel(Parcel in) {
        keyId = in.readInt();
        valueId = in.readInt();
    }

    public static Parcelable.Creator<ReviewOptionInfoModel> CREATOR = new Parcelable.Creator<ReviewOptionInfoModel>() {
        @Override
        public ReviewOptionInfoModel createFromParcel(Parcel source) {
            return new ReviewOptionInfoModel(source);
        }

        @Override
        public ReviewOptionInfoModel[] newArray(int size) {
            return new ReviewOptionInfoModel[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(keyId);
        dest.writeInt(valueId);
    }

    public int getKeyId() {
        return keyId;
    }

    public void setKeyId(int keyId) {
        this.keyId = keyId;
    }

    public int getValueId() {
        return valueId;
    }

    public void setValueId(int valueId) {
        this.valueId = valueId;
    }
}
