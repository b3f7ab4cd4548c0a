/*
 * Snapshot of the COD confirmation screen's progress for one order. The presenter saves it as JSON
 * in user preferences, restores it when the screen returns, and it can also be carried in a
 * Parcel.
 */
package com.selritix.jollychic.ui.pay.cod.model;

import android.os.Parcel;
import android.os.Parcelable;

public class CodConfirmPageInfo implements Parcelable {
    /**
     * Lets the presenter check whether a saved snapshot belongs to the order being shown; a
     * mismatch discards it.
     */
    private int orderId;
    /**
     * Milliseconds since the epoch from System.currentTimeMillis for the last send click. It is 0
     * after a failed send, so no countdown is resumed.
     */
    private long lastClickSendCodeTime;
    /**
     * Number used for the last successful send; when restoring, it is preferred over the order's
     * own number.
     */
    private String phoneNum;
    /**
     * Once true, the voice-call tip is shown again on every restore for this order.
     */
    private boolean isVoiceCallVisible;
    /**
     * A value of 0 selects the SMS countdown; any other value selects the voice countdown.
     */
    private int validType;
    /**
     * Set after a successful send; it lets the voice-call tip appear once the SMS interval has
     * passed.
     */
    private boolean hasReceivedCode;

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public long getLastClickSendCodeTime() {
        return lastClickSendCodeTime;
    }

    public void setLastClickSendCodeTime(long lastClickSendCodeTime) {
        this.lastClickSendCodeTime = lastClickSendCodeTime;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    public boolean isVoiceCallVisible() {
        return isVoiceCallVisible;
    }

    public void setVoiceCallVisible(boolean voiceCallVisible) {
        isVoiceCallVisible = voiceCallVisible;
    }

    public int getValidType() {
        return validType;
    }

    public void setValidType(int validType) {
        this.validType = validType;
    }

    public boolean isHasReceivedCode() {
        return hasReceivedCode;
    }

    public void setHasReceivedCode(boolean hasReceivedCode) {
        this.hasReceivedCode = hasReceivedCode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each boolean is stored as one byte, and the parcel constructor must read in this same
        // order.
        dest.writeInt(this.orderId);
        dest.writeLong(this.lastClickSendCodeTime);
        dest.writeString(this.phoneNum);
        dest.writeByte(this.isVoiceCallVisible ? (byte) 1 : (byte) 0);
        dest.writeInt(this.validType);
        dest.writeByte(this.hasReceivedCode ? (byte) 1 : (byte) 0);
    }

    public CodConfirmPageInfo() {
    }

    protected CodConfirmPageInfo(Parcel in) {
        this.orderId = in.readInt();
        this.lastClickSendCodeTime = in.readLong();
        this.phoneNum = in.readString();
        this.isVoiceCallVisible = in.readByte() != 0;
        this.validType = in.readInt();
        this.hasReceivedCode = in.readByte() != 0;
    }

    public static final Parcelable.Creator<CodConfirmPageInfo> CREATOR = new Parcelable.Creator<CodConfirmPageInfo>() {
        @Override
        public CodConfirmPageInfo createFromParcel(Parcel source) {
            return new CodConfirmPageInfo(source);
        }

        @Override
        public CodConfirmPageInfo[] newArray(int size) {
            return new CodConfirmPageInfo[size];
        }
    };
}
