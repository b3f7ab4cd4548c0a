/*
 * Models a goods label with text, an integer type and an image url, and flattens it to a Parcel in
 * the order text, type, imgUrl. The Parcel constructor reads that same order back, and CREATOR
 * uses it to rebuild labels.
 */
package com.selritix.jollychic.ui.goods.detail.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;

/**
 * One label ("吊牌") of the goods detail: its text and label type (the type picks the style
 * of the discount label; 0 is the plain one).
 */
public class LabelModel extends BaseParcelableModel {

    private String text;
    /**
     * A fresh instance has type 0, the plain label, until setType is called.
     */
    private int type;
    /** icon of the label, may be empty */
    private String imgUrl;

    public LabelModel() {
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.text);
        // The int sits between the two strings. Reading it with a different method, or reordering
        // the reads, would misalign imgUrl as well.
        dest.writeInt(this.type);
        dest.writeString(this.imgUrl);
    }

    protected LabelModel(Parcel in) {
        this.text = in.readString();
        this.type = in.readInt();
        this.imgUrl = in.readString();
    }

    public static final Parcelable.Creator<LabelModel> CREATOR = new Parcelable.Creator<LabelModel>() {
        @Override
        public LabelModel createFromParcel(Parcel source) {
            return new LabelModel(source);
        }

        @Override
        public LabelModel[] newArray(int size) {
            return new LabelModel[size];
        }
    };
}
