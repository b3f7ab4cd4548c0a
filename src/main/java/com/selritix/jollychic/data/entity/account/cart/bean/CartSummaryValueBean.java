/*
 * Holds the name, value text and two integer codes of one row of an area summary and makes them
 * Parcelable. It has the same fields and the same Parcel layout as SumValueBean but is a separate
 * class with its own CREATOR, which the platform uses to rebuild instances of this type only.
 */
package com.selritix.jollychic.data.entity.account.cart.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.bean.BaseParcelableBean;

/**
 * Value part of one row of an area summary.
 */
public class CartSummaryValueBean extends BaseParcelableBean {

    private String name;
    private String value;
    private int symbol;
    /**
     * Integer codes are kept as received; this class does not interpret them.
     */
    private int style;

    public CartSummaryValueBean() {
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
     * Reads the two strings and then the two ints, in the order writeToParcel writes them. Any new
     * field must go in at the same position on both sides, or every later value is misread.
     */
    protected CartSummaryValueBean(Parcel in) {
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

    public static final Parcelable.Creator<CartSummaryValueBean> CREATOR = new Parcelable.Creator<CartSummaryValueBean>() {
        @Override
        public CartSummaryValueBean createFromParcel(Parcel source) {
            return new CartSummaryValueBean(source);
        }

        @Override
        public CartSummaryValueBean[] newArray(int size) {
            return new CartSummaryValueBean[size];
        }
    };
}
