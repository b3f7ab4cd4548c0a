/*
 * One measurement row of a size guide, made Parcelable: a property name, an inch value held as
 * text and a centimetre value held as a double. SizeGuideAreaBean reads these rows back through
 * readList using this class's loader.
 */
package com.selritix.jollychic.data.entity.goods.sku;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.bean.BaseParcelableBean;

public class SizePropertyBean extends BaseParcelableBean {

    @SuppressWarnings("unused")
    public static final Parcelable.Creator<SizePropertyBean> CREATOR = new Parcelable.Creator<SizePropertyBean>() {
        @Override
        public SizePropertyBean createFromParcel(Parcel source) {
            return new SizePropertyBean(source);
        }

        @Override
        public SizePropertyBean[] newArray(int size) {
            return new SizePropertyBean[size];
        }
    };

    private String propertyName;
    private String inch;
    /**
     * A double, so an unset value is 0.0 rather than null, unlike the two strings.
     */
    private double cm;

    public String getInch() {
        return inch;
    }

    public void setInch(String inch) {
        this.inch = inch;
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

    /**
     * Two strings, then the double; the Parcel constructor reads them back in the same order and
     * with the same types.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.propertyName);
        dest.writeString(this.inch);
        dest.writeDouble(this.cm);
    }

    public SizePropertyBean() {
    }

    protected SizePropertyBean(Parcel in) {
        this.propertyName = in.readString();
        this.inch = in.readString();
        this.cm = in.readDouble();
    }

}
