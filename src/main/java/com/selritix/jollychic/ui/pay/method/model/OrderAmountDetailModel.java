/*
 * Holds one row of an order's cost breakdown (label, amount, currency, bold flag) as a Parcelable
 * so it can travel between Android components. writeToParcel and the Parcel constructor must
 * handle the fields in exactly the same sequence.
 */
package com.selritix.jollychic.ui.pay.method.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;

/**
 * 订单 费用明细 model
 */
@SuppressWarnings("unused")
public class OrderAmountDetailModel extends BaseParcelableModel {

    private String name;
    private double amount;
    private int isBorder;
    private String currency;


    public OrderAmountDetailModel() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is name, amount, currency, isBorder, which differs from the declaration
        // order. The Parcel constructor mirrors it, so a new field must go into both at the same
        // position.
        dest.writeString(this.name);
        dest.writeDouble(this.amount);
        dest.writeString(this.currency);
        dest.writeInt(this.isBorder);
    }

    /**
     * Reads back in the order writeToParcel wrote; any mismatch shifts every later value into the
     * wrong field.
     */
    protected OrderAmountDetailModel(Parcel in) {
        this.name = in.readString();
        this.amount = in.readDouble();
        this.currency = in.readString();
        this.isBorder = in.readInt();
    }

    public static final Parcelable.Creator<OrderAmountDetailModel> CREATOR = new Parcelable.Creator<OrderAmountDetailModel>() {
        @Override
        public OrderAmountDetailModel createFromParcel(Parcel source) {
            return new OrderAmountDetailModel(source);
        }

        @Override
        public OrderAmountDetailModel[] newArray(int size) {
            return new OrderAmountDetailModel[size];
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

    /**
     * 判断字体是否需要加粗
     */
    public boolean isFontBorder() {
        // Only the value 1 means bold. For example, isBorder 0 or 2 both give false.
        return isBorder == 1;
    }
}
