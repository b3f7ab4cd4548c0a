/*
 * Holds one key/value string pair and lets it travel two ways: as a Parcelable through
 * writeToParcel and CREATOR, and through standard Java serialization. Both paths carry only key
 * and value, and the parcel path writes and reads them in the same fixed order.
 */
package com.selritix.jollychic.ui.goods.detail.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;
import java.io.Serializable;

/**
 * One attribute row of the goods description (e.g. "Material" / "Cotton"). Parcelable for the
 * detail models and Serializable for the description page arguments.
 */
public class GoodsDetailKeyValue extends BaseParcelableModel implements Serializable {

    /**
     * A fixed version number lets serialized instances still deserialize after compatible class
     * changes, instead of failing on a generated mismatch.
     */
    private static final long serialVersionUID = 1L;

    private String key;
    private String value;

    public GoodsDetailKeyValue() {
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Key is written before value because the Parcel constructor reads them back in that
        // order; changing only one side would silently swap the two strings.
        dest.writeString(this.key);
        dest.writeString(this.value);
    }

    protected GoodsDetailKeyValue(Parcel in) {
        this.key = in.readString();
        this.value = in.readString();
    }

    public static final Parcelable.Creator<GoodsDetailKeyValue> CREATOR = new Parcelable.Creator<GoodsDetailKeyValue>() {
        @Override
        public GoodsDetailKeyValue createFromParcel(Parcel source) {
            return new GoodsDetailKeyValue(source);
        }

        @Override
        public GoodsDetailKeyValue[] newArray(int size) {
            return new GoodsDetailKeyValue[size];
        }
    };
}
