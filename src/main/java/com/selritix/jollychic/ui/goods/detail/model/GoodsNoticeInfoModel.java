/*
 * Carries a product notice's title, content and icon strings and flattens them into a Parcel.
 * writeToParcel and the Parcel constructor mirror each other, handling title, content and icon in
 * that order, and CREATOR calls that constructor to rebuild instances.
 */
package com.selritix.jollychic.ui.goods.detail.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;

/**
 * Risk / notice information of a product: the title is listed on the detail page, the content
 * opens in the notice dialog.
 */
public class GoodsNoticeInfoModel extends BaseParcelableModel {

    private String title;
    private String content;
    /** icon url, may be empty */
    private String icon;

    public GoodsNoticeInfoModel() {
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

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is title, content, icon. writeString accepts null and readString returns it as
        // null, so unset fields survive the round trip.
        dest.writeString(this.title);
        dest.writeString(this.content);
        dest.writeString(this.icon);
    }

    protected GoodsNoticeInfoModel(Parcel in) {
        this.title = in.readString();
        this.content = in.readString();
        this.icon = in.readString();
    }

    /**
     * Android looks up this static field by name when unparcelling. newArray only allocates an
     * array of null slots for the framework to fill.
     */
    public static final Parcelable.Creator<GoodsNoticeInfoModel> CREATOR = new Parcelable.Creator<GoodsNoticeInfoModel>() {
        @Override
        public GoodsNoticeInfoModel createFromParcel(Parcel source) {
            return new GoodsNoticeInfoModel(source);
        }

        @Override
        public GoodsNoticeInfoModel[] newArray(int size) {
            return new GoodsNoticeInfoModel[size];
        }
    };
}
