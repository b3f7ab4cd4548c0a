/*
 * Holds the login result for a user: ids, tokens, timestamp, profile fields, a verification code
 * and two flags. UserLoginInfoMapper fills most fields from the server bean, and isSocialRegister
 * derives a yes/no answer from loginType. As a Parcelable it first writes and reads the
 * BaseRemoteModel state through super, then its own fields in a fixed order, and CREATOR rebuilds
 * instances.
 */
package com.selritix.jollychic.ui.account.login.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseRemoteModel;

/**
 * <br> ClassName:   UserLoginInfoModel
 * <br> Description:
 */

public class UserLoginInfoModel extends BaseRemoteModel {

    /**
     * Public constant for callers; no method in this class reads it.
     */
    public static final int HAVE_BIND_PHONE = 2;
    /**
     * The value isSocialRegister compares loginType against.
     */
    private static final int SOCIAL_REGISTER = 0;

	/**
	 * Stays 0 until setUserId is called or the mapper copies a value from the bean.
	 */
	private int userId;//UserId
    private String userToken;//User Token
    private int loginType;//Social Media type
    private String token;//Token
    private String tokenNew;//new token
    private long timestamp;//Timestamp
    private String alias;//User Name
    private String avatar;//Avatar imgage
    private String validCode;//Verification code
    private String email;
    private String userName;
    private String wholeMobilePhone;
    /**
     * Held as a String here, unlike the int gender in SocialLoginParamModel.
     */
    private String gender;//User Sex
    /**
     * Written through setsDirect and read through isDirect.
     */
    private boolean isDirect;
    private boolean showDialog;

    /** Getter & Setter */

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

	public int getLoginType() {
		return loginType;
	}
	public void setLoginType(int loginType) {
		this.loginType = loginType;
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

	public long getTimestamp() {
		return timestamp;
	}
	public void setTimestamp(long timestamp) {
		this.timestamp = timestamp;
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

	public String getValidCode() {
		return validCode;
	}
	public void setValidCode(String validCode) {
		this.validCode = validCode;
	}

    /**
     * Returns true only when loginType equals 0. A model built with the no-argument constructor
     * and never given a login type therefore also reports true, while a loginType of 2 gives
     * false.
     */
    public boolean isSocialRegister() {
        return loginType == SOCIAL_REGISTER;
    }

    public String getEmail() {
        return email;
    }
    public void setEmail(String email) {
        this.email = email;
    }

    public String getUserName() {
        return userName;
    }
    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getWholeMobilePhone() {
        return wholeMobilePhone;
    }
    public void setWholeMobilePhone(String wholeMobilePhone) {
        this.wholeMobilePhone = wholeMobilePhone;
    }

    public String getGender() {
        return gender;
    }
    public void setGender(String gender) {
        this.gender = gender;
    }

    public boolean isDirect() {
        return isDirect;
    }
    public void setsDirect(boolean direct) {
        isDirect = direct;
    }

    public boolean isShowDialog() {
        return showDialog;
    }
    public void setShowDialog(boolean showDialog) {
        this.showDialog = showDialog;
    }

    /** Constructor */
    public UserLoginInfoModel() {}


    /** Override */

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parent state is written first because the Parcel constructor calls super(in) before
        // reading these fields. The remaining order, from userId through showDialog, must match
        // that constructor exactly.
        super.writeToParcel(dest, flags);
        dest.writeInt(this.userId);
        dest.writeString(this.userToken);
        dest.writeInt(this.loginType);
        dest.writeString(this.token);
        dest.writeString(this.tokenNew);
        dest.writeLong(this.timestamp);
        dest.writeString(this.alias);
        dest.writeString(this.avatar);
        dest.writeString(this.validCode);
        dest.writeString(this.email);
        dest.writeString(this.userName);
        dest.writeString(this.wholeMobilePhone);
        dest.writeString(this.gender);
        // Each flag is stored as one byte, 1 for true and 0 for false.
        dest.writeByte(this.isDirect ? (byte) 1 : (byte) 0);
        dest.writeByte(this.showDialog ? (byte) 1 : (byte) 0);
    }

    protected UserLoginInfoModel(Parcel in) {
        super(in);
        this.userId = in.readInt();
        this.userToken = in.readString();
        this.loginType = in.readInt();
        this.token = in.readString();
        this.tokenNew = in.readString();
        this.timestamp = in.readLong();
        this.alias = in.readString();
        this.avatar = in.readString();
        this.validCode = in.readString();
        this.email = in.readString();
        this.userName = in.readString();
        this.wholeMobilePhone = in.readString();
        this.gender = in.readString();
        // Any non-zero byte reads as true, so the 1 written above becomes true and the 0 becomes
        // false.
        this.isDirect = in.readByte() != 0;
        this.showDialog = in.readByte() != 0;
    }

    public static final Parcelable.Creator<UserLoginInfoModel> CREATOR = new Parcelable.Creator<UserLoginInfoModel>() {
        @Override
        public UserLoginInfoModel createFromParcel(Parcel source) {
            return new UserLoginInfoModel(source);
        }

        @Override
        public UserLoginInfoModel[] newArray(int size) {
            return new UserLoginInfoModel[size];
        }
    };
}
