/*
 * Stores one size-wheel entry, made of an int key, a numeric value and the text displayed for it,
 * and makes the entry Parcelable in a fixed field order.
 */
package com.selritix.jollychic.ui.account.review.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;

public class ReviewSizeWheelModel extends BaseParcelableModel {

	private int keyId;
	private double value;
	/**
	 * Display text is kept apart from value, so how the number is shown can differ from the number
	 * itself.
	 */
	private String showText;

	public static Parcelable.Creator<ReviewSizeWheelModel> CREATOR = new Parcelable.Creator<ReviewSizeWheelModel>() {
		@Override
		public ReviewSizeWheelModel createFromParcel(Parcel source) {
			return new ReviewSizeWheelModel(source);
		}

		@Override
		public ReviewSizeWheelModel[] newArray(int size) {
			return new ReviewSizeWheelModel[size];
		}
	};

	public ReviewSizeWheelModel() {
	}

	/**
	 * Reads keyId, then value, then showText, the order writeToParcel uses; changing the order on
	 * only one side corrupts every field read after it.
	 */
	public ReviewSizeWheelModel(Parcel in) {
		this.keyId = in.readInt();
		this.value = in.readDouble();
		// readString returns null when showText was null at write time.
		this.showText = in.readString();
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(this.keyId);
		dest.writeDouble(this.value);
		dest.writeString(this.showText);
	}

	public int getKeyId() {
		return keyId;
	}

	public void setKeyId(int keyId) {
		this.keyId = keyId;
	}

	public double getValue() {
		return value;
	}

	public void setValue(double value) {
		this.value = value;
	}

	public String getShowText() {
		return showText;
	}

	public void setShowText(String showText) {
		this.showText = showText;
	}
}
