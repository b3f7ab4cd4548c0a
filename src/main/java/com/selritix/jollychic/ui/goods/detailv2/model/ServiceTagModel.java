/*
 * Carries one service tag of a product as five nullable strings and parcels them, so a tag list
 * can be handed to another screen or kept across recreation. Data comes in through the setters or
 * the Parcel constructor and goes out through the getters or writeToParcel. The two Parcel paths
 * must keep type, icon, title, content and link in the same order. Because the type is a string,
 * checks for "1" or "2" need string equality, not numeric comparison.
 */
package com.selritix.jollychic.ui.goods.detailv2.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;

/**
 * Service (endorsement) tag of a product, e.g. free returns or cash on delivery. Type "1"
 * tags are listed before type "2" tags; other types are not shown.
 */
public class ServiceTagModel extends BaseParcelableModel {

    /** "1" or "2", kept as a string as the server sends it */
    private String type;
    private String icon;
    /** html text */
    private String title;
    /** html text shown in the service dialog */
    private String content;
    /** empty when the row does not open a page */
    private String link;

    public ServiceTagModel() {
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Type goes first, then icon, title, content and link. A reader that used another order would
     * put, say, the title text into the icon field without any error.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.type);
        dest.writeString(this.icon);
        dest.writeString(this.title);
        dest.writeString(this.content);
        dest.writeString(this.link);
    }

    protected ServiceTagModel(Parcel in) {
        this.type = in.readString();
        this.icon = in.readString();
        this.title = in.readString();
        this.content = in.readString();
        this.link = in.readString();
    }

    /**
     * The platform looks up this public static field by its name to rebuild tags, and calls
     * newArray to rebuild arrays of them.
     */
    public static final Parcelable.Creator<ServiceTagModel> CREATOR = new Parcelable.Creator<ServiceTagModel>() {
        @Override
        public ServiceTagModel createFromParcel(Parcel source) {
            return new ServiceTagModel(source);
        }

        @Override
        public ServiceTagModel[] newArray(int size) {
            return new ServiceTagModel[size];
        }
    };
}
