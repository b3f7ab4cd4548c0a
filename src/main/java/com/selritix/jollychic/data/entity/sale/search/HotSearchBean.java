package com.selritix.jollychic.data.entity.sale.search;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.bean.BaseRemoteBean;

/**
 * Data returned by API to get the hot search term list
 */
public class HotSearchBean extends BaseRemoteBean {
    private String defaultLabel;

    private HotWordsConfigBean hotWordsConfig;

    public HotSearchBean() {
    }

    public String getDefaultLabel() {
        return defaultLabel;
    }

    public void setDefaultLabel(String defaultLabel) {
        this.defaultLabel = defaultLabel;
    }

    public HotWordsConfigBean getHotWordsConfig() {
        return hotWordsConfig;
    }

    public void setHotWordsConfig(HotWordsConfigBean hotWordsConfig) {
        this.hotWordsConfig = hotWordsConfig;
    }

    @Override public int describeContents() {
        return 0;
    }

    /**
     * The superclass part is written first; the constructor calls super(in) before reading
     * defaultLabel and hotWordsConfig in this same order.
     */
    @Override public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.defaultLabel);
        dest.writeParcelable(this.hotWordsConfig, flags);
    }

    protected HotSearchBean(Parcel in) {
        super(in);
        this.defaultLabel = in.readString();
        // hotWordsConfig may be null; readParcelable returns null when null was written.
        this.hotWordsConfig = in.readParcelable(HotWordsConfigBean.class.getClassLoader());
    }

    public static final Parcelable.Creator<HotSearchBean> CREATOR = new Parcelable.Creator<HotSearchBean>() {
        @Override public HotSearchBean createFromParcel(Parcel source) {
            return new HotSearchBean(source);
        }

        @Override public HotSearchBean[] newArray(int size) {
            return new HotSearchBean[size];
        }
    };
}
