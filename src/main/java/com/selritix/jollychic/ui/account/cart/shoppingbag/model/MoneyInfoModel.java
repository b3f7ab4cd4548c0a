/*
 * Describes one free-shipping price tier as two whole-number bounds and parcels them so the tier
 * can pass between Android components.
 */
package com.selritix.jollychic.ui.account.cart.shoppingbag.model;

import android.os.Parcel;
import android.os.Parcelable;
import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;

/**
 * One free-shipping price tier: goods priced from minMoney up to (not including) maxMoney; -1 as
 * maxMoney means no upper bound.
 */
public class MoneyInfoModel extends BaseParcelableModel {

    private int minMoney;
    /**
     * Both bounds are int, so they hold whole units with no fractional part; they are written raw,
     * so a -1 survives parceling unchanged.
     */
    private int maxMoney;

    public MoneyInfoModel() {
    }

    public int getMinMoney() {
        return minMoney;
    }

    public void setMinMoney(int minMoney) {
        this.minMoney = minMoney;
    }

    public int getMaxMoney() {
        return maxMoney;
    }

    public void setMaxMoney(int maxMoney) {
        this.maxMoney = maxMoney;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // minMoney is written before maxMoney, and the Parcel constructor reads them in that
        // order.
        dest.writeInt(this.minMoney);
        dest.writeInt(this.maxMoney);
    }

    protected MoneyInfoModel(Parcel in) {
        this.minMoney = in.readInt();
        this.maxMoney = in.readInt();
    }

    public static final Parcelable.Creator<MoneyInfoModel> CREATOR = new Parcelable.Creator<MoneyInfoModel>() {
        @Override
        public MoneyInfoModel createFromParcel(Parcel source) {
            return new MoneyInfoModel(source);
        }

        @Override
        public MoneyInfoModel[] newArray(int size) {
            return new MoneyInfoModel[size];
        }
    };
}
