/*
 * Holds one labelled row of an order summary, a string key paired with a SumValueModel, and
 * carries it through an Android Parcel. Whether the row is the order total or the shipping line is
 * decided only by an exact match of the key against two fixed strings.
 */
package com.selritix.jollychic.ui.account.checkout.model;

import android.os.Parcel;

import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;

public class OrderSummaryModel extends BaseParcelableModel {

    public static final Creator<OrderSummaryModel> CREATOR = new Creator<OrderSummaryModel>() {
        @Override
        public OrderSummaryModel createFromParcel(Parcel in) {
            return new OrderSummaryModel(in);
        }

        @Override
        public OrderSummaryModel[] newArray(int size) {
            return new OrderSummaryModel[size];
        }
    };

    private static final String KEY_ORDER_TOTAL = "orderTotal";
    private static final String KEY_SHIPPING_CHARGE = "shippingConst";

    private String key;
    private SumValueModel value;

    public OrderSummaryModel() {
    }

    protected OrderSummaryModel(Parcel in) {
        key = in.readString();
        // The value is nested as its own Parcelable, so it is read with SumValueModel's class
        // loader, after key, which is the order writeToParcel uses.
        value = in.readParcelable(SumValueModel.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(key);
        dest.writeParcelable(value, flags);
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public SumValueModel getValue() {
        return value;
    }

    public void setValue(SumValueModel value) {
        this.value = value;
    }

    /**
     * Key must be set before this is called, since equals is invoked on it; the match is
     * case-sensitive.
     */
    public boolean isOrderTotal() {
        return key.equals(KEY_ORDER_TOTAL);
    }

    public boolean isShippingConst() {
        return key.equals(KEY_SHIPPING_CHARGE);
    }
}
