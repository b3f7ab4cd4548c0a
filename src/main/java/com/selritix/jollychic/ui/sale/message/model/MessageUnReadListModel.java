package com.selritix.jollychic.ui.sale.message.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseRemoteModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The message centre rows with their unread counts, as the unread-count request returns them.
 */
public class MessageUnReadListModel extends BaseRemoteModel {

    private ArrayList<MessageUnReadModel> messageList;

    public MessageUnReadListModel() {
    }

    public ArrayList<MessageUnReadModel> getMessageList() {
        return messageList;
    }

    public void setMessageList(ArrayList<MessageUnReadModel> messageList) {
        this.messageList = messageList;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(this.messageList);
    }

    protected MessageUnReadListModel(Parcel in) {
        super(in);
        this.messageList = in.createTypedArrayList(MessageUnReadModel.CREATOR);
    }

    public static final Parcelable.Creator<MessageUnReadListModel> CREATOR = new Parcelable.Creator<MessageUnReadListModel>() {
        @Override
        public MessageUnReadListModel createFromParcel(Parcel source) {
            return new MessageUnReadListModel(source);
        }

        @Override
        public MessageUnReadListModel[] newArray(int size) {
            return new MessageUnReadListModel[size];
        }
    };
}
