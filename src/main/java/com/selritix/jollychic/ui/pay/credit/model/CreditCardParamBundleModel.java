/*
 * Bundles the inputs for a credit card payment into one Parcelable: an order id, the order payment
 * info, a payPrePageCode value and the MaSa parameters. Instances come from Builder.build() or
 * from CREATOR when unparcelled, because both constructors are non-public. The setters can still
 * change fields afterwards. writeToParcel and the Parcel constructor must keep the same field
 * order: long, parcelable, int, parcelable.
 */
package com.selritix.jollychic.ui.pay.credit.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;
import com.selritix.jollychic.ui.pay.method.model.OrderPaymentInfoModel;
import com.selritix.jollychic.ui.pay.other.model.MaSaParamsModel;

public class CreditCardParamBundleModel extends BaseParcelableModel {

    private long orderId;

    private OrderPaymentInfoModel orderPaymentInfo;

    private short payPrePageCode;

    private MaSaParamsModel maSaParamsModel;

    /**
     * Copies every Builder field; any field the caller did not set stays null or 0.
     */
    private CreditCardParamBundleModel(Builder builder) {
        this.orderId = builder.orderId;
        this.orderPaymentInfo = builder.orderPaymentInfo;
        this.payPrePageCode = builder.payPrePageCode;
        this.maSaParamsModel = builder.maSaParamsModel;
    }

    public long getOrderId() {
        return orderId;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    public OrderPaymentInfoModel getOrderPaymentInfo() {
        return orderPaymentInfo;
    }

    public void setOrderPaymentInfo(OrderPaymentInfoModel orderPaymentInfo) {
        this.orderPaymentInfo = orderPaymentInfo;
    }

    public short getPayPrePageCode() {
        return payPrePageCode;
    }

    public void setPayPrePageCode(short payPrePageCode) {
        this.payPrePageCode = payPrePageCode;
    }

    public MaSaParamsModel getMaSaParamsModel() {
        return maSaParamsModel;
    }

    public void setMaSaParamsModel(MaSaParamsModel maSaParamsModel) {
        this.maSaParamsModel = maSaParamsModel;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.orderId);
        dest.writeParcelable(this.orderPaymentInfo, flags);
        // The short is widened to an int because Parcel has no short writer. The reader casts it
        // back, so any short value survives the round trip.
        dest.writeInt(this.payPrePageCode);
        dest.writeParcelable(this.maSaParamsModel, flags);
    }

    protected CreditCardParamBundleModel(Parcel in) {
        this.orderId = in.readLong();
        // The class's own class loader lets the Parcel find the model class when it rebuilds the
        // object. A null written by writeParcelable reads back as null.
        this.orderPaymentInfo = in.readParcelable(OrderPaymentInfoModel.class.getClassLoader());
        this.payPrePageCode = (short) in.readInt();
        this.maSaParamsModel = in.readParcelable(MaSaParamsModel.class.getClassLoader());
    }

    public static final Parcelable.Creator<CreditCardParamBundleModel> CREATOR = new Parcelable.Creator<CreditCardParamBundleModel>() {
        @Override
        public CreditCardParamBundleModel createFromParcel(Parcel source) {
            return new CreditCardParamBundleModel(source);
        }

        @Override
        public CreditCardParamBundleModel[] newArray(int size) {
            return new CreditCardParamBundleModel[size];
        }
    };

    /**
     * Fluent builder: the constructor requires the order id and the other three fields are
     * optional. Each setter returns this, so calls chain before build().
     */
    public static class Builder {

        /**
         * Held as an int here; the model's constructor widens it to its long field.
         */
        private int orderId;

        private OrderPaymentInfoModel orderPaymentInfo;

        private short payPrePageCode;

        private MaSaParamsModel maSaParamsModel;

        public Builder(int orderId) {
            this.orderId = orderId;
        }

        public Builder setOderPaymentInfo(OrderPaymentInfoModel orderPaymentInfo) {
            this.orderPaymentInfo = orderPaymentInfo;
            return this;
        }

        public Builder setPayPrePageCode(short payPrePageCode) {
            this.payPrePageCode = payPrePageCode;
            return this;
        }

        public Builder setMaSaParamsModel(MaSaParamsModel maSaParamsModel) {
            this.maSaParamsModel = maSaParamsModel;
            return this;
        }

        /**
         * Each call creates a new model from the builder's current fields, so one builder can
         * produce several instances.
         */
        public CreditCardParamBundleModel build() {
            return new CreditCardParamBundleModel(this);
        }
    }

}
