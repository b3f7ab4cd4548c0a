/*
 * Carries an order id plus a phone number and three link strings (success, timeout and back) as a
 * Parcelable for passing between Android components. The public constructor sets only the order
 * id, and setters fill the four strings later. writeToParcel writes the long first and then the
 * strings in a fixed order, and the Parcel constructor reads them back in that same order.
 */
package com.selritix.jollychic.ui.pay.credit.model.params;

import android.os.Parcel;
import android.os.Parcelable;

public class VirtualCreditCardParamsModel implements Parcelable {

    private long orderId;
    private String phoneNum;
    private String successLink;
    private String timeoutLink;
    private String backLink;

    /**
     * Outside the package and subclasses, this constructor and CREATOR are the only ways to create
     * an instance. All four strings stay null until they are set, and a null string survives the
     * Parcel round trip as null.
     */
    public VirtualCreditCardParamsModel(long orderId) {
        this.orderId = orderId;
    }

    /**
     * Each read must match the write at the same position in writeToParcel. A field added in only
     * one of the two would shift every value after it.
     */
    protected VirtualCreditCardParamsModel(Parcel in) {
        this.orderId = in.readLong();
        this.phoneNum = in.readString();
        this.successLink = in.readString();
        this.timeoutLink = in.readString();
        this.backLink = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.orderId);
        dest.writeString(this.phoneNum);
        dest.writeString(this.successLink);
        dest.writeString(this.timeoutLink);
        dest.writeString(this.backLink);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcel and Bundle use this to rebuild instances. newArray only allocates an empty array of
     * the requested size.
     */
    public static final Creator<VirtualCreditCardParamsModel> CREATOR = new Creator<VirtualCreditCardParamsModel>() {
        @Override
        public VirtualCreditCardParamsModel createFromParcel(Parcel source) {
            return new VirtualCreditCardParamsModel(source);
        }

        @Override
        public VirtualCreditCardParamsModel[] newArray(int size) {
            return new VirtualCreditCardParamsModel[size];
        }
    };


    public long getOrderId() {
        return orderId;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    public String getSuccessLink() {
        return successLink;
    }

    public void setSuccessLink(String successLink) {
        this.successLink = successLink;
    }

    public String getTimeoutLink() {
        return timeoutLink;
    }

    public void setTimeoutLink(String timeoutLink) {
        this.timeoutLink = timeoutLink;
    }

    public String getBackLink() {
        return backLink;
    }

    public void setBackLink(String backLink) {
        this.backLink = backLink;
    }
}
