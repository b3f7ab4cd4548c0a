/*
 * Holds the fields of a request that sets a new phone number: phone, verification code, country
 * number, password and a use type, all filled through setters. It travels between Android
 * components as a Parcelable, with writeToParcel and the Parcel constructor handling the fields in
 * one fixed order and CREATOR rebuilding instances from a parcel.
 */
package com.selritix.jollychic.ui.account.login.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;

/**
 * <br> ClassName:   SetNewPhoneRequestModel
 * <br> Description: set new phone page requester model.
 */

public class SetNewPhoneRequestModel extends BaseParcelableModel {

    /**
     * Public constant a caller can pass to setUseType; nothing in this class checks useType
     * against it.
     */
    public static final int USE_TYPE_FORGOT_PASSWORD = 6;//forgot password

    private String phone;//Phone number
    private String validCode;//verification code
    private String countryNumber;//Country Number
    private String password;//Password
    /**
     * Stays 0 until setUseType is called, and that 0 is what gets parcelled.
     */
    private int useType;//Use type

	public String getPhone() {
		return phone;
	}
	public void setPhone(String phone) {
		this.phone = phone;
	}

    public String getValidCode() {
        return validCode;
    }
    public void setValidCode(String validCode) {
        this.validCode = validCode;
    }

	public String getCountryNumber() {
		return countryNumber;
	}
	public void setCountryNumber(String countryNumber) {
		this.countryNumber = countryNumber;
	}

    public String getPassword() {
        return password;
    }
    public void setPassword(String password) {
        this.password = password;
    }

    public int getUseType() {
        return useType;
    }
    public void setUseType(int useType) {
        this.useType = useType;
    }

    /** Constructor */
	public SetNewPhoneRequestModel() {
	}


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The field order here must match the Parcel constructor exactly: phone, validCode,
        // countryNumber, password, then useType. Reordering either side misreads every later
        // field.
        dest.writeString(this.phone);
        dest.writeString(this.validCode);
        dest.writeString(this.countryNumber);
        dest.writeString(this.password);
        dest.writeInt(this.useType);
    }

    /**
     * Reads the values back in the same order writeToParcel wrote them, so a string written as
     * null comes back as null.
     */
    protected SetNewPhoneRequestModel(Parcel in) {
        this.phone = in.readString();
        this.validCode = in.readString();
        this.countryNumber = in.readString();
        this.password = in.readString();
        this.useType = in.readInt();
    }

    public static final Parcelable.Creator<SetNewPhoneRequestModel> CREATOR = new Parcelable.Creator<SetNewPhoneRequestModel>() {
        @Override
        public SetNewPhoneRequestModel createFromParcel(Parcel source) {
            return new SetNewPhoneRequestModel(source);
        }

        @Override
        public SetNewPhoneRequestModel[] newArray(int size) {
            return new SetNewPhoneRequestModel[size];
        }
    };
}
