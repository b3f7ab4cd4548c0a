/*
 * Label of the goods main info whose type decides which of text and imgUrl a view should read. It
 * is parcelled in the order type, text, imgUrl by writeToParcel and read back in that order by the
 * Parcel constructor, which CREATOR calls.
 */
package com.selritix.jollychic.ui.goods.detailv2.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;

/**
 * Label of the goods main info: type 1 flag before the name (text holds the flag url), type 2
 * festival label (imgUrl), type 3 html label, type 4 image label, type 99 group prompt.
 */
public class GoodsLabelModel extends BaseParcelableModel {

    /**
     * Defaults to 0 until setType is called, and 0 matches none of the listed types 1, 2, 3, 4 or
     * 99.
     */
    private int type;
    private String text;
    private String imgUrl;

    public GoodsLabelModel() {
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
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
        // The only int goes first, and the constructor reads it with readInt before the two
        // strings, so both sides must move together.
        dest.writeInt(this.type);
        dest.writeString(this.text);
        dest.writeString(this.imgUrl);
    }

    protected GoodsLabelModel(Parcel in) {
        this.type = in.readInt();
        this.text = in.readString();
        this.imgUrl = in.readString();
    }

    public static final Parcelable.Creator<GoodsLabelModel> CREATOR = new Parcelable.Creator<GoodsLabelModel>() {
        @Override
        public GoodsLabelModel createFromParcel(Parcel source) {
            return new GoodsLabelModel(source);
        }

        @Override
        public GoodsLabelModel[] newArray(int size) {
            return new GoodsLabelModel[size];
        }
    };
}
