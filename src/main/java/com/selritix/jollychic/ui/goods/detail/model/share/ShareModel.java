/*
 * Holds what the goods share flow needs: share URL, long URL, share texts for Facebook in three
 * variants, WhatsApp and Twitter, a default text, a share image URL, and two local image Uris.
 * ShareMapper fills the text and URL fields from the server bean, and the two Uris are set
 * separately through their setters. The model is Parcelable, writing base fields first, then the
 * nine strings, then the two Uris, and reading them back in the same order.
 */
package com.selritix.jollychic.ui.goods.detail.model.share;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseRemoteModel;

/**
 * describe：分享商品信息模型
 *
 * @see ShareModel
 */
public class ShareModel extends BaseRemoteModel {

    public static final Parcelable.Creator<ShareModel> CREATOR = new Parcelable.Creator<ShareModel>() {
        @Override
        public ShareModel createFromParcel(Parcel source) {
            return new ShareModel(source);
        }

        @Override
        public ShareModel[] newArray(int size) {
            return new ShareModel[size];
        }
    };

    private String shareUrl;//分享商品网址
    private String facebookTextOne;//facebook分享文字
    private String facebookTextTwo;
    private String facebookTextThree;
    private String whatsappText;//WhatsApp分享文字
    /**
     * Stored next to shareUrl as its own value; nothing in this model picks one over the other.
     */
    private String shareLongUrl;
    private String twitterText;//twitter分享文字
    private String shareText; //默认分享文字
    private String shareImgUrl;

    /**
     * ShareMapper leaves these two Uris null, so only the setters fill them.
     */
    private Uri orgImageUri;
    private Uri watermarkImageUri;

    public ShareModel() {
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

    public Uri getOrgImageUri() {
        return orgImageUri;
    }

    public void setOrgImageUri(Uri orgImageUri) {
        this.orgImageUri = orgImageUri;
    }

    public Uri getWatermarkImageUri() {
        return watermarkImageUri;
    }

    public void setWatermarkImageUri(Uri watermarkImageUri) {
        this.watermarkImageUri = watermarkImageUri;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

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
        // Uri is Parcelable, so writeParcelable stores the concrete Uri class name with each
        // value; a null Uri is written and read back as null.
        dest.writeParcelable(this.orgImageUri, flags);
        dest.writeParcelable(this.watermarkImageUri, flags);
    }

    /**
     * Mirrors writeToParcel field by field; adding a field to one side only corrupts every value
     * read after it.
     */
    protected ShareModel(Parcel in) {
        super(in);
        this.shareUrl = in.readString();
        this.facebookTextOne = in.readString();
        this.facebookTextTwo = in.readString();
        this.facebookTextThree = in.readString();
        this.whatsappText = in.readString();
        this.shareLongUrl = in.readString();
        this.twitterText = in.readString();
        this.shareText = in.readString();
        this.shareImgUrl = in.readString();
        // Uri's class loader lets readParcelable find the Uri class recorded at write time; these
        // two reads must stay last to match writeToParcel.
        this.orgImageUri = in.readParcelable(Uri.class.getClassLoader());
        this.watermarkImageUri = in.readParcelable(Uri.class.getClassLoader());
    }

}
