/*
 * Holds the account-appeal settings from the server (an int show flag and link strings for phone
 * and email) and carries them between Android components as a Parcelable. writeToParcel and the
 * Parcel constructor must keep the same field order: first the BaseRemoteModel part handled by
 * super, then showStatus, phoneUrl and emailUrl. If the two sides differ, every later field reads
 * back shifted.
 */
package com.selritix.jollychic.ui.account.profile.myinfo.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseRemoteModel;

/**
 * Account appeal model.
 */

public class AccountAppealModel extends BaseRemoteModel {

    /** The show appeal flag. */
    private int showStatus;

    /** Tel jump url. */
    private String phoneUrl;

    /** Email jump url. */
    private String emailUrl;


    public int getShowStatus() {
        return showStatus;
    }

    public void setShowStatus(int showStatus) {
        this.showStatus = showStatus;
    }

    public String getPhoneUrl() {
        return phoneUrl;
    }

    public void setPhoneUrl(String phoneUrl) {
        this.phoneUrl = phoneUrl;
    }

    public String getEmailUrl() {
        return emailUrl;
    }

    public void setEmailUrl(String emailUrl) {
        this.emailUrl = emailUrl;
    }


    /**
     * Returns 0 because none of the written fields is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base-class part is written first, matching the super(in) call that starts the Parcel
        // constructor.
        super.writeToParcel(dest, flags);
        dest.writeInt(this.showStatus);
        dest.writeString(this.phoneUrl);
        dest.writeString(this.emailUrl);
    }

    public AccountAppealModel() {
    }

    /**
     * Reads in exactly the order writeToParcel wrote: int first, then the two strings.
     */
    protected AccountAppealModel(Parcel in) {
        super(in);
        this.showStatus = in.readInt();
        this.phoneUrl = in.readString();
        this.emailUrl = in.readString();
    }

    /**
     * Android looks up this static field by name to rebuild instances, and it delegates to the
     * protected Parcel constructor.
     */
    public static final Parcelable.Creator<AccountAppealModel> CREATOR = new Parcelable.Creator<AccountAppealModel>() {
        @Override
        public AccountAppealModel createFromParcel(Parcel source) {
            return new AccountAppealModel(source);
        }

        @Override
        public AccountAppealModel[] newArray(int size) {
            return new AccountAppealModel[size];
        }
    };

}
