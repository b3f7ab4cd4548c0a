/*
 * Holds one search word and a highlight flag and copies them through a Parcel, writing the text
 * first and then the flag as a single byte.
 */
package com.selritix.jollychic.ui.sale.search.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;

/**
 * One hot search word; marked words are highlighted. Also cached as JSON.
 */
public class HotWordsModel extends BaseParcelableModel {

    private String text;
    /** True when the word is shown highlighted. */
    private boolean mark;

    public HotWordsModel() {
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

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.text);
        // The flag is stored as byte 1 or 0; the constructor below turns any non-zero byte back
        // into true.
        dest.writeByte(this.mark ? (byte) 1 : (byte) 0);
    }

    protected HotWordsModel(Parcel in) {
        // Reads in the same order as writeToParcel: the text, then the flag byte.
        this.text = in.readString();
        this.mark = in.readByte() != 0;
    }

    public static final Parcelable.Creator<HotWordsModel> CREATOR = new Parcelable.Creator<HotWordsModel>() {
        @Override
        public HotWordsModel createFromParcel(Parcel source) {
            return new HotWordsModel(source);
        }

        @Override
        public HotWordsModel[] newArray(int size) {
            return new HotWordsModel[size];
        }
    };
}
