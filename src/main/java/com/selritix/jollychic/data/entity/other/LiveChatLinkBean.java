/*
 * Adds one link string to BaseRemoteBean's state and carries both through a Parcel. writeToParcel
 * lets the base write first and then appends the link. The Parcel constructor mirrors this by
 * calling super(in) before readString, so a null link comes back null.
 */
package com.selritix.jollychic.data.entity.other;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.bean.BaseRemoteBean;

public class LiveChatLinkBean extends BaseRemoteBean {
    public static final Parcelable.Creator<LiveChatLinkBean> CREATOR = new Parcelable.Creator<LiveChatLinkBean>() {
        @Override
        public LiveChatLinkBean createFromParcel(Parcel source) {
            return new LiveChatLinkBean(source);
        }

        @Override
        public LiveChatLinkBean[] newArray(int size) {
            return new LiveChatLinkBean[size];
        }
    };
    private String link;

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.link);
    }

    public LiveChatLinkBean() {
    }

    /**
     * super(in) must run first because the base data precedes the link in the Parcel.
     */
    protected LiveChatLinkBean(Parcel in) {
        super(in);
        this.link = in.readString();
    }
}
