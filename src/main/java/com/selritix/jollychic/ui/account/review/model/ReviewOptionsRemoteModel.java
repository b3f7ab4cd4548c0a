/*
 * Holds the review options sent by the server (tag, option and user size-info lists) and lets them
 * be written to and read from a Parcel. ReviewTagListMapper fills an instance through the setters.
 * The Parcel constructor and writeToParcel handle the BaseRemoteModel part first, through super,
 * and then the three lists. Both sides must keep the same fields in the same order, or each list
 * after the first mismatch is read from the wrong place.
 */
package com.selritix.jollychic.ui.account.review.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseRemoteModel;

import java.util.List;

public class ReviewOptionsRemoteModel extends BaseRemoteModel {

	private List<ReviewTagModel> tagList;
	private List<ReviewOptionModel> optionList;

	private List<ReviewUserSizeInfoModel> userSizeInfoList;

	/**
	 * Android rebuilds the object from a Parcel through CREATOR, which hands the Parcel to the
	 * Parcel constructor.
	 */
	public static Parcelable.Creator<ReviewOptionsRemoteModel> CREATOR = new Parcelable.Creator<ReviewOptionsRemoteModel>() {
		@Override
		public ReviewOptionsRemoteModel createFromParcel(Parcel source) {
			return new ReviewOptionsRemoteModel(source);
		}

		@Override
		public ReviewOptionsRemoteModel[] newArray(int size) {
			return new ReviewOptionsRemoteModel[size];
		}
	};

	/**
	 * Leaves all three lists null until the setters run; the mapper's createModel uses this
	 * constructor.
	 */
	public ReviewOptionsRemoteModel(){}

	public List<ReviewTagModel> getTagList() {
		return tagList;
	}

	public void setTagList(List<ReviewTagModel> tagList) {
		this.tagList = tagList;
	}

	public List<ReviewOptionModel> getOptionList() {
		return optionList;
	}

	public void setOptionList(List<ReviewOptionModel> optionList) {
		this.optionList = optionList;
	}

	public List<ReviewUserSizeInfoModel> getUserSizeInfoList() {
		return userSizeInfoList;
	}

	public void setUserSizeInfoList(List<ReviewUserSizeInfoModel> userSizeInfoList) {
		this.userSizeInfoList = userSizeInfoList;
	}

	public ReviewOptionsRemoteModel(Parcel in) {
		super(in);
		// A list written as null by writeTypedList is read back as null here, not as an empty
		// list.
		this.tagList = in.createTypedArrayList(ReviewTagModel.CREATOR);
		this.optionList = in.createTypedArrayList(ReviewOptionModel.CREATOR);
		this.userSizeInfoList = in.createTypedArrayList(ReviewUserSizeInfoModel.CREATOR);
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		// typed lists, matching createTypedArrayList in the Parcel constructor
		dest.writeTypedList(this.tagList);
		dest.writeTypedList(this.optionList);
		dest.writeTypedList(this.userSizeInfoList);
	}
}
