/*
 * Describes one measurement of a size guide area: its name, a centimetre value held as a double
 * and an inch value held as a string, all three parcelled. Because the types are mixed,
 * writeToParcel and the Parcel constructor must both use writeDouble and readDouble for the middle
 * slot.
 */
package com.selritix.jollychic.ui.goods.sku.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;

/**
 * One measure of a size guide area: its name and the value in centimetres and inches.
 */
public class SizePropertyModel extends BaseParcelableModel {

    private String propertyName;
    /**
     * Defaults to 0.0 when never set, so the getter cannot tell a missing value from a real zero.
     */
    private double cm;
    private String inch;

    public SizePropertyModel() {
    }

    public String getPropertyName() {
        return propertyName;
    }

    public void setPropertyName(String propertyName) {
        this.propertyName = propertyName;
    }

    public double getCm() {
        return cm;
    }

    public void setCm(double cm) {
        this.cm = cm;
    }

    public String getInch() {
        return inch;
    }

    public void setInch(String inch) {
        this.inch = inch;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Order is name, cm, inch. Reading the double slot as a string would misalign every later
     * field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.propertyName);
        dest.writeDouble(this.cm);
        dest.writeString(this.inch);
    }

    protected SizePropertyModel(Parcel in) {
        this.propertyName = in.readString();
        this.cm = in.readDouble();
        this.inch = in.readString();
    }

    public static final Parcelable.Creator<SizePropertyModel> CREATOR = new Parcelable.Creator<SizePropertyModel>() {
        @Override
        public SizePropertyModel createFromParcel(Parcel source) {
            return new SizePropertyModel(source);
        }

        @Override
        public SizePropertyModel[] newArray(int size) {
            return new SizePropertyModel[size];
        }
    };
}
