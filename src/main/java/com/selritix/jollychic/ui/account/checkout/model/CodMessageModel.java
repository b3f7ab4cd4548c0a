/*
 * Holds one cash-on-delivery notice and moves it between Android components as a Parcelable.
 * writeToParcel writes the title and then the message list, and the Parcel constructor, reached
 * through CREATOR, reads them back in that same order.
 */
package com.selritix.jollychic.ui.account.checkout.model;

import android.os.Parcel;
import android.os.Parcelable;
import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;
import java.util.List;

/**
 * One cash-on-delivery notice: a title and its message lines.
 */
public class CodMessageModel extends BaseParcelableModel {

    private String title;
    private List<String> messageList;

    public CodMessageModel() {
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<String> getMessageList() {
        return messageList;
    }

    public void setMessageList(List<String> messageList) {
        this.messageList = messageList;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        // writeStringList keeps a null list as null, and createStringArrayList then returns null,
        // so callers of getMessageList must handle null as well as an empty list.
        dest.writeStringList(this.messageList);
    }

    protected CodMessageModel(Parcel in) {
        this.title = in.readString();
        this.messageList = in.createStringArrayList();
    }

    public static final Parcelable.Creator<CodMessageModel> CREATOR = new Parcelable.Creator<CodMessageModel>() {
        @Override
        public CodMessageModel createFromParcel(Parcel source) {
            return new CodMessageModel(source);
        }

        @Override
        public CodMessageModel[] newArray(int size) {
            return new CodMessageModel[size];
        }
    };
}
