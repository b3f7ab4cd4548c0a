/*
 * Holds one currency option: its code, symbol, name, icon address, a double rate, an int position
 * and the string blank. It passes them through a Parcel. writeToParcel and the Parcel constructor
 * agree on that order: four strings, a double, an int, then a string.
 */
package com.selritix.jollychic.data.entity.other.currency;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.bean.BaseParcelableBean;

/**
 * One currency the shop can show prices in.
 */
public class ExchangeRateBean extends BaseParcelableBean {

    private String currency;
    private String symbol;
    private String name;
    private String iconUrl;
    /**
     * Stored as a double exactly as given; this class does no price conversion with it.
     */
    private double rate;
    /**
     * A raw int kept as given; nothing here sorts currencies by it.
     */
    private int position;
    private String blank;

    public ExchangeRateBean() {
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getSymbol() {
        return symbol;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public double getRate() {
        return rate;
    }

    public void setRate(double rate) {
        this.rate = rate;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getBlank() {
        return blank;
    }

    public void setBlank(String blank) {
        this.blank = blank;
    }

    /**
     * Four strings are read in a row, so a change of order among them would not fail but would
     * swap values, for example symbol into name. Keep this matched to writeToParcel.
     */
    protected ExchangeRateBean(Parcel in) {
        this.currency = in.readString();
        this.symbol = in.readString();
        this.name = in.readString();
        this.iconUrl = in.readString();
        this.rate = in.readDouble();
        this.position = in.readInt();
        this.blank = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.currency);
        dest.writeString(this.symbol);
        dest.writeString(this.name);
        dest.writeString(this.iconUrl);
        dest.writeDouble(this.rate);
        dest.writeInt(this.position);
        dest.writeString(this.blank);
    }

    public static final Parcelable.Creator<ExchangeRateBean> CREATOR = new Parcelable.Creator<ExchangeRateBean>() {
        @Override
        public ExchangeRateBean createFromParcel(Parcel source) {
            return new ExchangeRateBean(source);
        }

        @Override
        public ExchangeRateBean[] newArray(int size) {
            return new ExchangeRateBean[size];
        }
    };
}
