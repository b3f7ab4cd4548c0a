package com.selritix.jollychic.data.entity.sale.search;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.bean.BaseParcelableBean;

import java.util.ArrayList;

public class HotWordsConfigBean extends BaseParcelableBean {
    private ArrayList<HotWordsBean> hotWords;

    public HotWordsConfigBean() {
    }

    public ArrayList<HotWordsBean> getHotWords() {
        return hotWords;
    }

    public void setHotWords(ArrayList<HotWordsBean> hotWords) {
        this.hotWords = hotWords;
    }

    @Override public int describeContents() {
        return 0;
    }

    /**
     * Only the list is written, with no superclass state; the Parcel constructor likewise reads
     * only the list, and the two must stay in step.
     */
    @Override public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.hotWords);
    }

    protected HotWordsConfigBean(Parcel in) {
        // A null hotWords written out reads back as null, so an absent list stays distinguishable
        // from an empty one.
        this.hotWords = in.createTypedArrayList(HotWordsBean.CREATOR);
    }

    public static final Parcelable.Creator<HotWordsConfigBean> CREATOR = new Parcelable.Creator<HotWordsConfigBean>() {
        @Override public HotWordsConfigBean createFromParcel(Parcel source) {
            return new HotWordsConfigBean(source);
        }

        @Override public HotWordsConfigBean[] newArray(int size) {
            return new HotWordsConfigBean[size];
        }
    };
}
