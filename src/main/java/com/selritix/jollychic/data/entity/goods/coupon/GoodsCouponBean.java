/*
 * Carries one coupon's type, amount, minimum spend, start and end times, user type, code and
 * status as a Parcelable. The public Parcel constructor and writeToParcel must agree on the
 * sequence int, double, double, long, long, int, string, int. CREATOR calls that constructor, and
 * GoodsCouponListBean relies on it to rebuild each coupon in its list.
 */
package com.selritix.jollychic.data.entity.goods.coupon;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.bean.BaseParcelableBean;

public class GoodsCouponBean extends BaseParcelableBean {

	private int discountType; // 优惠券类型
	private double discountValue; // 优惠券金额
	private double minGoodsAmount; // 优惠券最小使用额
	private long startTime; // 开始使用时间
	private long endTime; // 结束使用时间
	private int userType; // 优惠券使用对象
	private String promoteSn; // 优惠券号码
	private int status; // 当前优惠券状态

	/**
	 * Leaves every number at 0 and promoteSn null.
	 */
	public GoodsCouponBean() {
	}

	/**
	 * Public, so it can be called directly as well as through CREATOR; it reads the fields in
	 * exactly the sequence writeToParcel writes them.
	 */
	public GoodsCouponBean(Parcel in) {
		discountType = in.readInt();
		discountValue = in.readDouble();
		minGoodsAmount = in.readDouble();
		// Times are stored as long values and copied without conversion, so whatever unit the
		// caller stored is preserved.
		startTime = in.readLong();
		endTime = in.readLong();
		userType = in.readInt();
		// promoteSn comes back null if it was null when written.
		promoteSn = in.readString();
		status = in.readInt();
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(this.discountType);
		dest.writeDouble(this.discountValue);
		dest.writeDouble(this.minGoodsAmount);
		dest.writeLong(this.startTime);
		dest.writeLong(this.endTime);
		dest.writeInt(this.userType);
		dest.writeString(this.promoteSn);
		dest.writeInt(this.status);
	}

	public int getDiscountType() {
		return discountType;
	}

	public void setDiscountType(int discountType) {
		this.discountType = discountType;
	}

	public double getDiscountValue() {
		return discountValue;
	}

	public void setDiscountValue(double discountValue) {
		this.discountValue = discountValue;
	}

	public double getMinGoodsAmount() {
		return minGoodsAmount;
	}

	public void setMinGoodsAmount(double minGoodsAmount) {
		this.minGoodsAmount = minGoodsAmount;
	}

	public long getStartTime() {
		return startTime;
	}

	public void setStartTime(long startTime) {
		this.startTime = startTime;
	}

	public long getEndTime() {
		return endTime;
	}

	public void setEndTime(long endTime) {
		this.endTime = endTime;
	}

	public int getUserType() {
		return userType;
	}

	public void setUserType(int userType) {
		this.userType = userType;
	}

	public String getPromoteSn() {
		return promoteSn;
	}

	public void setPromoteSn(String promoteSn) {
		this.promoteSn = promoteSn;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	/**
	 * createFromParcel returns a new coupon built from the parcel, and newArray allocates an array
	 * of null slots of the requested size.
	 */
	public static Parcelable.Creator<GoodsCouponBean> CREATOR = new Parcelable.Creator<GoodsCouponBean>() {
		@Override
		public GoodsCouponBean createFromParcel(Parcel in) {
			return new GoodsCouponBean(in);
		}

		@Override
		public GoodsCouponBean[] newArray(int size) {
			return new GoodsCouponBean[size];
		}
	};
}
