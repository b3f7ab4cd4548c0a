/*
 * Holds one choosable value of a review option, tied to its option through keyId, and carries it
 * as a Parcelable inside ReviewOptionModel's valueList.
 */
package com.selritix.jollychic.ui.account.review.model;

import android.os.Parcel;
import android.os.Parcelable;
import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;

/**
 * One value of a review option: a star point (star options) or a tag (tag options).
 */
public class ReviewValueModel extends BaseParcelableModel {

    /** Id of the option this value belongs to */
    private int keyId;
    /**
     * valueId names this value; valueName is the text it shows.
     */
    private int valueId;
    private String valueName;
    /** Star count this value stands for (star options) */
    private int point;

    public ReviewValueModel() {
    }

    /**
     * Writes four fields and no base-class data; the Parcel constructor reads them back in the
     * same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.keyId);
        dest.writeInt(this.valueId);
        dest.writeString(this.valueName);
        dest.writeInt(this.point);
    }

    protected ReviewValueModel(Parcel in) {
        this.keyId = in.readInt();
        this.valueId = in.readInt();
        this.valueName = in.readString();
        this.point = in.readInt();
    }

    /**
     * Used by ReviewOptionModel to rebuild its valueList.
     */
    public static final Parcelable.Creator<ReviewValueModel> CREATOR = new Parcelable.Creator<ReviewValueModel>() {
        @Override
        public ReviewValueModel createFromParcel(Parcel source) {
            return new ReviewValueModel(source);
        }

        @Override
        public ReviewValueModel[] newArray(int size) {
            return new ReviewValueModel[size];
        }
    };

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

    public String getValueName() {
        return valueName;
    }

    public void setValueName(String valueName) {
        this.valueName = valueName;
    }

    public int getPoint() {
        return point;
    }

    public void setPoint(int point) {
        this.point = point;
    }
}
