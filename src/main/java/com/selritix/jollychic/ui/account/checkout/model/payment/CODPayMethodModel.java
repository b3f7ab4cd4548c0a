/*
 * Carries the cash-on-delivery data of a checkout payment list: a fee name, a disable message, a
 * fee, a discount fee and a list of CodMessageModel entries. Instances move between Android
 * components inside a Parcel. writeToParcel lets the base class write its part first and then adds
 * the five fields here. The Parcel constructor reads them back in the same order.
 * PaymentMethodModel holds one instance of this class.
 */
package com.selritix.jollychic.ui.account.checkout.model.payment;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.ui.account.checkout.model.CodMessageModel;

import java.util.List;

/**
 * 付款方式中的货到付款model
 */

public class CODPayMethodModel extends BasePaymentMethodModel {

    private String codFeeName;
    private String codDisableMessage;
    private double codDiscountFee;
    private double codFee;
    private List<CodMessageModel> codMessageList;


    public String getCodFeeName() {
        return codFeeName;
    }

    public void setCodFeeName(String codFeeName) {
        this.codFeeName = codFeeName;
    }

    public String getCodDisableMessage() {
        return codDisableMessage;
    }

    public void setCodDisableMessage(String codDisableMessage) {
        this.codDisableMessage = codDisableMessage;
    }

    public double getCodDiscountFee() {
        return codDiscountFee;
    }

    public void setCodDiscountFee(int codDiscountFee) {
        this.codDiscountFee = codDiscountFee;
    }

    public double getCodFee() {
        return codFee;
    }

    public void setCodFee(int codFee) {
        this.codFee = codFee;
    }

    public List<CodMessageModel> getCodMessageList() {
        return codMessageList;
    }

    public void setCodMessageList(List<CodMessageModel> codMessageList) {
        this.codMessageList = codMessageList;
    }



    public CODPayMethodModel() {}

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base class's data must come first because the Parcel constructor calls super(in)
        // before it reads these fields, and the stream has no field markers to separate the two
        // halves.
        super.writeToParcel(dest, flags);
        // codDisableMessage is written before codFeeName, which is not the declaration order. The
        // constructor reads them in this same order, so changing only one side would put each
        // string into the other's field.
        dest.writeString(this.codDisableMessage);
        dest.writeString(this.codFeeName);
        dest.writeDouble(this.codDiscountFee);
        dest.writeDouble(this.codFee);
        // writeTypedList stores the elements without class names, so the reader must supply
        // CodMessageModel.CREATOR. A null list is written as a -1 count and comes back as null.
        dest.writeTypedList(this.codMessageList);
    }

    protected CODPayMethodModel(Parcel in) {
        super(in);
        this.codDisableMessage = in.readString();
        this.codFeeName = in.readString();
        this.codDiscountFee = in.readDouble();
        this.codFee = in.readDouble();
        this.codMessageList = in.createTypedArrayList(CodMessageModel.CREATOR);
    }

    /**
     * Parcel.readParcelable finds this creator through reflection, which is how PaymentMethodModel
     * rebuilds its codPayment field.
     */
    public static final Parcelable.Creator<CODPayMethodModel> CREATOR = new Parcelable.Creator<CODPayMethodModel>() {
        @Override
        public CODPayMethodModel createFromParcel(Parcel source) {
            return new CODPayMethodModel(source);
        }

        @Override
        public CODPayMethodModel[] newArray(int size) {
            return new CODPayMethodModel[size];
        }
    };
}
