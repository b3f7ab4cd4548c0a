/*
 * Describes one button of a payment result popup. It carries the button between components as a
 * Parcelable of three strings, text, link and shareId, written and read in that order.
 */
package com.selritix.jollychic.ui.pay.result.model.popup;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;

/**
 * One button of a payment result popup: its text and where it leads (a link, or a share id).
 */
public class PopupButtonDetailModel extends BaseParcelableModel {

    private String text;
    /**
     * link and shareId are both plain strings that may be null. This class does not decide which
     * one a click should use.
     */
    private String link;
    private String shareId;

    public PopupButtonDetailModel() {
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

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.text);
        dest.writeString(this.link);
        dest.writeString(this.shareId);
    }

    /**
     * Reads the three strings in the write order. Because all three are strings, a reordering
     * would silently swap values such as link and shareId rather than fail.
     */
    protected PopupButtonDetailModel(Parcel in) {
        this.text = in.readString();
        this.link = in.readString();
        this.shareId = in.readString();
    }

    public static final Parcelable.Creator<PopupButtonDetailModel> CREATOR = new Parcelable.Creator<PopupButtonDetailModel>() {
        @Override
        public PopupButtonDetailModel createFromParcel(Parcel source) {
            return new PopupButtonDetailModel(source);
        }

        @Override
        public PopupButtonDetailModel[] newArray(int size) {
            return new PopupButtonDetailModel[size];
        }
    };
}
