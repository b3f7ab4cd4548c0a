/*
 * Carries the one-key payment dialog's order id, chosen payment and go-to-pay flag through a
 * Parcel, on top of the base dialog fields. OneKeyPayPresenterImpl reads it back from the bundle
 * key "key_dialog_fragment_params".
 */
package com.selritix.jollychic.ui.pay.onekey.pay.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.params.BaseDialogParamsModel;
import com.selritix.jollychic.ui.pay.method.model.PaymentModel;

import ly.count.android.sdk.model.ViewTraceModel;

/**
 * 描    述：支付弹框参数
 */
public class OneKeyPayBundleModel extends BaseDialogParamsModel {

    private long orderId;
    private PaymentModel paymentModel;
    /**
     * Defaults to false and is written to the parcel as a single byte.
     */
    private boolean gotoPay;

    public OneKeyPayBundleModel(ViewTraceModel viewTraceModel) {
        super(viewTraceModel);
    }

    public long getOrderId() {
        return orderId;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    public PaymentModel getPaymentModel() {
        return paymentModel;
    }

    public void setPaymentModel(PaymentModel paymentModel) {
        this.paymentModel = paymentModel;
    }

    public boolean isGotoPay() {
        return gotoPay;
    }

    public void setGotoPay(boolean gotoPay) {
        this.gotoPay = gotoPay;
    }

    /**
     * Leaves orderId at 0, paymentModel null and gotoPay false until the setters run.
     */
    public OneKeyPayBundleModel() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base fields go first. The Parcel constructor must read the same fields in the same
        // order, or each value is read from the wrong position.
        super.writeToParcel(dest, flags);
        dest.writeLong(this.orderId);
        dest.writeParcelable(this.paymentModel, flags);
        // Writes 1 for true and 0 for false; the reader treats any nonzero byte as true.
        dest.writeByte(this.gotoPay ? (byte) 1 : (byte) 0);
    }

    protected OneKeyPayBundleModel(Parcel in) {
        super(in);
        this.orderId = in.readLong();
        // The PaymentModel class loader lets the nested object be recreated; a null model written
        // out reads back as null.
        this.paymentModel = in.readParcelable(PaymentModel.class.getClassLoader());
        this.gotoPay = in.readByte() != 0;
    }

    /**
     * Lets Bundle.getParcelable rebuild the model through the protected Parcel constructor.
     */
    public static final Parcelable.Creator<OneKeyPayBundleModel> CREATOR = new Parcelable.Creator<OneKeyPayBundleModel>() {
        @Override
        public OneKeyPayBundleModel createFromParcel(Parcel source) {
            return new OneKeyPayBundleModel(source);
        }

        @Override
        public OneKeyPayBundleModel[] newArray(int size) {
            return new OneKeyPayBundleModel[size];
        }
    };
}
