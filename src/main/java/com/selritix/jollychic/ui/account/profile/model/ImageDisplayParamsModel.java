/*
 * Extends the base view parameters with a photo count and an album folder path. Both go into a
 * Parcel after the base data and are read back in the same order.
 */
package com.selritix.jollychic.ui.account.profile.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.params.BaseViewParamsModel;

import ly.count.android.sdk.model.ViewTraceModel;

/**
 * 功能描述：图片展示参数
 */
public class ImageDisplayParamsModel extends BaseViewParamsModel {

    private int photoListSize;
    private String albumFolderPath;

    public ImageDisplayParamsModel() {
    }

    /**
     * Forwards the trace model and total count to the base constructor. photoListSize stays 0 and
     * albumFolderPath stays null until their setters are called.
     */
    public ImageDisplayParamsModel(ViewTraceModel viewTraceModel, int totalCount) {
        super(viewTraceModel, totalCount);
    }

    public int getPhotoListSize() {
        return photoListSize;
    }

    public void setPhotoListSize(int photoListSize) {
        this.photoListSize = photoListSize;
    }

    public String getAlbumFolderPath() {
        return albumFolderPath;
    }

    public void setAlbumFolderPath(String albumFolderPath) {
        this.albumFolderPath = albumFolderPath;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base data is written first. The parcel constructor also calls super(in) first, so on
        // read the int comes next and then the string, in matching positions.
        super.writeToParcel(dest, flags);
        dest.writeInt(this.photoListSize);
        dest.writeString(this.albumFolderPath);
    }

    protected ImageDisplayParamsModel(Parcel in) {
        super(in);
        this.photoListSize = in.readInt();
        // A null path written by writeString reads back as null, so callers must handle a missing
        // folder path.
        this.albumFolderPath = in.readString();
    }

    public static final Parcelable.Creator<ImageDisplayParamsModel> CREATOR = new Parcelable.Creator<ImageDisplayParamsModel>() {
        @Override
        public ImageDisplayParamsModel createFromParcel(Parcel source) {
            return new ImageDisplayParamsModel(source);
        }

        @Override
        public ImageDisplayParamsModel[] newArray(int size) {
            return new ImageDisplayParamsModel[size];
        }
    };
}
