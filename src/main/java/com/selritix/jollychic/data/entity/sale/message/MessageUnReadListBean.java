package com.selritix.jollychic.data.entity.sale.message;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.bean.BaseRemoteBean;

import java.util.ArrayList;

/**
 * Data returned by API to get the number of unread messages
 */
public class MessageUnReadListBean extends BaseRemoteBean {
    private ArrayList<MessageUnReadBean> messageList;

    @Override public int describeContents() {
        return 0;
    }

    /**
     * The superclass state goes first, so the Parcel constructor must call super(in) before
     * reading the list or every field would be misaligned.
     */
    @Override public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(this.messageList);
    }

    public ArrayList<MessageUnReadBean> getMessageList() {
        return messageList;
    }

    public void setMessageList(ArrayList<MessageUnReadBean> messageList) {
        this.messageList = messageList;
    }

    public MessageUnReadListBean() {
    }

    /**
     * A null list written by writeTypedList reads back as null here, not as an empty list, so
     * callers must still null-check getMessageList.
     */
    protected MessageUnReadListBean(Parcel in) {
        super(in);
        this.messageList = in.createTypedArrayList(MessageUnReadBean.CREATOR);
    }

    public static final Parcelable.Creator<MessageUnReadListBean> CREATOR = new Parcelable.Creator<MessageUnReadListBean>() {
        @Override public MessageUnReadListBean createFromParcel(Parcel source) {
            return new MessageUnReadListBean(source);
        }

        @Override public MessageUnReadListBean[] newArray(int size) {
            return new MessageUnReadListBean[size];
        }
    };
}
