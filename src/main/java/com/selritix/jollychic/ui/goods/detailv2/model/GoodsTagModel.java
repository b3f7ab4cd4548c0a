/*
 * Holds a selling point tag's icon url and text and flattens both to a Parcel, icon before value.
 * The Parcel constructor reads them in the same order, and CREATOR uses it to rebuild each tag
 * when a list of them is unparcelled.
 */
package com.selritix.jollychic.ui.goods.detailv2.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;

/**
 * Selling point tag of a product (goods tag list of the promotion and endorsement data):
 * an optional icon and the tag text.
 */
public class GoodsTagModel extends BaseParcelableModel {

    /** icon url, may be empty */
    private String icon;
    /** tag text */
    private String value;

    public GoodsTagModel() {
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Both fields are strings, so a swapped order would not fail at runtime. Instead, the icon
        // url would silently show as the tag text.
        dest.writeString(this.icon);
        dest.writeString(this.value);
    }

    protected GoodsTagModel(Parcel in) {
        this.icon = in.readString();
        this.value = in.readString();
    }

    /**
     * newArray returns an array of null slots for the framework to fill.
     */
    public static final Parcelable.Creator<GoodsTagModel> CREATOR = new Parcelable.Creator<GoodsTagModel>() {
        @Override
        public GoodsTagModel createFromParcel(Parcel source) {
            return new GoodsTagModel(source);
        }

        @Override
        public GoodsTagModel[] newArray(int size) {
            return new GoodsTagModel[size];
        }
    };
}
