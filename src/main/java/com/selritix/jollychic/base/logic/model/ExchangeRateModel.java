/*
 * Holds one currency's display data and rate. It moves between components as a Parcelable and is
 * rebuilt from JSON through its getters and setters. writeToParcel and the Parcel constructor
 * handle the seven fields in one fixed order, and CREATOR is what Android calls to rebuild the
 * object from a Parcel.
 */
package com.selritix.jollychic.base.logic.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;

/**
 * One currency and its rate against USD, as the server lists it. Stored as JSON (fastjson) in
 * ExchangeRateConfig, so every field has a plain getter and setter; parcelled in the field order
 * below.
 */
public class ExchangeRateModel extends BaseParcelableModel {

    /**
     * Must be public, static and named CREATOR for Android to unparcel this class; newArray just
     * allocates an empty array of the requested size.
     */
    public static final Parcelable.Creator<ExchangeRateModel> CREATOR = new Parcelable.Creator<ExchangeRateModel>() {
        @Override
        public ExchangeRateModel createFromParcel(Parcel source) {
            return new ExchangeRateModel(source);
        }

        @Override
        public ExchangeRateModel[] newArray(int size) {
            return new ExchangeRateModel[size];
        }
    };

    private double rate;        //兑美元汇率
    private String symbol;      //货币符号
    private String name;        //货币名称
    private String iconUrl;     //国旗图标
    private String currency;    //货币简称, 如 USD
    private int position;       //符号位置: 0 在金额之后
    private String blank;       //"1": 符号与金额之间留空格

    /**
     * Lets JSON parsing and plain code create an empty model. rate then starts at 0.0, position at
     * 0 (symbol after the amount) and blank at null, which is not "1", so no space is added.
     */
    public ExchangeRateModel() {
    }

    /**
     * Reads in the order of writeToParcel: a double, four strings, an int, then a string;
     * reordering either side misreads every later field.
     */
    protected ExchangeRateModel(Parcel in) {
        this.rate = in.readDouble();
        this.symbol = in.readString();
        this.name = in.readString();
        this.iconUrl = in.readString();
        this.currency = in.readString();
        this.position = in.readInt();
        this.blank = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(this.rate);
        dest.writeString(this.symbol);
        dest.writeString(this.name);
        dest.writeString(this.iconUrl);
        dest.writeString(this.currency);
        dest.writeInt(this.position);
        dest.writeString(this.blank);
    }

    public double getRate() {
        return rate;
    }

    public void setRate(double rate) {
        this.rate = rate;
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

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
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

    @Override
    public String toString() {
        // Only currency, symbol and rate appear, for example ExchangeRateModel{currency='USD',
        // symbol='$', rate=1.0}.
        return "ExchangeRateModel{currency='" + currency + "', symbol='" + symbol + "', rate=" + rate + '}';
    }
}
