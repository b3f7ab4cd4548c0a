/*
 * Describes one question of the review form, named by keyId, with the values the buyer can choose
 * from, and carries it between components as a Parcelable.
 */
package com.selritix.jollychic.ui.account.review.model;

import android.os.Parcel;
import android.os.Parcelable;
import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;
import java.util.List;

/**
 * A review option the buyer answers: showType 0 is rated with stars, any other show type
 * is picked from its values as tags.
 */
public class ReviewOptionModel extends BaseParcelableModel {

    private int keyId;
    private String keyName;
    /**
     * Only exactly 0 selects stars; for example, both 1 and 5 mean tags.
     */
    private int showType;
    /**
     * Each entry's keyId names the option it belongs to; this class does not check that it equals
     * its own keyId.
     */
    private List<ReviewValueModel> valueList;

    public ReviewOptionModel() {
    }

    /**
     * Writes four fields and no base-class data; the Parcel constructor reads them back in the
     * same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.keyId);
        dest.writeString(this.keyName);
        dest.writeInt(this.showType);
        dest.writeTypedList(this.valueList);
    }

    protected ReviewOptionModel(Parcel in) {
        this.keyId = in.readInt();
        this.keyName = in.readString();
        this.showType = in.readInt();
        this.valueList = in.createTypedArrayList(ReviewValueModel.CREATOR);
    }

    /**
     * Rebuilds an option, and through it its value list, from a Parcel.
     */
    public static final Parcelable.Creator<ReviewOptionModel> CREATOR = new Parcelable.Creator<ReviewOptionModel>() {
        @Override
        public ReviewOptionModel createFromParcel(Parcel source) {
            return new ReviewOptionModel(source);
        }

        @Override
        public ReviewOptionModel[] newArray(int size) {
            return new ReviewOptionModel[size];
        }
    };

    public int getKeyId() {
        return keyId;
    }

    public void setKeyId(int keyId) {
        this.keyId = keyId;
    }

    public String getKeyName() {
        return keyName;
    }

    public void setKeyName(String keyName) {
        this.keyName = keyName;
    }

    public int getShowType() {
        return showType;
    }

    public void setShowType(int showType) {
        this.showType = showType;
    }

    public List<ReviewValueModel> getValueList() {
        return valueList;
    }

    public void setValueList(List<ReviewValueModel> valueList) {
        this.valueList = valueList;
    }
}
