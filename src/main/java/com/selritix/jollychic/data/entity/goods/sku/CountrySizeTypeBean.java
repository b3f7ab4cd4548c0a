/*
 * Holds one key/value pair of strings for a sku size and passes it through a Parcel, key first and
 * value second. Either string may be null, because writeString and readString carry null through.
 */
package com.selritix.jollychic.data.entity.goods.sku;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.bean.BaseParcelableBean;

/**
 * Size of a sku value in one country size system.
 */
public class CountrySizeTypeBean extends BaseParcelableBean {

    private String key;
    private String value;

    public CountrySizeTypeBean() {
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

    /**
     * Reads key before value to match writeToParcel. Both fields are strings, so swapping the
     * order would not fail but would silently exchange the two values.
     */
    protected CountrySizeTypeBean(Parcel in) {
        this.key = in.readString();
        this.value = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.key);
        dest.writeString(this.value);
    }

    public static final Parcelable.Creator<CountrySizeTypeBean> CREATOR = new Parcelable.Creator<CountrySizeTypeBean>() {
        @Override
        public CountrySizeTypeBean createFromParcel(Parcel source) {
            return new CountrySizeTypeBean(source);
        }

        @Override
        public CountrySizeTypeBean[] newArray(int size) {
            return new CountrySizeTypeBean[size];
        }
    };
}
