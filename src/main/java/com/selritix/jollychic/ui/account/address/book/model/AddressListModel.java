/*
 * Carries a user's saved addresses from the server's JSON, where fastjson maps the userAddress key
 * onto the list, and lets the whole object move between Android components as a Parcelable.
 * Writing and reading the parcel first handle the base model's own state and then append the
 * address list, so both sides must keep that same order.
 */
package com.selritix.jollychic.ui.account.address.book.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;
import com.selritix.jollychic.base.base.entity.model.BaseRemoteModel;
import com.selritix.jollychic.ui.account.checkout.model.AddressModel;

import java.util.List;

public class AddressListModel extends BaseRemoteModel {
	/**
	 * The Android parcel system calls this to rebuild instances and arrays; single instances come
	 * from the protected Parcel constructor below.
	 */
	public static final Parcelable.Creator<AddressListModel> CREATOR = new Parcelable.Creator<AddressListModel>() {
		@Override
		public AddressListModel createFromParcel(Parcel in) {
			return new AddressListModel(in);
		}

		@Override
		public AddressListModel[] newArray(int size) {
			return new AddressListModel[size];
		}
	};
	private List<AddressModel> addressList;

	@JSONField(name = "userAddress")
	public List<AddressModel> getAddressList() {
		return addressList;
	}

	@JSONField(name = "userAddress")
	public void setAddressList(List<AddressModel> addressList) {
		this.addressList = addressList;
	}

	//============================================================================================
	//============================================================================================
	//==================================Parcelable Code Begin=====================================
	//============================================================================================
	//============================================================================================

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		// Written after the base fields so the Parcel constructor can read it back in the same
		// sequence; a null list is written as a marker and comes back as null.
		dest.writeTypedList(this.addressList);
	}

	public AddressListModel() {
	}

	protected AddressListModel(Parcel in) {
		super(in);
		// Read only after super(in) has consumed the base fields; each element is rebuilt through
		// AddressModel's creator.
		this.addressList = in.createTypedArrayList(AddressModel.CREATOR);
	}

	//============================================================================================
	//============================================================================================
	//===================================Parcelable Code End======================================
	//============================================================================================
	//============================================================================================
}
