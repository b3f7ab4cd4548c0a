/*
 * Plain, non-Parcelable holder of sign-in request values, built either for a password sign-in or
 * for a code sign-in.
 */
package com.selritix.jollychic.ui.account.login.model;

/**
 * Parameters of a direct sign-in request. loginType 0 signs in with the password; any other type
 * (an SMS or verification login) sends the valid code instead.
 */
public class RequestLoginParamsModel {

    private String userName;
    private int loginType;
    private String password;
    private String validCode;

    /**
     * Used for a code sign-in. password and validCode both start null, and validCode is set
     * afterwards.
     */
    public RequestLoginParamsModel(String userName, int loginType) {
        this.userName = userName;
        this.loginType = loginType;
    }

    /**
     * Password sign-in (type 0) with the given credentials.
     */
    public RequestLoginParamsModel(String userName, String password) {
        // Chains to type 0 first and then sets password, so validCode stays null for this form.
        this(userName, 0);
        this.password = password;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public int getLoginType() {
        return loginType;
    }

    public void setLoginType(int loginType) {
        this.loginType = loginType;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getValidCode() {
        return validCode;
    }

    public void setValidCode(String validCode) {
        this.validCode = validCode;
    }
}
