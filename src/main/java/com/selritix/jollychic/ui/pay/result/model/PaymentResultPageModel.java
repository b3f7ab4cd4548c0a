/*
 * Bundles the parameters the pay result page is opened with: the order pay model, two codes from
 * the previous page, and three flags for a COD result, a 3D Secure card payment and a COD payment
 * without verification. Instances are made through Builder, which requires the model and both
 * codes and lets the flags be set by chained calls, or are rebuilt from a Parcel. The parcel
 * layout is fixed: the model, both shorts as ints, then the three booleans as single bytes.
 */
package com.selritix.jollychic.ui.pay.result.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;

/**
 * <p>Description:付款结果页面相关参数<br>
 */
public class PaymentResultPageModel extends BaseParcelableModel {

    public static final Parcelable.Creator<PaymentResultPageModel> CREATOR = new Parcelable.Creator<PaymentResultPageModel>() {
        @Override
        public PaymentResultPageModel createFromParcel(Parcel source) {
            return new PaymentResultPageModel(source);
        }

        @Override
        public PaymentResultPageModel[] newArray(int size) {
            return new PaymentResultPageModel[size];
        }
    };

    private OrderPayModel model;
    private short preFragmentRequestCode;// 前一个页面 请求码，由之前页面传进来
    private short prePageCode;// 前一个页面 页面标识码，由之前页面传进来
    private boolean isCodPayResult;// 是否是COD下单结果
    private boolean is3DSecureFromCreditCard;// 是否是3DSecure支付
    private boolean isCodWithoutVerifyPay;// 是否是不需要COD验证的支付


    /**
     * Leaves model null, both codes at 0 and all flags false.
     */
    public PaymentResultPageModel() {
    }

    /**
     * @param builder 数据集合建筑者
     */
    public PaymentResultPageModel(Builder builder) {
        // Copies each builder field; the model reference is shared with the builder, not
        // duplicated.
        model = builder.model;
        preFragmentRequestCode = builder.preFragmentRequestCode;
        prePageCode = builder.prePageCode;
        isCodPayResult = builder.isCodPayResult;
        is3DSecureFromCreditCard = builder.is3DSecureFromCreditCard;
        isCodWithoutVerifyPay = builder.isCodWithoutVerifyPay;
    }

    ///////////////////////////////////////////////////////////////////////////
    // API
    ///////////////////////////////////////////////////////////////////////////
    public OrderPayModel getModel() {
        return model;
    }

    public short getPreFragmentRequestCode() {
        return preFragmentRequestCode;
    }

    public short getPrePageCode() {
        return prePageCode;
    }

    public boolean isCodPayResult() {
        return isCodPayResult;
    }

    public boolean is3DSecureFromCreditCard() {
        return is3DSecureFromCreditCard;
    }

    public boolean isCodWithoutVerifyPay() {
        return isCodWithoutVerifyPay;
    }


    ///////////////////////////////////////////////////////////////////////////
    // for Parcelable
    ///////////////////////////////////////////////////////////////////////////
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(model, flags);
        // Each short is written as an int and cast back with (short) when read. This loses nothing
        // because the value started as a short.
        dest.writeInt(this.preFragmentRequestCode);
        dest.writeInt(this.prePageCode);
        // Booleans are stored as 1 or 0 and read back as "byte != 0", so true and false survive
        // the round trip.
        dest.writeByte(isCodPayResult ? (byte) 1 : (byte) 0);
        dest.writeByte(is3DSecureFromCreditCard ? (byte) 1 : (byte) 0);
        dest.writeByte(isCodWithoutVerifyPay ? (byte) 1 : (byte) 0);
    }

    protected PaymentResultPageModel(Parcel in) {
        // Must read in write order. OrderPayModel's class loader lets readParcelable find its
        // creator, and a model that was null when written comes back as null.
        model = in.readParcelable(OrderPayModel.class.getClassLoader());
        this.preFragmentRequestCode = (short) in.readInt();
        this.prePageCode = (short) in.readInt();
        this.isCodPayResult = in.readByte() != 0;
        this.is3DSecureFromCreditCard = in.readByte() != 0;
        this.isCodWithoutVerifyPay = in.readByte() != 0;
    }

    ///////////////////////////////////////////////////////////////////////////
    //  Builder
    ///////////////////////////////////////////////////////////////////////////
    public static class Builder {

        private OrderPayModel model;
        private short preFragmentRequestCode;
        private short prePageCode;
        private boolean isCodPayResult;
        private boolean is3DSecureFromCreditCard;
        private boolean isCodWithoutVerifyPay;

        /**
         * The model and both codes are required up front; the three flags stay false unless their
         * setters are called.
         */
        public Builder(OrderPayModel model, short preFragmentRequestCode,
                       short prePageCode) {
            this.model = model;
            this.preFragmentRequestCode = preFragmentRequestCode;
            this.prePageCode = prePageCode;
        }

        /**
         * Setters return the same builder, so calls can be chained before build().
         */
        public Builder setCodPayResult(boolean codPayResult) {
            isCodPayResult = codPayResult;
            return this;
        }

        public Builder setIs3DSecureFromCreditCard(boolean is3DSecureFromCreditCard) {
            this.is3DSecureFromCreditCard = is3DSecureFromCreditCard;
            return this;
        }

        public Builder setCodWithoutVerifyPay(boolean codWithoutVerifyPay) {
            isCodWithoutVerifyPay = codWithoutVerifyPay;
            return this;
        }

        /**
         * Each call makes a new page model from the builder's current values, so one builder can
         * produce several instances that all share the same OrderPayModel.
         */
        public PaymentResultPageModel build() {
            return new PaymentResultPageModel(this);
        }

    }

}
