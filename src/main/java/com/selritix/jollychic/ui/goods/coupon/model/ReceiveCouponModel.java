/*
 * Carries a leftTimes count from a coupon-receive response plus a separately set selectIndex, and
 * moves both through a Parcel after the base model's fields. writeToParcel and the Parcel
 * constructor must keep the same order, leftTimes then selectIndex, since Parcel ints are read
 * back purely by position.
 */
package com.selritix.jollychic.ui.goods.coupon.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseRemoteModel;

public class ReceiveCouponModel extends BaseRemoteModel {
    public static final Parcelable.Creator<ReceiveCouponModel> CREATOR = new Parcelable.Creator<ReceiveCouponModel>() {
        @Override
        public ReceiveCouponModel createFromParcel(Parcel source) {
            return new ReceiveCouponModel(source);
        }

        @Override
        public ReceiveCouponModel[] newArray(int size) {
            return new ReceiveCouponModel[size];
        }
    };

    private int leftTimes;
    /**
     * Not filled by ReceiveCouponMapper; only setSelectIndex or unparcelling gives it a value
     * other than 0.
     */
    private int selectIndex;


    public int getSelectIndex() {
        return selectIndex;
    }

    public void setSelectIndex(int selectIndex) {
        this.selectIndex = selectIndex;
    }

    public ReceiveCouponModel() {
    }

    public int getLeftTimes() {
        return leftTimes;
    }

    public void setLeftTimes(int leftTimes) {
        this.leftTimes = leftTimes;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.leftTimes);
        dest.writeInt(this.selectIndex);
    }

    protected ReceiveCouponModel(Parcel in) {
        super(in);
        this.leftTimes = in.readInt();
        this.selectIndex = in.readInt();
    }
}
