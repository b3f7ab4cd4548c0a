/*
 * Holds an advert shown with search results: a code, a target url, an image url and a title, all
 * strings. writeToParcel writes them in that order, the protected constructor reads them back the
 * same way, and CREATOR is the entry point the platform uses. No superclass data is parcelled.
 */
package com.selritix.jollychic.data.entity.sale.search;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.bean.BaseParcelableBean;

/**
 * Advert shown above search results.
 */
public class AdInfoBean extends BaseParcelableBean {

    private String adCode;
    private String adUrl;
    private String imgUrl;
    private String title;

    public AdInfoBean() {
    }

    public String getAdCode() {
        return adCode;
    }

    public void setAdCode(String adCode) {
        this.adCode = adCode;
    }

    public String getAdUrl() {
        return adUrl;
    }

    public void setAdUrl(String adUrl) {
        this.adUrl = adUrl;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    protected AdInfoBean(Parcel in) {
        // Because all four fields are strings, a wrong order here would not fail. It would
        // silently swap values, for example putting the image url into adUrl.
        this.adCode = in.readString();
        this.adUrl = in.readString();
        this.imgUrl = in.readString();
        this.title = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.adCode);
        dest.writeString(this.adUrl);
        dest.writeString(this.imgUrl);
        dest.writeString(this.title);
    }

    public static final Parcelable.Creator<AdInfoBean> CREATOR = new Parcelable.Creator<AdInfoBean>() {
        @Override
        public AdInfoBean createFromParcel(Parcel source) {
            return new AdInfoBean(source);
        }

        @Override
        public AdInfoBean[] newArray(int size) {
            return new AdInfoBean[size];
        }
    };
}
