/*
 * Parcelable region entry with an id, a name, a parent id, a type code and a tips text.
 * RegionMapper fills it, and AddressRegionListModel carries it in its list. Fields are written to
 * the parcel in a fixed order that differs from the order they are declared in.
 */
package com.selritix.jollychic.ui.account.address.region.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;

public class RegionModel extends BaseParcelableModel {

	public static final Parcelable.Creator<RegionModel> CREATOR = new Parcelable.Creator<RegionModel>() {
		@Override
		public RegionModel createFromParcel(Parcel source) {
			return new RegionModel(source);
		}

		@Override
		public RegionModel[] newArray(int size) {
			return new RegionModel[size];
		}
	};
	private int regionId;
	private String regionName;
	private int parentId;
	private int regionType;
	private String tips;

	/**
	 * Sets only the id and the name; parentId and regionType stay 0 and tips stays null.
	 */
	public RegionModel(int regionId, String regionName) {
		this.regionId = regionId;
		this.regionName = regionName;
	}

	public int getRegionType() {
		return regionType;
	}

	public void setRegionType(int regionType) {
		this.regionType = regionType;
	}

	public String getRegionName() {
		return regionName;
	}

	public void setRegionName(String regionName) {
		this.regionName = regionName;
	}

	public int getParentId() {
		return parentId;
	}

	public void setParentId(int parentId) {
		this.parentId = parentId;
	}

	public int getRegionId() {
		return regionId;
	}

	public void setRegionId(int regionId) {
		this.regionId = regionId;
	}

	public String getTips() {
		return tips;
	}

	public void setTips(String tips) {
		this.tips = tips;
	}

	public RegionModel() {
	}

	/**
	 * The order is regionId, parentId, regionName, regionType, tips. The Parcel constructor below
	 * must read in exactly this order, or values land in the wrong fields.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(this.regionId);
		dest.writeInt(this.parentId);
		dest.writeString(this.regionName);
		dest.writeInt(this.regionType);
		dest.writeString(this.tips);
	}

	protected RegionModel(Parcel in) {
		this.regionId = in.readInt();
		this.parentId = in.readInt();
		this.regionName = in.readString();
		this.regionType = in.readInt();
		this.tips = in.readString();
	}
}
