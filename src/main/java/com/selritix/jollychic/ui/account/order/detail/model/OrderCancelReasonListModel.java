/*
 * Bundles the list of cancel reasons with three note texts and lets the bundle travel through a
 * Parcel on top of BaseRemoteModel's own parcelled state. Writing calls the superclass first and
 * reading calls super(in) first, so the base fields always come before this class's fields. The
 * four fields then follow in one shared order in writeToParcel and the Parcel constructor.
 */
package com.selritix.jollychic.ui.account.order.detail.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseRemoteModel;

import java.util.ArrayList;

public class OrderCancelReasonListModel extends BaseRemoteModel {

    /**
     * Parcelled with writeTypedList, which stores no class name per element, so every element
     * comes back as an OrderCancelReasonModel rebuilt by its CREATOR; a null list reads back as
     * null.
     */
    private ArrayList<OrderCancelReasonModel> reasonList;
    private String notes;
    private String beforePaymentNotesContent;
    private String afterPaymentNotesContent;

    public OrderCancelReasonListModel() {
    }

    public ArrayList<OrderCancelReasonModel> getReasonList() {
        return reasonList;
    }

    public void setReasonList(ArrayList<OrderCancelReasonModel> reasonList) {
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
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must stay the first call, mirroring super(in) as the first step of the Parcel
        // constructor; moving it would misalign the base fields with this class's fields.
        super.writeToParcel(dest, flags);
        dest.writeTypedList(this.reasonList);
        dest.writeString(this.notes);
        dest.writeString(this.beforePaymentNotesContent);
        dest.writeString(this.afterPaymentNotesContent);
    }

    protected OrderCancelReasonListModel(Parcel in) {
        super(in);
        // Must use the element type's CREATOR, matching the writeTypedList call above.
        this.reasonList = in.createTypedArrayList(OrderCancelReasonModel.CREATOR);
        this.notes = in.readString();
        this.beforePaymentNotesContent = in.readString();
        this.afterPaymentNotesContent = in.readString();
    }

    /**
     * Used by the platform to rebuild instances; readParcelable finds it by this exact name.
     */
    public static final Parcelable.Creator<OrderCancelReasonListModel> CREATOR = new Parcelable.Creator<OrderCancelReasonListModel>() {
        @Override
        public OrderCancelReasonListModel createFromParcel(Parcel source) {
            return new OrderCancelReasonListModel(source);
        }

        @Override
        public OrderCancelReasonListModel[] newArray(int size) {
            return new OrderCancelReasonListModel[size];
        }
    };
}
