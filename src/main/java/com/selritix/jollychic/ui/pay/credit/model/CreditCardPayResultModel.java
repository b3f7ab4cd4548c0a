/*
 * Response model that can travel in a Parcel. writeToParcel writes the base fields and then the
 * six own fields, and the parcel constructor reads them back in the same order. A field added to
 * one must therefore be added to the other at the same place. The status helpers compare payStatus
 * with 1, 2 and 3, so any other value, such as an unset 0, makes all three false. isRedirect
 * depends only on the redirect link.
 */
package com.selritix.jollychic.ui.pay.credit.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.selritix.jollychic.base.base.entity.model.BaseRemoteModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Answer to a card payment: status 1 success, 2 fail, 3 paying; a transaction number to poll the
 * real status with; the error texts of a failure; a 3-D Secure page to open when the bank asks for
 * one; and, for a saved card paid with the payment password, the card's password status (0 means the
 * password was wrong, otherwise the card is locked).
 */
public class CreditCardPayResultModel extends BaseRemoteModel {

    public static final Parcelable.Creator<CreditCardPayResultModel> CREATOR = new Parcelable.Creator<CreditCardPayResultModel>() {
        @Override
        public CreditCardPayResultModel createFromParcel(Parcel in) {
            return new CreditCardPayResultModel(in);
        }

        @Override
        public CreditCardPayResultModel[] newArray(int size) {
            return new CreditCardPayResultModel[size];
        }
    };

    private int payStatus;
    private String transNumber;
    private List<String> errorList;
    private String redirectUrl;
    private String redirectTitle;
    private int authCardStatus;

    public CreditCardPayResultModel() {
    }

    protected CreditCardPayResultModel(Parcel in) {
        super(in);
        this.payStatus = in.readInt();
        this.transNumber = in.readString();
        // createStringArrayList returns null when a null list was written, so a null errorList
        // survives the round trip.
        this.errorList = in.createStringArrayList();
        this.redirectUrl = in.readString();
        this.redirectTitle = in.readString();
        this.authCardStatus = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.payStatus);
        dest.writeString(this.transNumber);
        dest.writeStringList(this.errorList);
        dest.writeString(this.redirectUrl);
        dest.writeString(this.redirectTitle);
        dest.writeInt(this.authCardStatus);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(int payStatus) {
        this.payStatus = payStatus;
    }

    public String getTransNumber() {
        return transNumber;
    }

    public void setTransNumber(String transNumber) {
        this.transNumber = transNumber;
    }

    public List<String> getErrorList() {
        return errorList;
    }

    public void setErrorList(List<String> errorList) {
        // The given list is copied, so later changes to the caller's list do not reach this model.
        // getErrorList, however, returns the stored list itself.
        this.errorList = errorList == null ? null : new ArrayList<>(errorList);
    }

    public String getRedirectUrl() {
        return redirectUrl;
    }

    public void setRedirectUrl(String redirectUrl) {
        this.redirectUrl = redirectUrl;
    }

    public String getRedirectTitle() {
        return redirectTitle;
    }

    public void setRedirectTitle(String redirectTitle) {
        this.redirectTitle = redirectTitle;
    }

    public int getAuthCardStatus() {
        return authCardStatus;
    }

    public void setAuthCardStatus(int authCardStatus) {
        this.authCardStatus = authCardStatus;
    }

    /**
     * Example: payStatus 3 makes isPaying true and both isSuccess and isPayFailed false.
     */
    public boolean isSuccess() {
        return payStatus == 1;
    }

    public boolean isPayFailed() {
        return payStatus == 2;
    }

    public boolean isPaying() {
        return payStatus == 3;
    }

    /**
     * The bank wants its 3-D Secure page first.
     */
    public boolean isRedirect() {
        // TextUtils.isEmpty treats null and the empty string alike, so either one means no 3-D
        // Secure step.
        return !TextUtils.isEmpty(redirectUrl);
    }
}
