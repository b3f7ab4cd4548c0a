/*
 * Holds one property offered to narrow a search, an int id and its text, and parcels them in the
 * order id, then text. The protected constructor reads them back in that order, and CREATOR
 * exposes it to the platform.
 */
package com.selritix.jollychic.data.entity.sale.search;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.bean.BaseParcelableBean;

/**
 * Property offered to narrow a search.
 */
public class SearchPropertyBean extends BaseParcelableBean {

    private int id;
    private String text;

    public SearchPropertyBean() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    protected SearchPropertyBean(Parcel in) {
        // Reading text first would treat the id's int as a string and leave both fields wrong, so
        // this order must follow writeToParcel.
        this.id = in.readInt();
        this.text = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.text);
    }

    public static final Parcelable.Creator<SearchPropertyBean> CREATOR = new Parcelable.Creator<SearchPropertyBean>() {
        @Override
        public SearchPropertyBean createFromParcel(Parcel source) {
            return new SearchPropertyBean(source);
        }

        @Override
        public SearchPropertyBean[] newArray(int size) {
            return new SearchPropertyBean[size];
        }
    };
}
