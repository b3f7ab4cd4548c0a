/*
 * Bundles a ReviewUserSizeInfoModel with the view-trace data held by BaseDialogParamsModel, so
 * both can travel to a dialog as one Parcelable. super writes the base part first and the Parcel
 * constructor reads it first. The size-info model follows as a nested Parcelable.
 */
package com.selritix.jollychic.ui.account.review.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.params.BaseDialogParamsModel;

import ly.count.android.sdk.model.ViewTraceModel;

public class ReviewSizeParamsModel extends BaseDialogParamsModel {

	private ReviewUserSizeInfoModel reviewUserSizeInfoModel;

	public static Parcelable.Creator<ReviewSizeParamsModel> CREATOR = new Parcelable.Creator<ReviewSizeParamsModel>() {
		public ReviewSizeParamsModel createFromParcel(Parcel source) {
			return new ReviewSizeParamsModel(source);
		}

		public ReviewSizeParamsModel[] newArray(int size) {
			return new ReviewSizeParamsModel[size];
		}
	};

	/**
	 * The trace model goes to the base class and the size info is stored as given.
	 */
	public ReviewSizeParamsModel(ViewTraceModel viewTraceModel, ReviewUserSizeInfoModel reviewUserSizeInfoModel) {
		super(viewTraceModel);
		this.reviewUserSizeInfoModel = reviewUserSizeInfoModel;
	}

	public ReviewSizeParamsModel(Parcel in) {
		super(in);
		// readParcelable needs a class loader that can find ReviewUserSizeInfoModel; a null
		// written by writeParcelable comes back as null.
		this.reviewUserSizeInfoModel = in.readParcelable(ReviewUserSizeInfoModel.class.getClassLoader());
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeParcelable(this.reviewUserSizeInfoModel, flags);
	}

	public ReviewUserSizeInfoModel getReviewUserSizeInfoModel() {
		return reviewUserSizeInfoModel;
	}
}
