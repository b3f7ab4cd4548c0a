/*
 * Holds the share texts and links for a goods detail page as a remote-response bean, and carries
 * them between Android components in a Parcel. The Parcel constructor and writeToParcel first hand
 * the parcel to BaseRemoteBean, so the inherited part always comes first. They then move the nine
 * strings in one fixed order. Both sides must keep the same order, because Parcel values are read
 * back by position and not by name. Getters and setters store and return values with no checks, so
 * any field may be null.
 */
package com.selritix.jollychic.data.entity.goods.detail;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.bean.BaseRemoteBean;

public class ShareBean extends BaseRemoteBean {

    private String shareUrl;
	private String facebookTextOne;
    private String facebookTextTwo;
    private String facebookTextThree;
    private String whatsappText;
    private String shareLongUrl;
    private String twitterText;
    private String shareText;
    private String shareImgUrl;

    /** Creator */
    public static Parcelable.Creator<ShareBean> CREATOR = new Parcelable.Creator<ShareBean>() {

        // Rebuilds a bean through the Parcel constructor, which reads fields in the order
        // writeToParcel wrote them.
        @Override
        public ShareBean createFromParcel(Parcel source) {
            return new ShareBean(source);
        }

        // Returns an array of the requested size with every slot null, as Parcel needs when it
        // reads arrays of this type.
        @Override
        public ShareBean[] newArray(int size) {
            return new ShareBean[size];
        }
    };

    /**
     * Leaves all nine strings null, for beans that are filled later through the setters.
     */
    public ShareBean() {
    }

    /**
     * The superclass reads its part first, then the nine strings follow; a string written as null
     * reads back as null.
     */
    public ShareBean(Parcel parcel) {
        super(parcel);
        this.shareUrl = parcel.readString();
        this.facebookTextOne = parcel.readString();
        this.facebookTextTwo = parcel.readString();
        this.facebookTextThree = parcel.readString();
        this.whatsappText = parcel.readString();
        this.shareLongUrl = parcel.readString();
        this.twitterText = parcel.readString();
        this.shareText = parcel.readString();
        this.shareImgUrl = parcel.readString();
    }

    /**
     * Mirrors the Parcel constructor step for step, so a new field must be added at the same
     * position in both methods.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.shareUrl);
        dest.writeString(this.facebookTextOne);
        dest.writeString(this.facebookTextTwo);
        dest.writeString(this.facebookTextThree);
        dest.writeString(this.whatsappText);
        dest.writeString(this.shareLongUrl);
        dest.writeString(this.twitterText);
        dest.writeString(this.shareText);
        dest.writeString(this.shareImgUrl);
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getFacebookTextOne() {
        return facebookTextOne;
    }

    public void setFacebookTextOne(String facebookTextOne) {
        this.facebookTextOne = facebookTextOne;
    }

    public String getFacebookTextTwo() {
        return facebookTextTwo;
    }

    public void setFacebookTextTwo(String facebookTextTwo) {
        this.facebookTextTwo = facebookTextTwo;
    }

    public String getFacebookTextThree() {
        return facebookTextThree;
    }

    public void setFacebookTextThree(String facebookTextThree) {
        this.facebookTextThree = facebookTextThree;
    }

    public String getWhatsappText() {
        return whatsappText;
    }

    public void setWhatsappText(String whatsappText) {
        this.whatsappText = whatsappText;
    }

    public String getShareLongUrl() {
        return shareLongUrl;
    }

    public void setShareLongUrl(String shareLongUrl) {
        this.shareLongUrl = shareLongUrl;
    }

    public String getTwitterText() {
        return twitterText;
    }

    public void setTwitterText(String twitterText) {
        this.twitterText = twitterText;
    }

    public String getShareText() {
        return shareText;
    }

    public void setShareText(String shareText) {
        this.shareText = shareText;
    }

    public String getShareImgUrl() {
        return shareImgUrl;
    }

    public void setShareImgUrl(String shareImgUrl) {
        this.shareImgUrl = shareImgUrl;
    }

}
