/*
 * Plain holder with no constructor logic. Any of the three strings may be null, because a given
 * sign-in fills only the email or only the area code and phone pair.
 */
package com.selritix.jollychic.ui.account.login.model;

/**
 * The last sign-in the user made (email, or area code and phone number), stored as JSON in the
 * user preferences so the sign-in page can be filled in next time.
 */
public class UserLoginActionModel {

    private String email;
    /**
     * Used together with phoneNumber for a phone sign-in.
     */
    private String countryCode;
    private String phoneNumber;

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }
}
