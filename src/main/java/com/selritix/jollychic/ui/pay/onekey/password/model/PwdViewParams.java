/*
 * Carries the settings for one payment-password screen: the mode it runs in, the mode before it,
 * and the password, verification code and old password gathered so far. Instances are made through
 * the nested Builder, which needs a mode up front and takes the rest as optional chained calls.
 * They travel as a Parcelable, and the Parcel constructor reads the fields in the same order that
 * writeToParcel writes them.
 */
package com.selritix.jollychic.ui.pay.onekey.password.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;

public class PwdViewParams extends BaseParcelableModel {

    /**
     * Mode values that the controller factory switches on to pick a screen. Modes 0 and 1 lead to
     * the same controller, and any value outside 0 to 6 falls back to that controller too.
     */
    public static final int EXIST_PHONE_SET_PWD = 0;
    public static final int BIND_PHONE_SET_PWD = 1;
    public static final int RESET_PWD = 2;
    public static final int CONFIRM_PWD = 3;
    public static final int VERIFY_JP_SET_PWD = 4;
    public static final int VERIFY_JC_SET_PWD = 5;
    public static final int RESET_JC_PWD_2_JP = 6;
    private int mode;
    /**
     * preMode is 0 when the builder never sets it, which is the same value as EXIST_PHONE_SET_PWD.
     */
    private int preMode;
    /**
     * Each string stays null unless its builder setter was called.
     */
    private String password;
    private String validCode;
    private String oldPassword;

    public int getMode() {
        return mode;
    }

    public int getPreMode() {
        return preMode;
    }

    public String getPassword() {
        return password;
    }

    public String getValidCode() {return validCode;}

    public String getOldPassword() {
        return oldPassword;
    }

    public static class Builder {
        private int mode;
        private int preMode;
        private String password;
        private String validCode;
        private String oldPassword;

        /**
         * Mode is the only required value, and each setter returns the builder so calls chain,
         * e.g. new Builder(CONFIRM_PWD).setPassword(p).build().
         */
        public Builder(int mode) {
            this.mode = mode;
        }

        public Builder setPreMode(int preMode) {
            this.preMode = preMode;
            return this;
        }

        public Builder setPassword(String password) {
            this.password = password;
            return this;
        }

        public Builder setValidCode(String validCode) {
            this.validCode = validCode;
            return this;
        }

        public Builder setOldPassword(String oldPassword) {
            this.oldPassword = oldPassword;
            return this;
        }

        public PwdViewParams build() {
            return new PwdViewParams(this);
        }
    }

    public PwdViewParams(Builder builder) {
        this.mode = builder.mode;
        this.preMode = builder.preMode;
        this.password = builder.password;
        this.validCode = builder.validCode;
        this.oldPassword = builder.oldPassword;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here must match the Parcel constructor: two ints, then three strings.
        // Reordering either side swaps the values on the way back.
        dest.writeInt(this.mode);
        dest.writeInt(this.preMode);
        dest.writeString(this.password);
        dest.writeString(this.validCode);
        dest.writeString(this.oldPassword);
    }

    protected PwdViewParams(Parcel in) {
        this.mode = in.readInt();
        this.preMode = in.readInt();
        this.password = in.readString();
        this.validCode = in.readString();
        this.oldPassword = in.readString();
    }

    public static final Parcelable.Creator<PwdViewParams> CREATOR = new Parcelable.Creator<PwdViewParams>() {
        @Override
        public PwdViewParams createFromParcel(Parcel source) {
            return new PwdViewParams(source);
        }

        @Override
        public PwdViewParams[] newArray(int size) {
            return new PwdViewParams[size];
        }
    };
}
