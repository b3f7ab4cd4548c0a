/*
 * Holds one return reason (its text, a numeric id and an int stored as addImage) and carries it
 * through a Parcel so it can travel in a Bundle or Intent. Fields are written and read in the same
 * fixed order: reason, reasonId, addImage.
 */
package com.selritix.jollychic.ui.account.order.refund.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;

public class ReturnReasonModel extends BaseParcelableModel {

    private String reason;
    private int reasonId;
    private int addImage;

    public ReturnReasonModel() {
    }

    /**
     * Writes only this class's three fields, in the order the Parcel constructor reads them back;
     * changing the order on one side without the other shifts every later value.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(reason);
        dest.writeInt(reasonId);
        dest.writeInt(addImage);
    }

    public ReturnReasonModel(Parcel in) {
        reason = in.readString();
        reasonId = in.readInt();
        addImage = in.readInt();
    }

    /**
     * Android rebuilds instances from a Parcel through this field, so it must stay public, static
     * and named CREATOR.
     */
    public static final Parcelable.Creator<ReturnReasonModel> CREATOR = new Parcelable.Creator<ReturnReasonModel>() {
        @Override
        public ReturnReasonModel createFromParcel(Parcel source) {
            return new ReturnReasonModel(source);
        }

        @Override
        public ReturnReasonModel[] newArray(int size) {
            return new ReturnReasonModel[size];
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
