/*
 * Parcelable holder for the list of regions returned by the server, which RegionListMapper fills.
 * Both writeToParcel and the Parcel constructor first let BaseRemoteModel handle its own part and
 * then the region list, so the two must keep the same order.
 */
package com.selritix.jollychic.ui.account.address.region.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseRemoteModel;

import java.util.List;

public class AddressRegionListModel extends BaseRemoteModel {

	public static final Parcelable.Creator<AddressRegionListModel> CREATOR = new Parcelable.Creator<AddressRegionListModel>() {
		@Override
		public AddressRegionListModel createFromParcel(Parcel source) {
			return new AddressRegionListModel(source);
		}

		@Override
		public AddressRegionListModel[] newArray(int size) {
			return new AddressRegionListModel[size];
		}
	};

	private List<RegionModel> regionList;

	public List<RegionModel> getRegionList() {
		return regionList;
	}

	public void setRegionList(List<RegionModel> regionList) {
		this.regionList = regionList;
	}

	public AddressRegionListModel() {
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeTypedList(this.regionList);
	}

	protected AddressRegionListModel(Parcel in) {
		super(in);
		// The list is rebuilt with RegionModel.CREATOR, and it must be read after the superclass
		// data, just as it was written.
		this.regionList = in.createTypedArrayList(RegionModel.CREATOR);
	}
}
