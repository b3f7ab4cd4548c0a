/*
 * Carries a corporation's custom branding: two logo strings, a name, an end time and a
 * width-to-height ratio for the start-page logo. Each field is flattened to a Parcel one by one.
 */
package com.selritix.jollychic.ui.account.profile.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;

/**
 * 功能描述：企业信息
 */
public class CorporationInfo extends BaseParcelableModel {

	private String startPageLogo;
	private String screenLogo;
	private String corporationName;
	private long endTime;//自定义logo结束时间
	/**
	 * Worked example: a logo 540 wide and 1080 high gives 540 / 1080 = 0.5.
	 */
	private double startLogoRatio;//启动页screenLogo 的比例。宽/高

	public double getStartLogoRatio() {
		return startLogoRatio;
	}

	public void setStartLogoRatio(double startLogoRatio) {
		this.startLogoRatio = startLogoRatio;
	}

	public String getStartPageLogo() {
		return startPageLogo;
	}

	public void setStartPageLogo(String startPageLogo) {
		this.startPageLogo = startPageLogo;
	}

	public String getScreenLogo() {
		return screenLogo;
	}

	public void setScreenLogo(String screenLogo) {
		this.screenLogo = screenLogo;
	}

	public String getCorporationName() {
		return corporationName;
	}

	public void setCorporationName(String corporationName) {
		this.corporationName = corporationName;
	}

	public long getEndTime() {
		return endTime;
	}

	public void setEndTime(long endTime) {
		this.endTime = endTime;
	}

	/**
	 * Returns 0 because none of the five fields is a file descriptor.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.startPageLogo);
		dest.writeString(this.screenLogo);
		dest.writeString(this.corporationName);
		dest.writeLong(this.endTime);
		dest.writeDouble(this.startLogoRatio);
	}

	public CorporationInfo() {
	}

	/**
	 * Reads strings, then the long, then the double, mirroring writeToParcel exactly; a null logo
	 * or name written there comes back as null here.
	 */
	protected CorporationInfo(Parcel in) {
		this.startPageLogo = in.readString();
		this.screenLogo = in.readString();
		this.corporationName = in.readString();
		this.endTime = in.readLong();
		this.startLogoRatio = in.readDouble();
	}

	public static final Parcelable.Creator<CorporationInfo> CREATOR = new Parcelable.Creator<CorporationInfo>() {
		@Override
		public CorporationInfo createFromParcel(Parcel source) {
			return new CorporationInfo(source);
		}

		@Override
		public CorporationInfo[] newArray(int size) {
			return new CorporationInfo[size];
		}
	};
}
