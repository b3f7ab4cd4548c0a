/*
 * Carries the inputs of one verification-code screen: whether a phone or an email is checked,
 * where to go once the code passes, the phone or email itself, and two source flags. Callers build
 * it through Builder, which takes type and jump up front and the rest through chained setters,
 * then pass it between screens as a Parcelable. writeToParcel and the Parcel constructor must keep
 * the same field order, since values are read back by position.
 */
package com.selritix.jollychic.ui.account.profile.myinfo.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;

/**
 * 参数
 */
public class VerifyCodeParamsModel extends BaseParcelableModel{

    /**
     * Values for verifyType; isVerifyPhone compares against VERIFY_TYPE_PHONE only, so any value
     * other than 1, including 0, makes it false.
     */
    public static final short VERIFY_TYPE_PHONE = 1;
    public static final short VERIFY_TYPE_EMAIL = 2;
    /**
     * Values for jumpType; the presenter tests only JUMP_TYPE_POP_BACK, and every other value
     * leads to the payment password page.
     */
    public static final short JUMP_TYPE_TO_NEXT = 10;//进入下一个页面
    public static final short JUMP_TYPE_POP_BACK = 11;//pop回到指定的fragment

    //1-phone;2-email
    private short verifyType;
    private short jumpType;

    private String countryNum;
    private String phoneNum;
    private String email;
    //如果需要pop back jump，设置jump的fragment的tag
    private String popBackClassTag;
    /**
     * Has no Builder counterpart, so a built model starts with this false; only setFormH5 or
     * reading from a Parcel sets it.
     */
    private boolean isFormH5;//是否来源于h5
    /**
     * Has no setter on the model; it is fixed by the Builder or by the Parcel.
     */
    private boolean isPaymentBind;//验证码的使用场景

    /**
     * Reachable only through Builder.build; the string fields stay null unless the matching
     * Builder setter was called.
     */
    private VerifyCodeParamsModel(Builder builder) {
        this.verifyType = builder.verifyType;
        this.jumpType = builder.jumpType;
        this.countryNum = builder.countryNum;
        this.phoneNum = builder.phoneNum;
        this.email = builder.email;
        this.popBackClassTag = builder.popBackClassTag;
        this.isPaymentBind = builder.isPaymentBind;
    }

    public boolean isVerifyPhone(){
        return verifyType == VERIFY_TYPE_PHONE;
    }

    public short getVerifyType() {
        return verifyType;
    }

    public void setVerifyType(short verifyType) {
        this.verifyType = verifyType;
    }

    public short getJumpType() {
        return jumpType;
    }

    public void setJumpType(short jumpType) {
        this.jumpType = jumpType;
    }

    public String getCountryNum() {
        return countryNum;
    }

    public void setCountryNum(String countryNum) {
        this.countryNum = countryNum;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPopBackClassTag() {
        return popBackClassTag;
    }

    public void setPopBackClassTag(String popBackClassTag) {
        this.popBackClassTag = popBackClassTag;
    }

    public boolean isFormH5() {
        return isFormH5;
    }

    public void setFormH5(boolean formH5) {
        isFormH5 = formH5;
    }

    public boolean isPaymentBind() {
        return isPaymentBind;
    }

    public static class Builder{
        private short verifyType;
        private short jumpType;

        private String countryNum;
        private String phoneNum;
        private String email;
        //如果需要pop back jump，设置jump的fragment的tag
        private String popBackClassTag;
        private boolean isPaymentBind;//验证码的使用场景

        /**
         * Type and jump are required here; the other fields are optional, and each setter returns
         * this so calls chain, e.g. new Builder(VERIFY_TYPE_EMAIL,
         * JUMP_TYPE_POP_BACK).setEmail(...).build().
         */
        public Builder(short verifyType, short jumpType) {
            this.verifyType = verifyType;
            this.jumpType = jumpType;
        }

        public Builder setCountryNum(String countryNum) {
            this.countryNum = countryNum;
            return this;
        }

        public Builder setPhoneNum(String phoneNum) {
            this.phoneNum = phoneNum;
            return this;
        }

        public Builder setEmail(String email) {
            this.email = email;
            return this;
        }

        public Builder setPopBackClassTag(String popBackClassTag) {
            this.popBackClassTag = popBackClassTag;
            return this;
        }

        public Builder setPaymentBind(boolean paymentBind) {
            isPaymentBind = paymentBind;
            return this;
        }

        /**
         * Each call makes a new model from the current Builder values, so one Builder can produce
         * several models.
         */
        public VerifyCodeParamsModel build(){
            return new VerifyCodeParamsModel(this);
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The shorts are written as ints and cast back on read; each boolean goes as one byte, 1
        // for true.
        dest.writeInt(this.verifyType);
        dest.writeInt(this.jumpType);
        dest.writeString(this.countryNum);
        dest.writeString(this.phoneNum);
        dest.writeString(this.email);
        dest.writeString(this.popBackClassTag);
        dest.writeByte(this.isFormH5 ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isPaymentBind ? (byte) 1 : (byte) 0);
    }

    protected VerifyCodeParamsModel(Parcel in) {
        // Reads in exactly the order writeToParcel wrote; a new field must be added at the same
        // position in both.
        this.verifyType = (short) in.readInt();
        this.jumpType = (short) in.readInt();
        this.countryNum = in.readString();
        this.phoneNum = in.readString();
        this.email = in.readString();
        this.popBackClassTag = in.readString();
        this.isFormH5 = in.readByte() != 0;
        this.isPaymentBind = in.readByte() != 0;
    }

    /**
     * Used to rebuild the model from the arguments Bundle that FragmentVerifyCode.newInstance
     * fills.
     */
    public static final Parcelable.Creator<VerifyCodeParamsModel> CREATOR = new Parcelable.Creator<VerifyCodeParamsModel>() {
        @Override
        public VerifyCodeParamsModel createFromParcel(Parcel source) {
            return new VerifyCodeParamsModel(source);
        }

        @Override
        public VerifyCodeParamsModel[] newArray(int size) {
            return new VerifyCodeParamsModel[size];
        }
    };
}
