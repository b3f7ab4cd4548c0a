/*
 * Holds account summary counters and parcels them as nine ints after the BaseRemoteBean fields.
 * The counters cover coupons, coupons close to expiry, orders grouped by stage, and chicCoins.
 * Each is a plain int with no checks, so an unset value stays 0, and the getters and setters only
 * store and return it. The Parcel constructor and writeToParcel must keep the same order of the
 * nine values, which is the declaration order.
 */
package com.selritix.jollychic.data.entity.account.profile;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.bean.BaseRemoteBean;

public class MyAccountInfoBean extends BaseRemoteBean {

    private int bonusCount;//优惠券数量
    private int willLapsedCount;//即将过期的数量
    private int unpaidCount;//未付款订单数量
    /**
     * Spelled with a lowercase c, and getUnshippedcount and setUnshippedcount follow that
     * spelling.
     */
    private int unshippedcount;//未发货订单数量
    private int deliveredCount;//待收货订单数量
    private int chicCoins;
    private int shippedCount;//已发货订单数量
    private int returnedCount;//退货订单数量
    private int unCommentCount;//待评论订单数量

    public MyAccountInfoBean() {
    }

    /**
     * Reads the base fields through super first, then the nine counters in declaration order. A
     * tenth counter must go at the same spot here and in writeToParcel, or every later value
     * shifts by one. For example, reading shippedCount before chicCoins would put the coin value
     * into shippedCount.
     */
    protected MyAccountInfoBean(Parcel in) {
        super(in);
        bonusCount = in.readInt();
        willLapsedCount = in.readInt();
        unpaidCount = in.readInt();
        unshippedcount = in.readInt();
        deliveredCount = in.readInt();
        chicCoins = in.readInt();
        shippedCount = in.readInt();
        returnedCount = in.readInt();
        unCommentCount = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(bonusCount);
        dest.writeInt(willLapsedCount);
        dest.writeInt(unpaidCount);
        dest.writeInt(unshippedcount);
        dest.writeInt(deliveredCount);
        dest.writeInt(chicCoins);
        dest.writeInt(shippedCount);
        dest.writeInt(returnedCount);
        dest.writeInt(unCommentCount);
    }

    /**
     * Rebuilds instances from a Parcel through the protected constructor, which outside this
     * package only subclasses can call.
     */
    public static final Parcelable.Creator<MyAccountInfoBean> CREATOR = new Parcelable.Creator<MyAccountInfoBean>() {
        @Override
        public MyAccountInfoBean createFromParcel(Parcel in) {
            return new MyAccountInfoBean(in);
        }

        @Override
        public MyAccountInfoBean[] newArray(int size) {
            return new MyAccountInfoBean[size];
        }
    };

    /**
     * These accessors come after CREATOR and are not in field order. Their order has no effect on
     * parceling, which writeToParcel alone fixes.
     */
    public int getShippedCount() {
        return shippedCount;
    }

    public void setShippedCount(int shippedCount) {
        this.shippedCount = shippedCount;
    }

    public int getReturnedCount() {
        return returnedCount;
    }

    public void setReturnedCount(int returnedCount) {
        this.returnedCount = returnedCount;
    }

    public int getUnCommentCount() {
        return unCommentCount;
    }

    public void setUnCommentCount(int unCommentCount) {
        this.unCommentCount = unCommentCount;
    }

    public int getBonusCount() {
        return bonusCount;
    }

    public void setBonusCount(int bonusCount) {
        this.bonusCount = bonusCount;
    }

    public int getWillLapsedCount() {
        return willLapsedCount;
    }

    public void setWillLapsedCount(int willLapsedCount) {
        this.willLapsedCount = willLapsedCount;
    }

    public int getUnpaidCount() {
        return unpaidCount;
    }

    public void setUnpaidCount(int unpaidCount) {
        this.unpaidCount = unpaidCount;
    }

    public int getUnshippedcount() {
        return unshippedcount;
    }

    public void setUnshippedcount(int unshippedcount) {
        this.unshippedcount = unshippedcount;
    }

    public int getDeliveredCount() {
        return deliveredCount;
    }

    public void setDeliveredCount(int deliveredCount) {
        this.deliveredCount = deliveredCount;
    }

    public int getChicCoins() {
        return chicCoins;
    }

    public void setChicCoins(int chicCoins) {
        this.chicCoins = chicCoins;
    }
}
