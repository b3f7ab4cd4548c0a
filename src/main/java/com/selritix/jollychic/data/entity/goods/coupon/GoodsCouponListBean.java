/*
 * Wraps a list of coupons with a summary string, extending BaseRemoteBean, and parcels both after
 * the base class's own data. The Parcel constructor reads in the same sequence writeToParcel
 * writes: base fields, then maxCouponStr, then the coupon list.
 */
package com.selritix.jollychic.data.entity.goods.coupon;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.bean.BaseRemoteBean;

import java.util.ArrayList;

public class GoodsCouponListBean extends BaseRemoteBean {

	private String maxCouponStr; // 优惠券金额
	private ArrayList<GoodsCouponBean> couponList;

	public GoodsCouponListBean() {
	}

	public GoodsCouponListBean(Parcel in) {
		super(in);
		maxCouponStr = in.readString();
		// Each element is rebuilt through GoodsCouponBean.CREATOR; a null list written by
		// writeTypedList comes back null, and an empty one comes back empty.
		couponList = in.createTypedArrayList(GoodsCouponBean.CREATOR);
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Base data goes first so that super(in) in the Parcel constructor reads it from the right
		// position.
		super.writeToParcel(dest, flags);
		dest.writeString(this.maxCouponStr);
		dest.writeTypedList(this.couponList);
	}

	public String getMaxCouponStr() {
		return maxCouponStr;
	}

	public void setMaxCouponStr(String maxCouponStr) {
		this.maxCouponStr = maxCouponStr;
	}

	public ArrayList<GoodsCouponBean> getCouponList() {
		return couponList;
	}

	public void setCouponList(ArrayList<GoodsCouponBean> couponList) {
		this.couponList = couponList;
	}

	public static Parcelable.Creator<GoodsCouponListBean> CREATOR = new Parcelable.Creator<GoodsCouponListBean>() {
		@Override
		public GoodsCouponListBean createFromParcel(Parcel in) {
			return new GoodsCouponListBean(in);
		}

		@Override
		public GoodsCouponListBean[] newArray(int size) {
			return new GoodsCouponListBean[size];
		}
	};
}
