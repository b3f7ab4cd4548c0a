/*
 * Extends the base goods fields with tracking codes, sale and stock numbers, a keyed label map,
 * tag image links and nested channel info, all parceled for transfer between components.
 * writeToParcel first delegates to the base class and then appends its own fields, and the Parcel
 * constructor calls super(in) before reading them, so the base block always precedes this class's
 * block in the stream. The label map is flattened by hand as a count followed by key and value
 * pairs, while channelInfo and each label go through writeParcelable, which records their class so
 * readParcelable can rebuild them.
 */
package com.selritix.jollychic.data.entity.goods.base;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class GoodsGeneralBean extends GoodsBaseBean {

	private String biTrackingCode;
	private String urlKey;
	private String wholeImgUrl;
	private int warnStockNum;
	private int isOnSale;		// 是否上架
	/**
	 * After a parcel round trip this is always a HashMap, so any ordering the map had when it was
	 * set is not kept.
	 */
	private Map<String, GoodsLabelBean> goodsListLabel;
	private ArrayList<String> tagImageList;
	private String biFlag;
	private int imgeRatio;
	private GoodsChannelInfoBean channelInfo;
	private String trendyImgLink;


	public String getBiTrackingCode() {
		return biTrackingCode;
	}

	public void setBiTrackingCode(String biTrackingCode) {
		this.biTrackingCode = biTrackingCode;
	}

	public String getUrlKey() {
		return urlKey;
	}

	public void setUrlKey(String urlKey) {
		this.urlKey = urlKey;
	}

	public String getWholeImgUrl() {
		return wholeImgUrl;
	}

	public void setWholeImgUrl(String wholeImgUrl) {
		this.wholeImgUrl = wholeImgUrl;
	}

	public int getWarnStockNum() {
		return warnStockNum;
	}

	public void setWarnStockNum(int warnStockNum) {
		this.warnStockNum = warnStockNum;
	}

	public int getIsOnSale() {
		return isOnSale;
	}

	public void setIsOnSale(int isOnSale) {
		this.isOnSale = isOnSale;
	}

	public Map<String, GoodsLabelBean> getGoodsListLabel() {
		return goodsListLabel;
	}

	public void setGoodsListLabel(Map<String, GoodsLabelBean> goodsListLabel) {
		this.goodsListLabel = goodsListLabel;
	}

	public ArrayList<String> getTagImageList() {
		return tagImageList;
	}

	public void setTagImageList(ArrayList<String> tagImageList) {
		this.tagImageList = tagImageList;
	}

	public String getBiFlag() {
		return biFlag;
	}

	public void setBiFlag(String biFlag) {
		this.biFlag = biFlag;
	}

	public int getImgeRatio() {
		return imgeRatio;
	}

	public void setImgeRatio(int imgeRatio) {
		this.imgeRatio = imgeRatio;
	}

	public GoodsChannelInfoBean getChannelInfo() {
		return channelInfo;
	}

	public void setChannelInfo(GoodsChannelInfoBean channelInfo) {
		this.channelInfo = channelInfo;
	}

	public String getTrendyImgLink() {
		return trendyImgLink;
	}

	public void setTrendyImgLink(String trendyImgLink) {
		this.trendyImgLink = trendyImgLink;
	}


	public GoodsGeneralBean() {}

	/**
	 * Returns 0 to report no special contents such as file descriptors in the parceled data.
	 */
	@Override
	public int describeContents(){
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags){
		// Base fields must be written first because the Parcel constructor reads them first
		// through super(in).
		super.writeToParcel(dest, flags);
		dest.writeString(this.biTrackingCode);
		dest.writeString(this.urlKey);
		dest.writeString(this.wholeImgUrl);
		dest.writeInt(this.warnStockNum);
		dest.writeInt(this.isOnSale);

		// a missing label map is written as an empty one
		if (goodsListLabel == null) {
			dest.writeInt(0);
		} else {
			// Each entry is written as a key string followed by the parceled label, so two entries
			// give: 2, key1, label1, key2, label2.
			dest.writeInt(goodsListLabel.size());
			for (Map.Entry<String, GoodsLabelBean> entry : goodsListLabel.entrySet()) {
				dest.writeString(entry.getKey());
				dest.writeParcelable(entry.getValue(), flags);
			}
		}

		// A null list is recorded differently from an empty one, so createStringArrayList below
		// returns null for null and an empty list for empty.
		dest.writeStringList(this.tagImageList);
		dest.writeString(this.biFlag);
		dest.writeInt(this.imgeRatio);
		// channelInfo may be null; writeParcelable then writes a null marker and readParcelable
		// returns null.
		dest.writeParcelable(this.channelInfo, flags);
		dest.writeString(this.trendyImgLink);
	}

	protected GoodsGeneralBean(Parcel in){
		super(in);
		this.biTrackingCode = in.readString();
		this.urlKey = in.readString();
		this.wholeImgUrl = in.readString();
		this.warnStockNum = in.readInt();
		this.isOnSale = in.readInt();

		// The read side always builds a non-null map, so callers get an empty map rather than
		// null.
		int count = in.readInt();
		// The count presizes the map; with a count of 0 the loop is skipped and the map stays
		// empty.
		goodsListLabel = new HashMap<>(count);
		for (int iLoop = 0; iLoop < count; iLoop++) {
			String										key;
			GoodsLabelBean						value;

			key = in.readString();
			// The label class's loader is passed so readParcelable can resolve the class name
			// written by writeParcelable and find its creator.
			value = in.readParcelable(GoodsLabelBean.class.getClassLoader());

			// A key repeated in the stream would overwrite the earlier entry, leaving fewer
			// entries than count.
			goodsListLabel.put(key, value);
		}

		this.tagImageList = in.createStringArrayList();
		this.biFlag = in.readString();
		this.imgeRatio = in.readInt();
		this.channelInfo = in.readParcelable(GoodsChannelInfoBean.class.getClassLoader());
		this.trendyImgLink = in.readString();
	}


	public static final Parcelable.Creator<GoodsGeneralBean> CREATOR = new Parcelable.Creator<GoodsGeneralBean>(){
		@Override
		public GoodsGeneralBean createFromParcel(Parcel source){
			return new GoodsGeneralBean(source);
		}

		@Override
		public GoodsGeneralBean[] newArray(int size){
			return new GoodsGeneralBean[size];
		}
	};
	

}
