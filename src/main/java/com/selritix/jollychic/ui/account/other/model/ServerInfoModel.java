/*
 * Holds one customer-service entry as three strings and parcels it between screens. writeToParcel
 * and the Parcel constructor move name, contact and url in that order, and CREATOR routes
 * unparcelling to the constructor.
 */
package com.selritix.jollychic.ui.account.other.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;

/**
 * A customer-service entry of the member/show answer (ShowMemberModel.serviceInfoList): its name, the contact it shows and the page it links to.
 */
public class ServerInfoModel extends BaseParcelableModel {

    /**
     * Android looks this field up by name on Parcelable classes, so it must stay public, static
     * and named CREATOR.
     */
    public static final Parcelable.Creator<ServerInfoModel> CREATOR = new Parcelable.Creator<ServerInfoModel>() {
        @Override
        public ServerInfoModel createFromParcel(Parcel source) {
            return new ServerInfoModel(source);
        }

        @Override
        public ServerInfoModel[] newArray(int size) {
            return new ServerInfoModel[size];
        }
    };

    private String name;
    private String contact;
    private String url;

    public ServerInfoModel() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order name, contact, url must equal the read order in the constructor.
        // Otherwise contact and url come back swapped or shifted.
        dest.writeString(this.name);
        dest.writeString(this.contact);
        dest.writeString(this.url);
    }

    protected ServerInfoModel(Parcel in) {
        this.name = in.readString();
        this.contact = in.readString();
        this.url = in.readString();
    }
}
