/*
 * Wraps one suggested search word as a Parcelable. writeToParcel stores the single string, the
 * protected constructor reads it back, and CREATOR exposes that constructor to the platform.
 */
package com.selritix.jollychic.data.entity.sale.search;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.bean.BaseParcelableBean;

/**
 * Word suggested while typing a search.
 */
public class RecommendWordBean extends BaseParcelableBean {

    private String word;

    public RecommendWordBean() {
    }

    public String getWord() {
        return word;
    }

    public void setWord(String word) {
        this.word = word;
    }

    protected RecommendWordBean(Parcel in) {
        // A null word comes back as null, since readString returns null where writeString stored a
        // null.
        this.word = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.word);
    }

    public static final Parcelable.Creator<RecommendWordBean> CREATOR = new Parcelable.Creator<RecommendWordBean>() {
        @Override
        public RecommendWordBean createFromParcel(Parcel source) {
            return new RecommendWordBean(source);
        }

        @Override
        public RecommendWordBean[] newArray(int size) {
            return new RecommendWordBean[size];
        }
    };
}
