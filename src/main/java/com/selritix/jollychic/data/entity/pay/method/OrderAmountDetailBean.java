/*
 * Holds one line of an order's amount breakdown: a label, an amount kept as a double, its currency
 * and an isBorder int. It is Parcelable, and the Parcel constructor and writeToParcel agree on the
 * order name, amount, currency, isBorder. That order differs from the field declarations, so any
 * new field must be added at the same position in both methods.
 */
package com.selritix.jollychic.data.entity.pay.method;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.bean.BaseParcelableBean;

/**
 * Description:Order amoount details
 */
public class OrderAmountDetailBean extends BaseParcelableBean {

    public OrderAmountDetailBean() {}

    private String name;
    private double amount;
    private int isBorder;
    private String currency;

    protected OrderAmountDetailBean(Parcel in) {
        this.name = in.readString();
        this.amount = in.readDouble();
        this.currency = in.readString();
        this.isBorder = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // currency is written before isBorder to match the reads in the Parcel constructor.
        // Swapping them on only one side would make the String and int slots misread each other.
        dest.writeString(name);
        dest.writeDouble(amount);
        dest.writeString(currency);
        dest.writeInt(isBorder);
    }

    public static final Parcelable.Creator<OrderAmountDetailBean> CREATOR = new Parcelable.Creator<OrderAmountDetailBean>() {
        @Override
        public OrderAmountDetailBean createFromParcel(Parcel source) {
            return new OrderAmountDetailBean(source);
        }

        @Override
        public OrderAmountDetailBean[] newArray(int size) {
            return new OrderAmountDetailBean[size];
        }
    };

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public int getIsBorder() {
        return isBorder;
    }

    public void setIsBorder(int isBorder) {
        this.isBorder = isBorder;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }
}
