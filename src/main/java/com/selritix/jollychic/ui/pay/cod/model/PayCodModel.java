/*
 * Carries one status on top of the base remote model fields and can travel in a Parcel. The parcel
 * constructor reads the base fields first and then status, matching the order in which
 * writeToParcel writes them. A new field must therefore be added at the same place in both.
 */
package com.selritix.jollychic.ui.pay.cod.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseRemoteModel;

/**
 * 展示层-COD支付（验证或确认）响应的model; status 1 means the order may be paid on delivery.
 */
public class PayCodModel extends BaseRemoteModel {

    private int status;

    /**
     * Lets Android rebuild the model from a Parcel through the protected constructor.
     */
    public static final Parcelable.Creator<PayCodModel> CREATOR = new Parcelable.Creator<PayCodModel>() {
        @Override
        public PayCodModel createFromParcel(Parcel source) {
            return new PayCodModel(source);
        }

        @Override
        public PayCodModel[] newArray(int size) {
            return new PayCodModel[size];
        }
    };

    public PayCodModel() {
    }

    protected PayCodModel(Parcel in) {
        super(in);
        this.status = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.status);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
