/*
 * Carries a cart notice: a message, a url, an image link and an int noticeType, each with a getter
 * and setter. writeToParcel writes the three strings and then the int, and the protected Parcel
 * constructor reads them back in that same order. CREATOR uses that constructor to rebuild
 * instances.
 */
package com.selritix.jollychic.data.entity.account.cart.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;

public class CartNoticeInfoBean extends BaseParcelableModel {

    private String message;
    private String url;
    private String whoImgLink;
    private int noticeType;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getWhoImgLink() {
        return whoImgLink;
    }

    public void setWhoImgLink(String whoImgLink) {
        this.whoImgLink = whoImgLink;
    }

    public int getNoticeType() {
        return noticeType;
    }

    public void setNoticeType(int noticeType) {
        this.noticeType = noticeType;
    }

    public CartNoticeInfoBean() {
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    //Parcelable BEGIN==========================
    public static final Parcelable.Creator<CartNoticeInfoBean> CREATOR = new Parcelable.Creator<CartNoticeInfoBean>() {
        @Override
        public CartNoticeInfoBean createFromParcel(Parcel in) {
            return new CartNoticeInfoBean(in);
        }

        @Override
        public CartNoticeInfoBean[] newArray(int size) {
            return new CartNoticeInfoBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * writeString also records null, so a missing message, url or whoImgLink comes back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.message);
        dest.writeString(this.url);
        dest.writeString(this.whoImgLink);
        dest.writeInt(this.noticeType);
    }

    /**
     * Must mirror the write order. Swapping two of the string reads raises no error; it only swaps
     * their values.
     */
    protected CartNoticeInfoBean(Parcel in) {
        this.message = in.readString();
        this.url = in.readString();
        this.whoImgLink = in.readString();
        this.noticeType = in.readInt();
    }
}
