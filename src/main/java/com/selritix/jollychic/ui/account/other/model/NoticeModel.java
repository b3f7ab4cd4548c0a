/*
 * Holds one notice and parcels it between screens. writeToParcel and the Parcel constructor move
 * title, content and url in the same fixed order, and CREATOR hands unparcelling to that
 * constructor.
 */
package com.selritix.jollychic.ui.account.other.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;

/**
 * A notice of the member/show answer (ShowMemberModel.noticeList): its title, text and the page it links to.
 */
public class NoticeModel extends BaseParcelableModel {

    /**
     * Declared before the fields, which has no effect on parcelling. Only the order inside
     * writeToParcel and the constructor matters.
     */
    public static final Parcelable.Creator<NoticeModel> CREATOR = new Parcelable.Creator<NoticeModel>() {
        @Override
        public NoticeModel createFromParcel(Parcel source) {
            return new NoticeModel(source);
        }

        @Override
        public NoticeModel[] newArray(int size) {
            return new NoticeModel[size];
        }
    };

    private String title;
    private String content;
    private String url;

    public NoticeModel() {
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

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The constructor below reads these three strings back in this same order. Changing one
        // side alone swaps the fields.
        dest.writeString(this.title);
        dest.writeString(this.content);
        dest.writeString(this.url);
    }

    protected NoticeModel(Parcel in) {
        this.title = in.readString();
        this.content = in.readString();
        this.url = in.readString();
    }
}
