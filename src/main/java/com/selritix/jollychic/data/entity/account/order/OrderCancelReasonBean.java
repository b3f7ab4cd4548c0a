/*
 * Describes one reason a user can pick when cancelling an order, with a follow-up prompt and flags
 * that steer the next step. It copies its five fields into and out of a Parcel in one fixed order.
 */
package com.selritix.jollychic.data.entity.account.order;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.bean.BaseParcelableBean;

public class OrderCancelReasonBean extends BaseParcelableBean {

    private int reasonId;                 // 原因id
    private String reasonName;           //原因名称
    /**
     * A plain int, so it is 0 when the no-arg constructor is used and the field is never set.
     */
    private int isEnterReason;          // 是否需要重新引导填写原因（0不用显示，1显示）
    private String confirmMessage;      // 二次确认内容
    /**
     * The same default of 0 applies here as for isEnterReason.
     */
    private int isEnterLiveChat;       // 二次确认完毕后是否需要直接进入liveChat （0：不用直接进入，不显示，1：直接进入，不显示，2：显示直接进入按钮）

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The field order here must match the Parcel constructor exactly. A Parcel keeps no field
        // names, so a swapped pair would misread values without any error.
        dest.writeInt(this.reasonId);
        dest.writeString(this.reasonName);
        dest.writeInt(this.isEnterReason);
        dest.writeString(this.confirmMessage);
        dest.writeInt(this.isEnterLiveChat);
    }

    public OrderCancelReasonBean() {
    }

    protected OrderCancelReasonBean(Parcel in) {
        // Reads in write order: reasonId, reasonName, isEnterReason, confirmMessage,
        // isEnterLiveChat. Null strings written by writeString come back as null.
        this.reasonId = in.readInt();
        this.reasonName = in.readString();
        this.isEnterReason = in.readInt();
        this.confirmMessage = in.readString();
        this.isEnterLiveChat = in.readInt();
    }

    /**
     * OrderCancelReasonListBean uses this to rebuild each element of its reason list.
     */
    public static final Parcelable.Creator<OrderCancelReasonBean> CREATOR = new Parcelable.Creator<OrderCancelReasonBean>() {
        @Override
        public OrderCancelReasonBean createFromParcel(Parcel source) {
            return new OrderCancelReasonBean(source);
        }

        @Override
        public OrderCancelReasonBean[] newArray(int size) {
            return new OrderCancelReasonBean[size];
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
