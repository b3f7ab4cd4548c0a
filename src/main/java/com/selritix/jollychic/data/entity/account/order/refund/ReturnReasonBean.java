/*
 * Describes one selectable reason for a return, with its id and a flag for whether photos may be
 * attached, parcelled as three fields with no superclass parcel calls.
 */
package com.selritix.jollychic.data.entity.account.order.refund;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.bean.BaseParcelableBean;

/**
 * 退货理由
 */

public class ReturnReasonBean extends BaseParcelableBean {

    private String reason;
    private int reasonId;
    private int addImage;// 1添加图片  0不能添加图片

    public ReturnReasonBean() {
    }

    /**
     * Public, unlike the other Parcel constructors here; it must read reason, reasonId and
     * addImage in the order writeToParcel writes them.
     */
    public ReturnReasonBean(Parcel in) {
        this.reason = in.readString();
        this.reasonId = in.readInt();
        this.addImage = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.reason);
        dest.writeInt(this.reasonId);
        dest.writeInt(this.addImage);
    }

    /**
     * ReturnOrderGoodsBean uses this creator to rebuild each entry of its reason list.
     */
    public static final Parcelable.Creator<ReturnReasonBean> CREATOR = new Parcelable.Creator<ReturnReasonBean>() {
        @Override
        public ReturnReasonBean createFromParcel(Parcel source) {
            return new ReturnReasonBean(source);
        }

        @Override
        public ReturnReasonBean[] newArray(int size) {
            return new ReturnReasonBean[size];
        }
    };

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public int getReasonId() {
        return reasonId;
    }

    public void setReasonId(int reasonId) {
        this.reasonId = reasonId;
    }

    public int getAddImage() {
        return addImage;
    }

    public void setAddImage(int addImage) {
        this.addImage = addImage;
    }
}
