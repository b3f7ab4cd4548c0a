/*
 * Holds the signed-in user's profile as plain fields and moves it through a Parcel on top of the
 * state of its BaseRemoteBean base. The Parcel constructor first lets the base read its own part
 * through super(in), then reads eighteen fields in the order writeToParcel writes them after
 * super.writeToParcel. The base part must come first on both sides. The values named with "is" and
 * "show" are ints, not booleans, and pass through unchanged.
 */
package com.selritix.jollychic.data.entity.account.profile;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.bean.BaseRemoteBean;

/**
 * Profile of the signed-in user.
 */
public class UserInfoBean extends BaseRemoteBean {

    private int userId;
    private String userName;
    private String alias;
    private String email;
    private String userPic;
    /**
     * Stored and parcelled as a raw int; this class gives its values no meaning and does no range
     * check.
     */
    private int gender;
    /**
     * Kept as a string exactly as received; nothing here parses it or checks its format.
     */
    private String birth;
    private String career;
    private String country;
    private String countryNumber;
    private String wholeMobilePhone;
    private String signature;
    /**
     * Kept as a double and moved with writeDouble and readDouble, so the value read back is bit
     * for bit the one written; no rounding happens here.
     */
    private double balance;
    private int chicCoins;
    /**
     * Like isSetPassword and showRefundAccount, an int passed through as is, with no check on its
     * value.
     */
    private int isMembership;
    private int isSetPassword;
    private String refundAccount;
    private int showRefundAccount;

    public UserInfoBean() {
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getUserPic() {
        return userPic;
    }

    public void setUserPic(String userPic) {
        this.userPic = userPic;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getBirth() {
        return birth;
    }

    public void setBirth(String birth) {
        this.birth = birth;
    }

    public String getCareer() {
        return career;
    }

    public void setCareer(String career) {
        this.career = career;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getCountryNumber() {
        return countryNumber;
    }

    public void setCountryNumber(String countryNumber) {
        this.countryNumber = countryNumber;
    }

    public String getWholeMobilePhone() {
        return wholeMobilePhone;
    }

    public void setWholeMobilePhone(String wholeMobilePhone) {
        this.wholeMobilePhone = wholeMobilePhone;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public double getBalance() {
        return balance;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    public int getChicCoins() {
        return chicCoins;
    }

    public void setChicCoins(int chicCoins) {
        this.chicCoins = chicCoins;
    }

    public int getIsMembership() {
        return isMembership;
    }

    public void setIsMembership(int isMembership) {
        this.isMembership = isMembership;
    }

    public int getIsSetPassword() {
        return isSetPassword;
    }

    public void setIsSetPassword(int isSetPassword) {
        this.isSetPassword = isSetPassword;
    }

    public String getRefundAccount() {
        return refundAccount;
    }

    public void setRefundAccount(String refundAccount) {
        this.refundAccount = refundAccount;
    }

    public int getShowRefundAccount() {
        return showRefundAccount;
    }

    public void setShowRefundAccount(int showRefundAccount) {
        this.showRefundAccount = showRefundAccount;
    }

    /**
     * super(in) must run first because the base class's data sits at the front of the parcel.
     * After it come the strings, ints and the one double, in writeToParcel's order; for example,
     * chicCoins is read only after signature's string and balance's double. Any string may come
     * back null if null was written, because writeString accepts null.
     */
    protected UserInfoBean(Parcel in) {
        super(in);
        this.userId = in.readInt();
        this.userName = in.readString();
        this.alias = in.readString();
        this.email = in.readString();
        this.userPic = in.readString();
        this.gender = in.readInt();
        this.birth = in.readString();
        this.career = in.readString();
        this.country = in.readString();
        this.countryNumber = in.readString();
        this.wholeMobilePhone = in.readString();
        this.signature = in.readString();
        this.balance = in.readDouble();
        this.chicCoins = in.readInt();
        this.isMembership = in.readInt();
        this.isSetPassword = in.readInt();
        this.refundAccount = in.readString();
        this.showRefundAccount = in.readInt();
    }

    /**
     * Writes the base part first, then the fields in the order the Parcel constructor reads them.
     * A field added here has to be read at the same position there, or every later field is read
     * from the wrong place.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.userId);
        dest.writeString(this.userName);
        dest.writeString(this.alias);
        dest.writeString(this.email);
        dest.writeString(this.userPic);
        dest.writeInt(this.gender);
        dest.writeString(this.birth);
        dest.writeString(this.career);
        dest.writeString(this.country);
        dest.writeString(this.countryNumber);
        dest.writeString(this.wholeMobilePhone);
        dest.writeString(this.signature);
        dest.writeDouble(this.balance);
        dest.writeInt(this.chicCoins);
        dest.writeInt(this.isMembership);
        dest.writeInt(this.isSetPassword);
        dest.writeString(this.refundAccount);
        dest.writeInt(this.showRefundAccount);
    }

    /**
     * Rebuilds a profile through the protected Parcel constructor; newArray only sizes an array of
     * nulls. The field must keep the name CREATOR and stay public static so Parcelable can find
     * it.
     */
    public static final Parcelable.Creator<UserInfoBean> CREATOR = new Parcelable.Creator<UserInfoBean>() {
        @Override
        public UserInfoBean createFromParcel(Parcel source) {
            return new UserInfoBean(source);
        }

        @Override
        public UserInfoBean[] newArray(int size) {
            return new UserInfoBean[size];
        }
    };
}
