/*
 * UI model for the result of submitting returned goods, holding the return record id on top of
 * what BaseRemoteModel carries, and able to pass through a Parcel.
 */
package com.selritix.jollychic.ui.account.order.refund.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseRemoteModel;

public class SubmitReturnGoodsResultModel extends BaseRemoteModel {

    private int returnRecId;

    public int getReturnRecId() {
        return returnRecId;
    }

    public void setReturnRecId(int returnRecId) {
        this.returnRecId = returnRecId;
    }

    /**
     * The parent's fields are written first and the id last, matching the Parcel constructor,
     * which calls super(in) before reading the int; swapping the order on only one side would
     * misread both the parent's fields and the id.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.returnRecId);
    }

    public SubmitReturnGoodsResultModel() {
    }

    protected SubmitReturnGoodsResultModel(Parcel in) {
        super(in);
        this.returnRecId = in.readInt();
    }

    public static final Parcelable.Creator<SubmitReturnGoodsResultModel> CREATOR = new Parcelable.Creator<SubmitReturnGoodsResultModel>() {
        @Override
        public SubmitReturnGoodsResultModel createFromParcel(Parcel source) {
            return new SubmitReturnGoodsResultModel(source);
        }

        @Override
        public SubmitReturnGoodsResultModel[] newArray(int size) {
            return new SubmitReturnGoodsResultModel[size];
        }
    };

}
