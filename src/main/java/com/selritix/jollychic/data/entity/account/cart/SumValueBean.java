/*
 * Holds the name, value text and two integer codes of one summary row and lets them be passed
 * through a Parcel. The protected Parcel constructor reads the fields in exactly the order
 * writeToParcel writes them, and CREATOR is the hook the platform calls to rebuild an instance
 * from that data.
 */
package com.selritix.jollychic.data.entity.account.cart;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.bean.BaseParcelableBean;

/**
 * Value part of one order summary row.
 */
public class SumValueBean extends BaseParcelableBean {

    private String name;
    private String value;
    /**
     * Integer codes are stored as given, and nothing in this class interprets or limits their
     * values.
     */
    private int symbol;
    private int style;

    public SumValueBean() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public int getSymbol() {
        return symbol;
    }

    public void setSymbol(int symbol) {
        this.symbol = symbol;
    }

    public int getStyle() {
        return style;
    }

    public void setStyle(int style) {
        this.style = style;
    }

    /**
     * Reads name, value, symbol and style in that order. A Parcel keeps no field names, so a field
     * added or moved here without the same change in writeToParcel shifts every later read.
     */
    protected SumValueBean(Parcel in) {
        this.name = in.readString();
        this.value = in.readString();
        this.symbol = in.readInt();
        this.style = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.value);
        dest.writeInt(this.symbol);
        dest.writeInt(this.style);
    }

    public static final Parcelable.Creator<SumValueBean> CREATOR = new Parcelable.Creator<SumValueBean>() {
        @Override
        public SumValueBean createFromParcel(Parcel source) {
            return new SumValueBean(source);
        }

        @Override
        public SumValueBean[] newArray(int size) {
            return new SumValueBean[size];
        }
    };
}
