/*
 * Groups the payment options offered at checkout: a default pay id plus one online, one
 * cash-on-delivery and one balance option. writeToParcel flattens the whole tree into a Parcel and
 * the Parcel constructor rebuilds it. The constructor must read the four values in the order they
 * were written. Each nested option writes and reads its own fields through its own CREATOR.
 */
package com.selritix.jollychic.ui.account.checkout.model.payment;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;

/**
 * 付款方式model
 */

public class PaymentMethodModel extends BaseParcelableModel {

    private int defaultPayId;
    private OnLinePayMethodModel onlinePayment;
    private CODPayMethodModel codPayment;
    private BalancePayMethodModel useBalance;


    public int getDefaultPayId() {
        return defaultPayId;
    }

    public void setDefaultPayId(int defaultPayId) {
        this.defaultPayId = defaultPayId;
    }

    public OnLinePayMethodModel getOnlinePayment() {
        return onlinePayment;
    }

    public void setOnlinePayment(OnLinePayMethodModel onlinePayment) {
        this.onlinePayment = onlinePayment;
    }

    public CODPayMethodModel getCodPayment() {
        return codPayment;
    }

    public void setCodPayment(CODPayMethodModel codPayment) {
        this.codPayment = codPayment;
    }

    public BalancePayMethodModel getUseBalance() {
        return useBalance;
    }

    public void setUseBalance(BalancePayMethodModel useBalance) {
        this.useBalance = useBalance;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.defaultPayId);
        // writeParcelable records the concrete class name ahead of the contents and writes a null
        // marker for a missing option. Any of the three options may therefore be absent, and it
        // comes back as null.
        dest.writeParcelable(this.onlinePayment, flags);
        dest.writeParcelable(this.codPayment, flags);
        dest.writeParcelable(this.useBalance, flags);
    }

    public PaymentMethodModel() {}

    protected PaymentMethodModel(Parcel in) {
        this.defaultPayId = in.readInt();
        // Each class loader lets readParcelable resolve the class name it finds and locate that
        // class's CREATOR. The three reads must stay in write order because nothing in the stream
        // labels which option is which.
        this.onlinePayment = in.readParcelable(OnLinePayMethodModel.class.getClassLoader());
        this.codPayment = in.readParcelable(CODPayMethodModel.class.getClassLoader());
        this.useBalance = in.readParcelable(BalancePayMethodModel.class.getClassLoader());
    }

    public static final Parcelable.Creator<PaymentMethodModel> CREATOR = new Parcelable.Creator<PaymentMethodModel>() {
        @Override
        public PaymentMethodModel createFromParcel(Parcel source) {
            return new PaymentMethodModel(source);
        }

        @Override
        public PaymentMethodModel[] newArray(int size) {
            return new PaymentMethodModel[size];
        }
    };
}
