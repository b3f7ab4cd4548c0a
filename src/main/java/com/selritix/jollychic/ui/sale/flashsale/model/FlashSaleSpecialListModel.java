/*
 * Parcelable model of one special list section: two titles, an image URL, a group id, the goods it
 * contains and a whole-image link.
 */
package com.selritix.jollychic.ui.sale.flashsale.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class FlashSaleSpecialListModel extends BaseFlashSaleModel {

	private String landTitle;
	private String listTitle;
	private String listImgUrl;
	private int groupId;
	private List<GoodsFlashSaleModel> goodsList;
	private String wholeImgLink;

	public FlashSaleSpecialListModel() {
		super();
	}

	public String getLandTitle() {
		return landTitle;
	}

	public void setLandTitle(String landTitle) {
		this.landTitle = landTitle;
	}

	public String getListTitle() {
		return listTitle;
	}

	public void setListTitle(String listTitle) {
		this.listTitle = listTitle;
	}

	public String getListImgUrl() {
		return listImgUrl;
	}

	public void setListImgUrl(String listImgUrl) {
		this.listImgUrl = listImgUrl;
	}

	public int getGroupId() {
		return groupId;
	}

	public void setGroupId(int groupId) {
		this.groupId = groupId;
	}
	
	public List<GoodsFlashSaleModel> getGoodsList() {
		return goodsList;
	}

	public void setGoodsList(List<GoodsFlashSaleModel> goodsList) {
		this.goodsList = goodsList;
	}

	public String getWholeImgLink() {
		return wholeImgLink;
	}

	public void setWholeImgLink(String wholeImgLink) {
		this.wholeImgLink = wholeImgLink;
	}

	/**
	 * Rebuilds instances through the protected Parcel constructor.
	 */
	public static final Parcelable.Creator<FlashSaleSpecialListModel> CREATOR = new Parcelable.Creator<FlashSaleSpecialListModel>() {
		@Override
		public FlashSaleSpecialListModel createFromParcel(Parcel in) {
			return new FlashSaleSpecialListModel(in);
		}

		@Override
		public FlashSaleSpecialListModel[] newArray(int size) {
			return new FlashSaleSpecialListModel[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The write order must equal the read order in the Parcel constructor. super writes first
		// so the base fields come ahead of these.
		super.writeToParcel(dest, flags);
		dest.writeString(landTitle);
		dest.writeString(listTitle);
		dest.writeString(listImgUrl);
		dest.writeInt(groupId);
		// Each element must be a GoodsFlashSaleModel, since reading uses its CREATOR. A null list
		// is written as a marker and read back as null.
		dest.writeTypedList(goodsList);
		dest.writeString(wholeImgLink);
	}

	/**
	 * Reads the fields in exactly the order writeToParcel writes them; a field added to one method
	 * must go in the same place in the other.
	 */
	protected FlashSaleSpecialListModel(Parcel in) {
		super(in);
		landTitle = in.readString();
		listTitle = in.readString();
		listImgUrl = in.readString();
		groupId = in.readInt();
		goodsList = in.createTypedArrayList(GoodsFlashSaleModel.CREATOR);
		wholeImgLink = in.readString();
	}
}
