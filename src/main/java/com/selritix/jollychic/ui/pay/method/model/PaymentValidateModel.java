/*
 * Carries a validation result as one int status added to the BaseRemoteModel fields, and can be
 * passed in a parcel, with the parent's fields written and read first.
 */
package com.selritix.jollychic.ui.pay.method.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseRemoteModel;

/**
 * Model for payment validate
 */

public class PaymentValidateModel extends BaseRemoteModel {

    private static final int OK = 0;

    //校验状态 (0: 校验成功， 不为0 校验失败)
    private int validateStatus;

    public PaymentValidateModel() {
    }

    public int getValidateStatus() {
        return validateStatus;
    }

    public void setValidateStatus(int validateStatus) {
        this.validateStatus = validateStatus;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parent fields go first so that the constructor's super(in) consumes them before
        // validateStatus is read.
        super.writeToParcel(dest, flags);
        dest.writeInt(this.validateStatus);
    }

    protected PaymentValidateModel(Parcel in) {
        super(in);
        this.validateStatus = in.readInt();
    }

    public static final Parcelable.Creator<PaymentValidateModel> CREATOR = new Parcelable.Creator<PaymentValidateModel>() {
        @Override
        public PaymentValidateModel createFromParcel(Parcel source) {
            return new PaymentValidateModel(source);
        }

        @Override
        public PaymentValidateModel[] newArray(int size) {
            return new PaymentValidateModel[size];
        }
    };

    /**
     * Only a status equal to OK, which is 0, passes; any other value, such as 1 or -1, returns
     * false.
     */
    public boolean isCheckOk() {
        return validateStatus == OK;
    }
}
