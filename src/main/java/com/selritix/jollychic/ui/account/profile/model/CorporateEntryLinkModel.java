/*
 * Carries one link URL from the server and moves it between components as a Parcelable.
 */
package com.selritix.jollychic.ui.account.profile.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseRemoteModel;

/**
 * Link of the corporate (business account) entry that the settings page opens in a web view.
 */
public class CorporateEntryLinkModel extends BaseRemoteModel {

    /**
     * Rebuilds the model through the protected Parcel constructor; newArray gives a typed array of
     * nulls.
     */
    public static final Parcelable.Creator<CorporateEntryLinkModel> CREATOR = new Parcelable.Creator<CorporateEntryLinkModel>() {
        @Override
        public CorporateEntryLinkModel createFromParcel(Parcel source) {
            return new CorporateEntryLinkModel(source);
        }

        @Override
        public CorporateEntryLinkModel[] newArray(int size) {
            return new CorporateEntryLinkModel[size];
        }
    };

    private String linkUrl;

    /**
     * Builds the model without a Parcel; linkUrl stays null until set.
     */
    public CorporateEntryLinkModel() {
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    /**
     * The base fields go before linkUrl, and the Parcel constructor reads them back with super(in)
     * first; if the two orders differ, every field after the mismatch is read from the wrong
     * place.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.linkUrl);
    }

    protected CorporateEntryLinkModel(Parcel in) {
        super(in);
        this.linkUrl = in.readString();
    }
}
