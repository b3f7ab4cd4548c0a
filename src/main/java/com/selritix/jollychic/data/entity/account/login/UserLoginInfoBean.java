/*
 * Carries the result of a login through a Parcel on top of BaseRemoteBean: user identity, several
 * token strings, profile text, a login type, a timestamp, a code, a phone number and a dialog
 * flag. writeToParcel and the protected constructor both handle the base part first through super,
 * then walk the same fields in the same order, mixing strings, ints, a long and a byte. A Parcel
 * carries no field names, so any new field must be added at the same position on both sides.
 * CREATOR rebuilds the object from that sequence.
 */
package com.selritix.jollychic.data.entity.account.login;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.bean.BaseRemoteBean;

/**
 * Answer to a login: who is signed in and the tokens to use from now on.
 */
public class UserLoginInfoBean extends BaseRemoteBean {

    private int userId;
    private String userToken;
    private String token;
    /**
     * Three separate token strings are kept exactly as received. Nothing here chooses one over the
     * others or checks that they are present.
     */
    private String tokenNew;
    private String email;
    private String alias;
    private String avatar;
    /**
     * Integer code stored as given; this class does not interpret it.
     */
    private int loginType;
    /**
     * Held as a 64-bit long and parcelled with writeLong and readLong, so a value above 2147483647
     * is kept whole rather than cut down as an int would be.
     */
    private long timestamp;
    private String validCode;
    private String wholeMobilePhone;
    /**
     * The Parcel calls used here have no boolean form, so this flag is written as a byte and
     * turned back into a boolean on reading.
     */
    private boolean showDialog;

    public UserLoginInfoBean() {
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getUserToken() {
        return userToken;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getTokenNew() {
        return tokenNew;
    }

    public void setTokenNew(String tokenNew) {
        this.tokenNew = tokenNew;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getLoginType() {
        return loginType;
    }

    public void setLoginType(int loginType) {
        this.loginType = loginType;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public String getValidCode() {
        return validCode;
    }

    public void setValidCode(String validCode) {
        this.validCode = validCode;
    }

    public String getWholeMobilePhone() {
        return wholeMobilePhone;
    }

    public void setWholeMobilePhone(String wholeMobilePhone) {
        this.wholeMobilePhone = wholeMobilePhone;
    }

    public boolean isShowDialog() {
        return showDialog;
    }

    public void setShowDialog(boolean showDialog) {
        this.showDialog = showDialog;
    }

    /**
     * The reads after super(in) must follow writeToParcel exactly. Strings and ints are
     * interleaved, so one swapped line would shift every later field, for example putting email
     * text into alias.
     */
    protected UserLoginInfoBean(Parcel in) {
        super(in);
        this.userId = in.readInt();
        this.userToken = in.readString();
        this.token = in.readString();
        this.tokenNew = in.readString();
        this.email = in.readString();
        this.alias = in.readString();
        this.avatar = in.readString();
        this.loginType = in.readInt();
        this.timestamp = in.readLong();
        this.validCode = in.readString();
        this.wholeMobilePhone = in.readString();
        // Any nonzero byte reads as true. writeToParcel only writes 1 or 0, so true goes out as 1
        // and returns as true, and false goes out as 0 and returns as false.
        this.showDialog = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.userId);
        dest.writeString(this.userToken);
        dest.writeString(this.token);
        dest.writeString(this.tokenNew);
        dest.writeString(this.email);
        dest.writeString(this.alias);
        dest.writeString(this.avatar);
        dest.writeInt(this.loginType);
        dest.writeLong(this.timestamp);
        dest.writeString(this.validCode);
        dest.writeString(this.wholeMobilePhone);
        dest.writeByte(this.showDialog ? (byte) 1 : (byte) 0);
    }

    public static final Parcelable.Creator<UserLoginInfoBean> CREATOR = new Parcelable.Creator<UserLoginInfoBean>() {
        @Override
        public UserLoginInfoBean createFromParcel(Parcel source) {
            return new UserLoginInfoBean(source);
        }

        @Override
        public UserLoginInfoBean[] newArray(int size) {
            return new UserLoginInfoBean[size];
        }
    };
}
