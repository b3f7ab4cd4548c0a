/*
 * Holds the signed-in user's profile as GetUserInfoMapper fills it: identity, balance, coins,
 * contact details, display flags and refund-account data. Most members are plain accessors.
 * getGenderStr turns the gender code into a localized label through the app context's resources.
 * The Parcel order differs from declaration order, since countryNumber and the password flag come
 * before email. A new field must therefore go in at the same spot in both writeToParcel and the
 * Parcel constructor.
 */
package com.selritix.jollychic.ui.account.profile.myinfo.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.entity.model.BaseRemoteModel;
import com.selritix.jollychic.base.tool.ToolApp;

/**
 * User account information model.
 */

public class UserAccountInfoModel extends BaseRemoteModel {

    /** User id.*/
    private int userId;

    /** User name.*/
    private String userName;

    /** Balance.*/
    private double balance;

    /** Country.*/
    private String country;

    /** Birth.*/
    private String birth;

    /** Gender (0=default 1=male 2=female).*/
    private int gender;

    /** User picture.*/
    private String userPic;

    /** Alias.*/
    private String alias;

    /** Signature.*/
    private String signature;

    /** Career.*/
    private String career;

    /** Is membership.*/
    private int isMembership;

    /** Chic coins.*/
    private int chicCoins;

    /** Whole mobile phone.*/
    private String wholeMobilePhone;

    /** Country number.*/
    private String countryNumber;

    /** Email.*/
    private String email;

    /** Is set password Yes= true, no = false.*/
    private boolean isShowSetPassword;

    /** Phone number.*/
    private String phone;

    /** Refund account.*/
    private String refundAccount;

    /** Yes= 1, no = 0.*/
    private int showRefundAccount;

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

    /**
     * Kept as a double and written with writeDouble, so the value crosses a Parcel without
     * rounding.
     */
    public double getBalance() {
        return balance;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getBirth() {
        return birth;
    }

    public void setBirth(String birth) {
        this.birth = birth;
    }

    public int getGender() {
        return gender;
    }

    public int getChicCoins() {
        return chicCoins;
    }

    public void setChicCoins(int chicCoins) {
        this.chicCoins = chicCoins;
    }

    /**
     * Obtain corresponding name according to the value of gender (0=default 1=male 2=female)
     */
    public String getGenderStr() {
        // Example: 1 gives the male string, 2 the female string, and 0 or any other value an empty
        // string, never null.
        String gender;
        switch (this.gender) {

            case 1:
                // The label is looked up from resources on every call rather than stored in the
                // model.
                gender = ToolApp.getAppContext().getResources().getString(R.string.male);
                break;

            case 2:
                gender = ToolApp.getAppContext().getResources().getString(R.string.female);
                break;

            default:
                gender = "";
                break;
        }

        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getUserPic() {
        return userPic;
    }

    public void setUserPic(String userPic) {
        this.userPic = userPic;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public String getCareer() {
        return career;
    }

    public void setCareer(String career) {
        this.career = career;
    }

    /**
     * Kept as the raw int from the server, with no mapping to a boolean.
     */
    public int getIsMembership() {
        return isMembership;
    }

    public void setIsMembership(int isMembership) {
        this.isMembership = isMembership;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getWholeMobilePhone() {
        return wholeMobilePhone;
    }

    public void setWholeMobilePhone(String wholeMobilePhone) {
        // Changing this does not recompute phone; GetUserInfoMapper derives phone only once, while
        // mapping.
        this.wholeMobilePhone = wholeMobilePhone;
    }

    public String getCountryNumber() {
        return countryNumber;
    }

    /**
     * Also independent of phone: a later change here leaves the stripped number as it was.
     */
    public void setCountryNumber(String countryNumber) {
        this.countryNumber = countryNumber;
    }

    /**
     * True only when the server's isSetPassword was exactly 1.
     */
    public boolean isShowSetPassword() {
        return isShowSetPassword;
    }

    public void setShowSetPassword(boolean showSetPassword) {
        isShowSetPassword = showSetPassword;
    }

    /**
     * The number without its country prefix, or null when either the whole number or the country
     * number was empty during mapping.
     */
    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getRefundAccount() {
        return refundAccount;
    }

    public void setRefundAccount(String refundAccount) {
        this.refundAccount = refundAccount;
    }

    /**
     * Left as an int, unlike the password flag, which is turned into a boolean.
     */
    public int getShowRefundAccount() {
        return showRefundAccount;
    }

    public void setShowRefundAccount(int showRefundAccount) {
        this.showRefundAccount = showRefundAccount;
    }

    /**
     * GetUserInfoMapper.createModel uses this constructor before copying the bean's fields in.
     */
    public UserAccountInfoModel() {

    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base-class part goes first, matching the super(in) call in the Parcel constructor.
        super.writeToParcel(dest, flags);
        dest.writeInt(this.userId);
        dest.writeString(this.userName);
        dest.writeDouble(this.balance);
        dest.writeString(this.country);
        dest.writeString(this.birth);
        dest.writeInt(this.gender);
        dest.writeString(this.userPic);
        dest.writeString(this.alias);
        dest.writeString(this.signature);
        dest.writeString(this.career);
        dest.writeInt(this.isMembership);
        dest.writeInt(this.chicCoins);
        // countryNumber and the password flag are written before email, and the reader keeps the
        // same order.
        dest.writeString(this.countryNumber);
        // The boolean is stored as byte 1 or 0; on reading, any non-zero byte counts as true.
        dest.writeByte(this.isShowSetPassword ? (byte) 1 : (byte) 0);
        dest.writeString(this.email);
        dest.writeString(this.wholeMobilePhone);
        dest.writeString(this.phone);
        dest.writeString(this.refundAccount);
        dest.writeInt(this.showRefundAccount);
    }

    protected UserAccountInfoModel(Parcel in) {
        super(in);
        this.userId = in.readInt();
        this.userName = in.readString();
        this.balance = in.readDouble();
        this.country = in.readString();
        this.birth = in.readString();
        this.gender = in.readInt();
        this.userPic = in.readString();
        this.alias = in.readString();
        this.signature = in.readString();
        this.career = in.readString();
        this.isMembership = in.readInt();
        this.chicCoins = in.readInt();
        this.countryNumber = in.readString();
        // Inverse of the byte written for the password flag.
        this.isShowSetPassword = in.readByte() != 0;
        this.email = in.readString();
        this.wholeMobilePhone = in.readString();
        this.phone = in.readString();
        this.refundAccount = in.readString();
        this.showRefundAccount = in.readInt();
    }

    /**
     * Android uses this static field to rebuild instances through the protected Parcel
     * constructor.
     */
    public static final Parcelable.Creator<UserAccountInfoModel> CREATOR = new Parcelable.Creator<UserAccountInfoModel>() {
        @Override
        public UserAccountInfoModel createFromParcel(Parcel source) {
            return new UserAccountInfoModel(source);
        }

        @Override
        public UserAccountInfoModel[] newArray(int size) {
            return new UserAccountInfoModel[size];
        }
    };

}
