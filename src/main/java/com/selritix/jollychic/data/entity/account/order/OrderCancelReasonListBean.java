/*
 * Holds the cancel-reason list for an order together with three note strings, parcelled after the
 * BaseRemoteBean fields. writeToParcel writes the base fields, the list, then notes,
 * beforePaymentNotesContent and afterPaymentNotesContent, and the Parcel constructor reads them
 * back in that order.
 */
package com.selritix.jollychic.data.entity.account.order;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.bean.BaseRemoteBean;

import java.util.ArrayList;

/**
 * Function:取消原因列表
 */

public class OrderCancelReasonListBean extends BaseRemoteBean {

    /**
     * Each element is an OrderCancelReasonBean rebuilt through its CREATOR. The list may be null,
     * and it survives parcelling as null rather than as an empty list.
     */
    private ArrayList<OrderCancelReasonBean> reasonList;
    private String notes;                 //取消原因页面顶部须知信息
    private String beforePaymentNotesContent;   //付款前文副标题
    private String afterPaymentNotesContent;    //付款后文副标题

    public OrderCancelReasonListBean() {
    }

    public ArrayList<OrderCancelReasonBean> getReasonList() {
        return reasonList;
    }

    public void setReasonList(ArrayList<OrderCancelReasonBean> reasonList) {
        this.reasonList = reasonList;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public String getBeforePaymentNotesContent() {
        return beforePaymentNotesContent;
    }

    public void setBeforePaymentNotesContent(String beforePaymentNotesContent) {
        this.beforePaymentNotesContent = beforePaymentNotesContent;
    }

    public String getAfterPaymentNotesContent() {
        return afterPaymentNotesContent;
    }

    public void setAfterPaymentNotesContent(String afterPaymentNotesContent) {
        this.afterPaymentNotesContent = afterPaymentNotesContent;
    }

    @Override
    public int describeContents() {
        // Returns 0 since the fields written here carry no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Base fields go first so that super(in) in the Parcel constructor can read them before
        // this class reads its own.
        super.writeToParcel(dest, flags);
        dest.writeTypedList(this.reasonList);
        dest.writeString(this.notes);
        dest.writeString(this.beforePaymentNotesContent);
        dest.writeString(this.afterPaymentNotesContent);
    }

    protected OrderCancelReasonListBean(Parcel in) {
        super(in);
        // Depends on OrderCancelReasonBean.CREATOR reading exactly the five fields that
        // OrderCancelReasonBean.writeToParcel wrote for each element. If that class changes its
        // field order, lists read here change with it.
        this.reasonList = in.createTypedArrayList(OrderCancelReasonBean.CREATOR);
        this.notes = in.readString();
        this.beforePaymentNotesContent = in.readString();
        // For example, notes "A", beforePaymentNotesContent null and afterPaymentNotesContent "B"
        // come back as "A", null and "B", since writeString and readString carry null through.
        this.afterPaymentNotesContent = in.readString();
    }

    public static final Parcelable.Creator<OrderCancelReasonListBean> CREATOR = new Parcelable.Creator<OrderCancelReasonListBean>() {
        @Override
        public OrderCancelReasonListBean createFromParcel(Parcel source) {
            return new OrderCancelReasonListBean(source);
        }

        @Override
        public OrderCancelReasonListBean[] newArray(int size) {
            return new OrderCancelReasonListBean[size];
        }
    };
}
