/*
 * Carries the avatar-upload result (the full image path and the error string) and moves it between
 * Android components as a Parcelable. The BaseRemoteModel part is written and read first. The two
 * strings follow in the same order on both sides.
 */
package com.selritix.jollychic.ui.account.profile.myinfo.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseRemoteModel;

/**
 * Upload userInfo avatar model.
 */

public class UploadUserAvatarModel extends BaseRemoteModel {

    /** The upload path. */
    private String uploadPath;

    /** The error message. */
    private String isError;


    public String getUploadPath() {
        return uploadPath;
    }

    public void setUploadPath(String uploadPath) {
        this.uploadPath = uploadPath;
    }

    public String getIsError() {
        return isError;
    }

    public void setIsError(String isError) {
        this.isError = isError;
    }


    /** Write data to Parcel. */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Order must match the Parcel constructor: uploadPath first, then isError.
        dest.writeString(this.uploadPath);
        dest.writeString(this.isError);
    }


    /**
     * UploadUserAvatarMapper.createModel uses this constructor before filling the fields.
     */
    public UploadUserAvatarModel() {

    }

    /** Restores the object from a Parcel. */
    protected UploadUserAvatarModel(Parcel in) {
        super(in);
        // Reads the two strings in the order writeToParcel wrote them.
        this.uploadPath = in.readString();
        this.isError = in.readString();
    }

    /** Define to create a static field CREATOR for the object. */
    public static final Parcelable.Creator<UploadUserAvatarModel> CREATOR = new Parcelable.Creator<UploadUserAvatarModel>() {
        @Override
        public UploadUserAvatarModel createFromParcel(Parcel source) {
            return new UploadUserAvatarModel(source);
        }

        @Override
        public UploadUserAvatarModel[] newArray(int size) {
            return new UploadUserAvatarModel[size];
        }
    };


}
