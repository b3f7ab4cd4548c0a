package com.selritix.jollychic.data.entity.sale.search;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;
import com.selritix.jollychic.base.base.entity.bean.BaseRemoteBean;

public class SearchTipsBean extends BaseRemoteBean {
    private String[] data;

    public SearchTipsBean() {
    }

    /**
     * The same JSON key is declared on both the getter and the setter, so serialising and parsing
     * through fastjson use "data" in both directions.
     */
    @JSONField(name = "data")
    public String[] getData() {
        return data;
    }

    @JSONField(name = "data")
    public void setData(String[] data) {
        this.data = data;
    }

    @Override public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // writeStringArray keeps a null array as null, and createStringArray restores it as null,
        // so getData may return null.
        dest.writeStringArray(this.data);
    }

    protected SearchTipsBean(Parcel in) {
        super(in);
        this.data = in.createStringArray();
    }

    public static final Parcelable.Creator<SearchTipsBean> CREATOR = new Parcelable.Creator<SearchTipsBean>() {
        @Override public SearchTipsBean createFromParcel(Parcel source) {
            return new SearchTipsBean(source);
        }

        @Override public SearchTipsBean[] newArray(int size) {
            return new SearchTipsBean[size];
        }
    };
}
