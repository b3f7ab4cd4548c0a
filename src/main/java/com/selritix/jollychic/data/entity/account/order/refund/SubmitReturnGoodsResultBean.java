/*
 * Wraps the record id returned after submitting a return request, and carries it through Parcels
 * after the base class's fields.
 */
package com.selritix.jollychic.data.entity.account.order.refund;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.bean.BaseRemoteBean;

public class SubmitReturnGoodsResultBean extends BaseRemoteBean {
    /**
     * Stays 0 when it is never set, so zero cannot be told apart from an absent id here.
     */
    private int returnRecId;// 记录id

    public int getReturnRecId() {
        return returnRecId;
    }

    public void setReturnRecId(int returnRecId) {
        this.returnRecId = returnRecId;
    }

    public SubmitReturnGoodsResultBean() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Base data is written first and read first via super(in) in the constructor, so
        // returnRecId must stay last on both sides.
        super.writeToParcel(dest, flags);
        dest.writeInt(this.returnRecId);
    }

    protected SubmitReturnGoodsResultBean(Parcel in) {
        super(in);
        this.returnRecId = in.readInt();
    }

    public static final Parcelable.Creator<SubmitReturnGoodsResultBean> CREATOR = new Parcelable.Creator<SubmitReturnGoodsResultBean>() {
        @Override
        public SubmitReturnGoodsResultBean createFromParcel(Parcel source) {
            return new SubmitReturnGoodsResultBean(source);
        }

        @Override
        public SubmitReturnGoodsResultBean[] newArray(int size) {
            return new SubmitReturnGoodsResultBean[size];
        }
    };
}
