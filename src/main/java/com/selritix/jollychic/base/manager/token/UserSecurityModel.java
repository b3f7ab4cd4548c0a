/*
 * Holds a user's ID and three tokens, and carries them through Parcel writes and reads in one
 * fixed field order. UserSecurityInfo stores it as JSON, and UserSecurityManager puts its fields
 * into request maps under the key constants declared here.
 */
package com.selritix.jollychic.base.manager.token;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;

public class UserSecurityModel extends BaseParcelableModel {

    /**
     * Map keys under which UserSecurityManager sends these fields; token4H5 is sent under token,
     * not under its own name.
     */
    public static final String KEY_REQUEST_PARAM_USER_ID = "userId";
    public static final String KEY_REQUEST_PARAM_USER_TOKEN = "userToken";
    public static final String KEY_REQUEST_PARAM_TOKEN_NEW = "tokenNew";
    public static final String KEY_REQUEST_PARAM_H5_TOKEN = "token";

    /**
     * Rebuilds models from a Parcel through the protected constructor; newArray yields an array of
     * nulls of the requested size.
     */
    public static final Parcelable.Creator<UserSecurityModel> CREATOR = new Parcelable.Creator<UserSecurityModel>() {
        @Override
        public UserSecurityModel createFromParcel(Parcel source) {
            return new UserSecurityModel(source);
        }

        @Override
        public UserSecurityModel[] newArray(int size) {
            return new UserSecurityModel[size];
        }
    };

    private String userId; //ユーザーID
    private String userToken; //ユーザートークン：サーバー通信用
    private String tokenNew; //セーフトークン：サーバー通信用
    private String token4H5; //H5用：サーバー通信用

    public UserSecurityModel() {
    }

    /**
     * The third argument is token4H5, not tokenNew, and tokenNew stays null; callers that need
     * tokenNew set it afterwards, as createUserSecurityFromConfig does.
     */
    public UserSecurityModel(String userId, String userToken, String token4H5) {
        this.userId = userId;
        this.userToken = userToken;
        this.token4H5 = token4H5;
    }

    /**
     * Takes token4H5 before tokenNew, the reverse of their Parcel order.
     */
    public UserSecurityModel(String userId, String userToken, String token4H5, String tokenNew) {
        this.userId = userId;
        this.userToken = userToken;
        this.token4H5 = token4H5;
        this.tokenNew = tokenNew;
    }

    /**
     * Reads strings in the order writeToParcel writes them (userId, userToken, tokenNew,
     * token4H5); changing only one of the two orders swaps values between fields.
     */
    protected UserSecurityModel(Parcel in) {
        this.userId = in.readString();
        this.userToken = in.readString();
        this.tokenNew = in.readString();
        this.token4H5 = in.readString();
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserToken() {
        return userToken;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    public String getTokenNew() {
        return tokenNew;
    }

    public void setTokenNew(String tokenNew) {
        this.tokenNew = tokenNew;
    }

    public String getToken4H5() {
        return token4H5;
    }

    public void setToken4H5(String token4H5) {
        this.token4H5 = token4H5;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.userId);
        dest.writeString(this.userToken);
        dest.writeString(this.tokenNew);
        dest.writeString(this.token4H5);
    }

    @Override
    public String toString() {
        return "UserSecurityModel{" +
                "userId='" + userId + '\'' +
                ", userToken='" + userToken + '\'' +
                ", tokenNew='" + tokenNew + '\'' +
                ", token4H5='" + token4H5 + '\'' +
                '}';
    }
}
