/*
 * Holds the reply data after a share: coupon text, a coupon flag and a share count, on top of the
 * fields of BaseRemoteModel. It is Parcelable, and both the Parcel constructor and writeToParcel
 * go through super first and then handle couponInfo, hasCoupon and shareCount in that order.
 */
package com.selritix.jollychic.ui.goods.detail.model.share;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseRemoteModel;

/**
 * describe：分享回调数据模型
 *
 * @see ShareCallBackModel
 */
public class ShareCallBackModel extends BaseRemoteModel {

    public static Parcelable.Creator<ShareCallBackModel> CREATOR = new Parcelable.Creator<ShareCallBackModel>() {
        @Override
        public ShareCallBackModel createFromParcel(Parcel source) {
            return new ShareCallBackModel(source);
        }

        @Override
        public ShareCallBackModel[] newArray(int size) {
            return new ShareCallBackModel[size];
        }
    };

    private String couponInfo;
    /**
     * An int flag that this class never interprets, so callers decide which values mean a coupon
     * is present.
     */
    private int hasCoupon;
    private int shareCount;

    public ShareCallBackModel() {
    }

    public ShareCallBackModel(Parcel in) {
        super(in);

        couponInfo = in.readString();
        hasCoupon = in.readInt();
        shareCount = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);

        dest.writeString(couponInfo);
        dest.writeInt(hasCoupon);
        dest.writeInt(shareCount);
    }

    public String getCouponInfo() {
        return couponInfo;
    }

    public void setCouponInfo(String couponInfo) {
        this.couponInfo = couponInfo;
    }

    public int getHasCoupon() {
        return hasCoupon;
    }

    public void setHasCoupon(int hasCoupon) {
        this.hasCoupon = hasCoupon;
    }

    public int getShareCount() {
        return shareCount;
    }

    public void setShareCount(int shareCount) {
        this.shareCount = shareCount;
    }
}
