/*
 * Holds one page of pushed messages with its page number and page count, and carries them across a
 * Parcel. isLastPage compares the two counters so a caller can tell when to stop asking for
 * further pages. writeToParcel first lets the base class write its part, then writes the list and
 * the two ints. The Parcel constructor reads them back in exactly that order, so both sides must
 * change together.
 */
package com.selritix.jollychic.ui.sale.message.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseRemoteModel;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of pushed messages, newest first.
 */
public class PushMessageListModel extends BaseRemoteModel {

    /**
     * Messages of this page, null until set; a null list is written by writeTypedList and comes
     * back as null from createTypedArrayList.
     */
    private ArrayList<PushMessageModel> messageList;
    private int pageNo;
    private int totalPage;

    public PushMessageListModel() {
    }

    public ArrayList<PushMessageModel> getMessageList() {
        return messageList;
    }

    public void setMessageList(ArrayList<PushMessageModel> messageList) {
        this.messageList = messageList;
    }

    public int getPageNo() {
        return pageNo;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    /** True when this page is the last one (or the server sent no page count). */
    public boolean isLastPage() {
        // Example: pageNo 3 with totalPage 3 gives true, pageNo 2 with totalPage 5 gives false,
        // and pageNo 0 with totalPage 0 gives true.
        return pageNo >= totalPage;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(this.messageList);
        dest.writeInt(this.pageNo);
        dest.writeInt(this.totalPage);
    }

    protected PushMessageListModel(Parcel in) {
        super(in);
        this.messageList = in.createTypedArrayList(PushMessageModel.CREATOR);
        this.pageNo = in.readInt();
        this.totalPage = in.readInt();
    }

    public static final Parcelable.Creator<PushMessageListModel> CREATOR = new Parcelable.Creator<PushMessageListModel>() {
        @Override
        public PushMessageListModel createFromParcel(Parcel source) {
            return new PushMessageListModel(source);
        }

        @Override
        public PushMessageListModel[] newArray(int size) {
            return new PushMessageListModel[size];
        }
    };
}
