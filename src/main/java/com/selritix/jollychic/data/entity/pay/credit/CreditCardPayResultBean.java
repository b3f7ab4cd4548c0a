/*
 * Holds the server's answer to a card payment and passes it between Android components as a
 * Parcelable. The protected Parcel constructor reads back exactly what writeToParcel writes, one
 * field at a time: first BaseRemoteBean's data through super, then payStatus, transNumber,
 * errorList, redirectUrl and redirectTitle. CREATOR is how the platform rebuilds instances, so a
 * new field must be added to both methods at the same position.
 */
package com.selritix.jollychic.data.entity.pay.credit;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.bean.BaseRemoteBean;

import java.util.List;

/**
 * Answer to a card payment: status, transaction and where to go next.
 */
public class CreditCardPayResultBean extends BaseRemoteBean {

    private int payStatus;
    private String transNumber;
    /**
     * A null list comes back as null after the parcel round trip, because writeStringList marks it
     * with length -1 and createStringArrayList then returns null.
     */
    private List<String> errorList;
    private String redirectUrl;
    private String redirectTitle;

    public CreditCardPayResultBean() {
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
        this.errorList = errorList;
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

    /**
     * super(in) must run first because the superclass wrote its own fields ahead of these, and
     * reading in another order would shift every value.
     */
    protected CreditCardPayResultBean(Parcel in) {
        super(in);
        this.payStatus = in.readInt();
        this.transNumber = in.readString();
        this.errorList = in.createStringArrayList();
        this.redirectUrl = in.readString();
        this.redirectTitle = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.payStatus);
        dest.writeString(this.transNumber);
        dest.writeStringList(this.errorList);
        dest.writeString(this.redirectUrl);
        dest.writeString(this.redirectTitle);
    }

    public static final Parcelable.Creator<CreditCardPayResultBean> CREATOR = new Parcelable.Creator<CreditCardPayResultBean>() {
        @Override
        public CreditCardPayResultBean createFromParcel(Parcel source) {
            return new CreditCardPayResultBean(source);
        }

        @Override
        public CreditCardPayResultBean[] newArray(int size) {
            // Returns an array of nulls of the requested size, which the platform then fills.
            return new CreditCardPayResultBean[size];
        }
    };
}
