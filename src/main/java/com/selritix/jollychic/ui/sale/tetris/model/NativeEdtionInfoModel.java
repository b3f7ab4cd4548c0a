/*
 * Plain Parcelable holder for an edition's count, ad code, background colour string and edition
 * id; NativeEdtionInfoMapper fills it and NativeEdtionContainerModel carries it. Values are stored
 * as given, and nothing here parses or checks them.
 */
package com.selritix.jollychic.ui.sale.tetris.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;

/**
 * Native edition information base data model
 */

public class NativeEdtionInfoModel extends BaseParcelableModel{

    /**
     * Static creator that Android uses to rebuild the model; it defers to the protected Parcel
     * constructor.
     */
    public static final Parcelable.Creator<NativeEdtionInfoModel> CREATOR =
            new Parcelable.Creator<NativeEdtionInfoModel>() {
                @Override
                public NativeEdtionInfoModel createFromParcel(Parcel in) {
                    return new NativeEdtionInfoModel(in);
                }

                @Override
                public NativeEdtionInfoModel[] newArray(int size) {
                    return new NativeEdtionInfoModel[size];
                }
            };

    private int count;
    private String adCode;
    private String bgColor;
    private int edtionId;


    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getAdCode() {
        return adCode;
    }

    public void setAdCode(String adCode) {
        this.adCode = adCode;
    }

    public String getBgColor() {
        return bgColor;
    }

    public void setBgColor(String bgColor) {
        this.bgColor = bgColor;
    }

    public int getEdtionId() {
        return edtionId;
    }

    public void setEdtionId(int edtionId) {
        this.edtionId = edtionId;
    }

    public NativeEdtionInfoModel() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes only these four fields, in the order count, adCode, bgColor, edtionId. The Parcel
        // constructor reads them in the same order, so a new field must be added at the same
        // position in both.
        dest.writeInt(this.count);
        dest.writeString(this.adCode);
        dest.writeString(this.bgColor);
        dest.writeInt(this.edtionId);
    }

    protected NativeEdtionInfoModel(Parcel in) {
        // The order must mirror writeToParcel exactly, or ints and strings are read from the wrong
        // slots.
        this.count = in.readInt();
        this.adCode = in.readString();
        this.bgColor = in.readString();
        this.edtionId = in.readInt();
    }
}
