/*
 * Pairs an int key with a double size and makes the pair Parcelable, reading keyId and then size
 * in the same order writeToParcel writes them.
 */
package com.selritix.jollychic.ui.account.review.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;

public class ReviewSizeInfoModel extends BaseParcelableModel{

	private int keyId;
	private double size;

	public static Parcelable.Creator<ReviewSizeInfoModel> CREATOR = new Parcelable.Creator<ReviewSizeInfoModel>() {
		@Override
		public ReviewSizeInfoModel createFromParcel(Parcel source) {
			return new ReviewSizeInfoModel(source);
		}

		@Override
		public ReviewSizeInfoModel[] newArray(int size) {
			return new ReviewSizeInfoModel[size];
		}
	};

	/**
	 * Leaves keyId at 0 and size at 0.0 until the setters are called.
	 */
	public ReviewSizeInfoModel() {
	}

	/**
	 * No super Parcel constructor is called, and writeToParcel writes nothing for the parent
	 * either, so the two sides stay symmetric.
	 */
	public ReviewSizeInfoModel(Parcel parcel) {
		this.keyId = parcel.readInt();
		this.size = parcel.readDouble();
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(this.keyId);
		dest.writeDouble(this.size);
	}

	public int getKeyId() {
		return keyId;
	}

	public void setKeyId(int keyId) {
		this.keyId = keyId;
	}

	public double getSize() {
		return size;
	}

	public void setSize(double size) {
		this.size = size;
	}
}
