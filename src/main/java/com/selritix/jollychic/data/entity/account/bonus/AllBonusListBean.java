/*
 * Holds a server response's list of coupon records and lets it cross Android component boundaries
 * as a Parcelable. The base-class data is written first and the coupon list after it, and the
 * Parcel constructor reads them back in that same order.
 */
package com.selritix.jollychic.data.entity.account.bonus;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.bean.BaseRemoteBean;

import java.util.ArrayList;

/**
 * 获取所有优惠券的 bean
 */
public class AllBonusListBean extends BaseRemoteBean {

    //优惠券信息列表
    private ArrayList<BonusBean> userBonus;

    public ArrayList<BonusBean> getUserBonus() {
        return userBonus;
    }

    public void setUserBonus(ArrayList<BonusBean> userBonus) {
        this.userBonus = userBonus;
    }

    public AllBonusListBean() {
        super();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // A null list still round-trips: writeTypedList writes -1 for null, and
        // createTypedArrayList returns null when it reads that marker.
        dest.writeTypedList(this.userBonus);
    }

    protected AllBonusListBean(Parcel in) {
        super(in);
        // Each element is rebuilt through BonusBean.CREATOR, so this depends on BonusBean reading
        // its fields in the order it writes them.
        this.userBonus = in.createTypedArrayList(BonusBean.CREATOR);
    }

    public static final Parcelable.Creator<AllBonusListBean> CREATOR = new Parcelable.Creator<AllBonusListBean>() {
        @Override
        public AllBonusListBean createFromParcel(Parcel source) {
            return new AllBonusListBean(source);
        }

        @Override
        public AllBonusListBean[] newArray(int size) {
            return new AllBonusListBean[size];
        }
    };
}
