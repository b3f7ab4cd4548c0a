package com.selritix.jollychic.data.entity.sale.search;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.bean.BaseParcelableBean;

import java.util.ArrayList;

/**
 * Suggested search words
 */
public class SuggestInfoBean extends BaseParcelableBean {
    private ArrayList<RecommendWordBean> wordList;

    public SuggestInfoBean() {
    }

    public ArrayList<RecommendWordBean> getWordList() {
        return wordList;
    }

    public void setWordList(ArrayList<RecommendWordBean> wordList) {
        this.wordList = wordList;
    }

    @Override public int describeContents() {
        return 0;
    }

    /**
     * Only the word list is written, and the Parcel constructor reads only that list, so both must
     * change together.
     */
    @Override public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.wordList);
    }

    protected SuggestInfoBean(Parcel in) {
        // RecommendWordBean.CREATOR rebuilds each word; a null list written out reads back as
        // null.
        this.wordList = in.createTypedArrayList(RecommendWordBean.CREATOR);
    }

    public static final Parcelable.Creator<SuggestInfoBean> CREATOR = new Parcelable.Creator<SuggestInfoBean>() {
        @Override public SuggestInfoBean createFromParcel(Parcel source) {
            return new SuggestInfoBean(source);
        }

        @Override public SuggestInfoBean[] newArray(int size) {
            return new SuggestInfoBean[size];
        }
    };
}
