/*
 * Holds a key name and a value name as two strings and moves them through a Parcel. writeToParcel
 * writes keyName and then valueName, and the Parcel constructor reads them back in that same
 * order.
 */
package com.selritix.jollychic.data.entity.account.review;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.bean.BaseParcelableBean;

public class ReviewOptionResultBean extends BaseParcelableBean {

    public static final Parcelable.Creator<ReviewOptionResultBean> CREATOR = new Parcelable.Creator<ReviewOptionResultBean>() {
        @Override
        public ReviewOptionResultBean createFromParcel(Parcel source) {
            return new ReviewOptionResultBean(source);
        }

        @Override
        public ReviewOptionResultBean[] newArray(int size) {
            return new ReviewOptionResultBean[size];
        }
    };

    private String keyName;
    private String valueName;

    public ReviewOptionResultBean() {
    }

    /**
     * Both fields are strings, so a mismatched order would not fail. It would quietly swap the key
     * and the value.
     */
    public ReviewOptionResultBean(Parcel parcel) {
        keyName = parcel.readString();
        valueName = parcel.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.keyName);
        dest.writeString(this.valueName);
    }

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
