/*
 * Holds an id, a display text and a row-start flag, and copies them through a Parcel in that
 * order. Nothing here computes rowFirst; it keeps whatever value was last set. Since the flag is
 * written to the Parcel too, a copy carries the flag from the last layout.
 */
package com.selritix.jollychic.ui.sale.search.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;

/**
 * One property value offered under a search result goods (e.g. a colour), shown as a chip.
 * rowFirst is set when the chips are laid out: true for a chip that starts a row.
 */
public class SearchPropertyModel extends BaseParcelableModel {

    private int id;
    private String text;
    private boolean rowFirst;

    public SearchPropertyModel() {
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

    public boolean isRowFirst() {
        return rowFirst;
    }

    public void setRowFirst(boolean rowFirst) {
        this.rowFirst = rowFirst;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.text);
        // rowFirst goes out as byte 1 or 0, and the constructor reads it back as true for any
        // non-zero byte.
        dest.writeByte(this.rowFirst ? (byte) 1 : (byte) 0);
    }

    protected SearchPropertyModel(Parcel in) {
        this.id = in.readInt();
        this.text = in.readString();
        this.rowFirst = in.readByte() != 0;
    }

    public static final Parcelable.Creator<SearchPropertyModel> CREATOR = new Parcelable.Creator<SearchPropertyModel>() {
        @Override
        public SearchPropertyModel createFromParcel(Parcel source) {
            return new SearchPropertyModel(source);
        }

        @Override
        public SearchPropertyModel[] newArray(int size) {
            return new SearchPropertyModel[size];
        }
    };
}
