/*
 * Describes one button of a pay-result popup: its text, its link and a share id, all strings.
 * Unlike the pay beans it extends BaseParcelableBean and calls no super method when parcelling, so
 * only these three strings go into the parcel. They are written and read in the order text, link,
 * shareId, and CREATOR rebuilds the bean from that sequence.
 */
package com.selritix.jollychic.data.entity.pay.result;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.bean.BaseParcelableBean;

/**
 * Button of a pay-result popup.
 */
public class PopupButtonDetailBean extends BaseParcelableBean {

    private String text;
    private String link;
    private String shareId;

    public PopupButtonDetailBean() {
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getShareId() {
        return shareId;
    }

    public void setShareId(String shareId) {
        this.shareId = shareId;
    }

    protected PopupButtonDetailBean(Parcel in) {
        // Any of the three may be null, because readString returns null wherever writeString
        // stored a null.
        this.text = in.readString();
        this.link = in.readString();
        this.shareId = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.text);
        dest.writeString(this.link);
        dest.writeString(this.shareId);
    }

    public static final Parcelable.Creator<PopupButtonDetailBean> CREATOR = new Parcelable.Creator<PopupButtonDetailBean>() {
        @Override
        public PopupButtonDetailBean createFromParcel(Parcel source) {
            return new PopupButtonDetailBean(source);
        }

        @Override
        public PopupButtonDetailBean[] newArray(int size) {
            return new PopupButtonDetailBean[size];
        }
    };
}
