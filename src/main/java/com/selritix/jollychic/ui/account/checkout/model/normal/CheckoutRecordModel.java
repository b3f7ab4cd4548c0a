/*
 * Carries checkout page state: COD messages, an address-check error, flags for editing and
 * validating the address and ID number, the ID number itself and a promotion code. The getters and
 * setters just store values. writeToParcel and the Parcel constructor move the same nine fields in
 * the same order. Neither side calls the base class, so only this class's fields travel.
 */
package com.selritix.jollychic.ui.account.checkout.model.normal;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;
import com.selritix.jollychic.ui.account.checkout.model.CodMessageModel;

import java.util.List;

public class CheckoutRecordModel extends BaseParcelableModel {

    private List<CodMessageModel> codMessageList;
    private String addressError;//地址校验错误信息
    private boolean isAddressDefault;
    private boolean isEditAddress;
    private boolean isEditIdNum;
    private boolean isIdNumValid;
    private String idNumber;
    private boolean isClearEitNum;
    private String promotionCode;

    public String getPromotionCode() {
        return promotionCode;
    }

    public void setPromotionCode(String promotionCode) {
        this.promotionCode = promotionCode;
    }

    public List<CodMessageModel> getCodMessageList() {
        return codMessageList;
    }

    public void setCodMessageList(List<CodMessageModel> codMessageList) {
        this.codMessageList = codMessageList;
    }

    public String getAddressError() {
        return addressError;
    }

    public void setAddressError(String addressError) {
        this.addressError = addressError;
    }

    public boolean isAddressDefault() {
        return isAddressDefault;
    }

    public void setAddressDefault(boolean addressDefault) {
        isAddressDefault = addressDefault;
    }

    public CheckoutRecordModel() {
    }

    public boolean isEditAddress() {
        return isEditAddress;
    }

    public void setEditAddress(boolean editAddress) {
        isEditAddress = editAddress;
    }

    public boolean isEditIdNum() {
        return isEditIdNum;
    }

    public void setEditIdNum(boolean editIdNum) {
        isEditIdNum = editIdNum;
    }

    public boolean isIdNumValid() {
        return isIdNumValid;
    }

    public void setIdNumValid(boolean idNumValid) {
        isIdNumValid = idNumValid;
    }

    public String getIdNumber() {
        return idNumber;
    }

    public void setIdNumber(String idNumber) {
        this.idNumber = idNumber;
    }

    public boolean isClearEitNum() {
        return isClearEitNum;
    }

    public void setClearEitNum(boolean clearEitNum) {
        isClearEitNum = clearEitNum;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null COD list is written as a length of -1, and createTypedArrayList turns that back
        // into null, so an unset list comes back as null. Each element is written through
        // CodMessageModel's own Parcelable code.
        dest.writeTypedList(this.codMessageList);
        dest.writeString(this.addressError);
        // Each boolean is written as one byte, 1 for true and 0 for false, and the constructor
        // reads it back with != 0 at the matching position.
        dest.writeByte(this.isAddressDefault ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isEditAddress ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isEditIdNum ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isIdNumValid ? (byte) 1 : (byte) 0);
        // writeString accepts null, so idNumber, addressError and promotionCode may be unset.
        dest.writeString(this.idNumber);
        dest.writeByte(this.isClearEitNum ? (byte) 1 : (byte) 0);
        dest.writeString(this.promotionCode);
    }

    /**
     * The reads must follow the write order exactly. Swapping two lines, or adding a field to only
     * one side, shifts every later read onto the wrong bytes; for example, idNumber could be read
     * where a flag byte was written.
     */
    protected CheckoutRecordModel(Parcel in) {
        this.codMessageList = in.createTypedArrayList(CodMessageModel.CREATOR);
        this.addressError = in.readString();
        this.isAddressDefault = in.readByte() != 0;
        this.isEditAddress = in.readByte() != 0;
        this.isEditIdNum = in.readByte() != 0;
        this.isIdNumValid = in.readByte() != 0;
        this.idNumber = in.readString();
        this.isClearEitNum = in.readByte() != 0;
        this.promotionCode = in.readString();
    }

    public static final Parcelable.Creator<CheckoutRecordModel> CREATOR = new Parcelable.Creator<CheckoutRecordModel>() {
        @Override
        public CheckoutRecordModel createFromParcel(Parcel source) {
            return new CheckoutRecordModel(source);
        }

        @Override
        public CheckoutRecordModel[] newArray(int size) {
            return new CheckoutRecordModel[size];
        }
    };
}
