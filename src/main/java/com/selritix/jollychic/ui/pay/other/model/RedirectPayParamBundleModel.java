/*
 * Holds the parameters for a redirect payment step and passes them between screens as a
 * Parcelable. Callers create a Builder with the order id, chain the optional setters, then call
 * build(), which copies every builder field into a new instance. The model itself exposes only
 * getters. writeToParcel and the Parcel constructor must keep the same seven-field order so that a
 * parcelled bundle comes back intact.
 */
package com.selritix.jollychic.ui.pay.other.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;
import com.selritix.jollychic.ui.pay.method.model.OrderPaymentInfoModel;

public class RedirectPayParamBundleModel extends BaseParcelableModel {

    public static final Parcelable.Creator<RedirectPayParamBundleModel> CREATOR = new Parcelable.Creator<RedirectPayParamBundleModel>() {
        @Override
        public RedirectPayParamBundleModel createFromParcel(Parcel in) {
            return new RedirectPayParamBundleModel(in);
        }

        @Override
        public RedirectPayParamBundleModel[] newArray(int size) {
            return new RedirectPayParamBundleModel[size];
        }
    };

    private long orderId;
    private OrderPaymentInfoModel orderPaymentInfo;
    private short payPrePageCode;
    private String payName;
    private String payCurrency;
    private boolean is3dSecure;
    private String redirectTitle;


    /**
     * Private, so outside of unparcelling the Builder is the only way to create an instance.
     * Fields left unset on the builder arrive as null, 0 or false.
     */
    private RedirectPayParamBundleModel(Builder builder) {
        this.orderId = builder.orderId;
        this.orderPaymentInfo = builder.orderPaymentInfo;
        this.payPrePageCode = builder.payPrePageCode;
        this.payName = builder.payName;
        this.payCurrency = builder.payCurrency;
        this.is3dSecure = builder.is3dSecure;
        this.redirectTitle = builder.redirectTitle;
    }

    public long getOrderId() {
        return orderId;
    }

    public OrderPaymentInfoModel getOrderPaymentInfo() {
        return orderPaymentInfo;
    }

    public short getPayPrePageCode() {
        return payPrePageCode;
    }

    public String getPayName() {
        return payName;
    }

    public String getPayCurrency() {
        return payCurrency;
    }

    public boolean is3dSecure() {
        return is3dSecure;
    }

    public String getRedirectTitle() {
        return redirectTitle;
    }

    /**
     * No file descriptors are carried, so the content flags are 0.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.orderId);
        // The nested payment info is written as a Parcelable, which also records its class name.
        // Null is allowed and comes back as null.
        dest.writeParcelable(this.orderPaymentInfo, flags);
        // The short is widened to int for the parcel and narrowed back on read, so every short
        // value is kept exactly; for example, 3 is written as int 3 and read back as short 3.
        dest.writeInt(this.payPrePageCode);
        dest.writeString(this.payName);
        dest.writeString(this.payCurrency);
        // The boolean is stored as a single byte: 1 for true, 0 for false.
        dest.writeByte(this.is3dSecure ? (byte) 1 : (byte) 0);
        dest.writeString(this.redirectTitle);
    }

    protected RedirectPayParamBundleModel(Parcel in) {
        this.orderId = in.readLong();
        // Uses the payment info class's own loader so that its Creator can be found when
        // unparcelling.
        this.orderPaymentInfo = in.readParcelable(OrderPaymentInfoModel.class.getClassLoader());
        this.payPrePageCode = (short)in.readInt();
        this.payName = in.readString();
        this.payCurrency = in.readString();
        // Any nonzero byte is read as true.
        this.is3dSecure = in.readByte() != 0;
        this.redirectTitle = in.readString();
    }


    /**
     * Collects the values that build() copies. The order id is fixed when the builder is created,
     * every other field is optional, and each setter returns this for chaining.
     */
    public static class Builder {

        private int orderId;
        private OrderPaymentInfoModel orderPaymentInfo;
        private short payPrePageCode;
        private String payName;
        private String payCurrency;
        private String redirectTitle;
        private boolean is3dSecure;


        /**
         * The order id is the only required value.
         */
        public Builder(int orderId) {
            this.orderId = orderId;
        }

        public Builder setOrderPaymentInfoModel(OrderPaymentInfoModel orderPaymentInfoModel) {
            this.orderPaymentInfo = orderPaymentInfoModel;
            return this;
        }

        public Builder setPayPrePageCode(short payPrePageCode) {
            this.payPrePageCode = payPrePageCode;
            return this;
        }

        public Builder setPayName(String payName) {
            this.payName = payName;
            return this;
        }

        public Builder setPayCurrency(String payCurrency) {
            this.payCurrency = payCurrency;
            return this;
        }

        public Builder setIs3dSecure(boolean is3dSecure) {
            this.is3dSecure = is3dSecure;
            return this;
        }

        public Builder setRedirectTitle(String redirectTitle) {
            this.redirectTitle = redirectTitle;
            return this;
        }

        /**
         * Each call makes a new model from the builder's current values, so one builder can
         * produce several bundles.
         */
        public RedirectPayParamBundleModel build() {
            return new RedirectPayParamBundleModel(this);
        }
    }

}
