/*
 * Holds one hot search word and its mark flag, parcelled in the order text, mark. The boolean is
 * packed as a byte, 1 or 0, and read back as true for any non-zero byte. writeToParcel and the
 * protected constructor must keep both that order and that encoding.
 */
package com.selritix.jollychic.data.entity.sale.search;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.bean.BaseParcelableBean;

/**
 * Hot search word; marked words are highlighted.
 */
public class HotWordsBean extends BaseParcelableBean {

    private String text;
    /**
     * Defaults to false for a bean made with the no-arg constructor.
     */
    private boolean mark;

    public HotWordsBean() {
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public boolean isMark() {
        return mark;
    }

    public void setMark(boolean mark) {
        this.mark = mark;
    }

    protected HotWordsBean(Parcel in) {
        this.text = in.readString();
        this.mark = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.text);
        dest.writeByte(this.mark ? (byte) 1 : (byte) 0);
    }

    public static final Parcelable.Creator<HotWordsBean> CREATOR = new Parcelable.Creator<HotWordsBean>() {
        @Override
        public HotWordsBean createFromParcel(Parcel source) {
            return new HotWordsBean(source);
        }

        @Override
        public HotWordsBean[] newArray(int size) {
            return new HotWordsBean[size];
        }
    };
}
