/*
 * Carries a goods channel's type, name, link, image link and link type as a Parcelable.
 * writeToParcel emits the five fields as int, string, string, string, int, and the protected
 * Parcel constructor used by CREATOR reads them back in exactly that sequence, so both must change
 * together.
 */
package com.selritix.jollychic.data.entity.goods.base;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.bean.BaseParcelableBean;

public class GoodsChannelInfoBean extends BaseParcelableBean {

	private int channelType;
	private String channelName;
	private String channelUrl;
	private String channelImgUrl;
	private int channelUrlType;


	public int getChannelType() {
		return channelType;
	}

	public void setChannelType(int channelType) {
		this.channelType = channelType;
	}

	public String getChannelName() {
		return channelName;
	}

	public void setChannelName(String channelName) {
		this.channelName = channelName;
	}

	public String getChannelUrl() {
		return channelUrl;
	}

	public void setChannelUrl(String channelUrl) {
		this.channelUrl = channelUrl;
	}

	public String getChannelImgUrl() {
		return channelImgUrl;
	}

	public void setChannelImgUrl(String channelImgUrl) {
		this.channelImgUrl = channelImgUrl;
	}

	public int getChannelUrlType() {
		return channelUrlType;
	}

	public void setChannelUrlType(int channelUrlType) {
		this.channelUrlType = channelUrlType;
	}


	@Override
	public void writeToParcel(Parcel dest, int flags){
		// Strings may be null, and writeString and readString carry null through, so an unset
		// channelName is still null after the round trip.
		dest.writeInt(this.channelType);
		dest.writeString(this.channelName);
		dest.writeString(this.channelUrl);
		dest.writeString(this.channelImgUrl);
		dest.writeInt(this.channelUrlType);
	}


	/**
	 * Leaves both int fields at 0 and all strings null.
	 */
	public GoodsChannelInfoBean() {}

	protected GoodsChannelInfoBean(Parcel in){
		this.channelType = in.readInt();
		this.channelName = in.readString();
		this.channelUrl = in.readString();
		this.channelImgUrl = in.readString();
		this.channelUrlType = in.readInt();
	}

	/**
	 * GoodsGeneralBean rebuilds its nested channelInfo through this creator when readParcelable
	 * resolves the class.
	 */
	public static final Parcelable.Creator<GoodsChannelInfoBean> CREATOR = new Parcelable.Creator<GoodsChannelInfoBean>(){
		@Override
		public GoodsChannelInfoBean createFromParcel(Parcel source){
			return new GoodsChannelInfoBean(source);
		}

		@Override
		public GoodsChannelInfoBean[] newArray(int size){
			return new GoodsChannelInfoBean[size];
		}
	};
	
}
