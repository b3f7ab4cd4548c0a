/*
 * Holds the payId and status that every checkout payment method shares, and fixes their parcel
 * layout. These two ints always come first, and each subclass writes its own fields after calling
 * super.writeToParcel and reads them after super(in).
 */
package com.selritix.jollychic.ui.account.checkout.model.payment;

import android.os.Parcel;
import android.os.Parcelable;
import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;

/**
 * Base of the checkout payment methods: payId 1 online, 2 cash on delivery, 3 balance; status 1
 * means the method can be used.
 */
public class BasePaymentMethodModel extends BaseParcelableModel {

    private int payId;
    /**
     * A model built with the no-arg constructor has payId and status both 0, which matches none of
     * the pay ids listed in the class comment.
     */
    private int status;

    public BasePaymentMethodModel() {
    }

    public int getPayId() {
        return payId;
    }

    public void setPayId(int payId) {
        this.payId = payId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.payId);
        dest.writeInt(this.status);
    }

    protected BasePaymentMethodModel(Parcel in) {
        this.payId = in.readInt();
        this.status = in.readInt();
    }

    public static final Parcelable.Creator<BasePaymentMethodModel> CREATOR = new Parcelable.Creator<BasePaymentMethodModel>() {
        @Override
        public BasePaymentMethodModel createFromParcel(Parcel source) {
            return new BasePaymentMethodModel(source);
        }

        @Override
        public BasePaymentMethodModel[] newArray(int size) {
            return new BasePaymentMethodModel[size];
        }
    };
}
