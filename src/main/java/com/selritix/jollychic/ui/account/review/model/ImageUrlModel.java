/*
 * Parcelable holder for one image URL, which ReviewMapper builds from each image bean of a review.
 * Only imgUrl goes into the parcel, and neither side reads or writes any state of
 * BaseParcelableModel.
 */
package com.selritix.jollychic.ui.account.review.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;

/**
 * 图片对应view model
 */
public class ImageUrlModel extends BaseParcelableModel {

    /**
     * 図のアドレス
     */
    private String imgUrl;

    public ImageUrlModel(){
        super();
    }

    /**
     * Reads the single string that writeToParcel writes; adding a field means adding it at the
     * same position on both sides.
     */
    public ImageUrlModel(Parcel in) {
        imgUrl = in.readString();
    }

    public static Parcelable.Creator<ImageUrlModel> CREATOR = new Parcelable.Creator<ImageUrlModel>() {
        @Override
        public ImageUrlModel createFromParcel(Parcel source) {
            return new ImageUrlModel(source);
        }

        @Override
        public ImageUrlModel[] newArray(int size) {
            return new ImageUrlModel[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(imgUrl);
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }
}
