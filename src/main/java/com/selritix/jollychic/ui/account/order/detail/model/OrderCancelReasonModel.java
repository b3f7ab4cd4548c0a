/*
 * Holds one cancel reason: an id, a display name, a confirmation message and two int flags. It is
 * parcelled so that a list of these can travel inside OrderCancelReasonListModel. writeToParcel
 * and the Parcel constructor must match field for field, since the parcel holds only raw values in
 * sequence.
 */
package com.selritix.jollychic.ui.account.order.detail.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;

public class OrderCancelReasonModel extends BaseParcelableModel {

    private int reasonId;
    private String reasonName;
    /**
     * Kept as an int rather than a boolean, like isEnterLiveChat; writeInt stores the full value,
     * so any code a setter receives survives the round trip unchanged.
     */
    private int isEnterReason;
    private String confirmMessage;
    private int isEnterLiveChat;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Same order as the Parcel constructor; OrderCancelReasonListModel reads these elements
        // through CREATOR with no type header, so any change here changes the layout of every list
        // element.
        dest.writeInt(this.reasonId);
        dest.writeString(this.reasonName);
        dest.writeInt(this.isEnterReason);
        dest.writeString(this.confirmMessage);
        dest.writeInt(this.isEnterLiveChat);
    }

    public OrderCancelReasonModel() {
    }

    protected OrderCancelReasonModel(Parcel in) {
        this.reasonId = in.readInt();
        this.reasonName = in.readString();
        this.isEnterReason = in.readInt();
        this.confirmMessage = in.readString();
        this.isEnterLiveChat = in.readInt();
    }

    /**
     * OrderCancelReasonListModel passes this to createTypedArrayList to rebuild each reason.
     */
    public static final Parcelable.Creator<OrderCancelReasonModel> CREATOR = new Parcelable.Creator<OrderCancelReasonModel>() {
        @Override
        public OrderCancelReasonModel createFromParcel(Parcel source) {
            return new OrderCancelReasonModel(source);
        }

        @Override
        public OrderCancelReasonModel[] newArray(int size) {
            return new OrderCancelReasonModel[size];
        }
    };

    public int getReasonId() {
        return reasonId;
    }

    public void setReasonId(int reasonId) {
        this.reasonId = reasonId;
    }

    public String getReasonName() {
        return reasonName;
    }

    public void setReasonName(String reasonName) {
        this.reasonName = reasonName;
    }

    public int getIsEnterReason() {
        return isEnterReason;
    }

    public void setIsEnterReason(int isEnterReason) {
        this.isEnterReason = isEnterReason;
    }

    public String getConfirmMessage() {
        return confirmMessage;
    }

    public void setConfirmMessage(String confirmMessage) {
        this.confirmMessage = confirmMessage;
    }

    public int getIsEnterLiveChat() {
        return isEnterLiveChat;
    }

    public void setIsEnterLiveChat(int isEnterLiveChat) {
        this.isEnterLiveChat = isEnterLiveChat;
    }
}
