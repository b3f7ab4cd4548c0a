/*
 * Carries the result of an avatar upload as two strings, an upload path and an error marker, and
 * parcels them after the BaseRemoteBean fields.
 */
package com.selritix.jollychic.data.entity.account.profile;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.bean.BaseRemoteBean;

public class UploadUserAvatarBean extends BaseRemoteBean {

    private String uploadPath;
    /**
     * A String rather than a boolean or int, so any check on it must compare strings. writeString
     * and readString keep a null value as null.
     */
    private String isError;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.uploadPath);
        dest.writeString(this.isError);
    }

    public UploadUserAvatarBean() {
    }

    /**
     * Reads uploadPath and then isError, matching writeToParcel. Both are strings, so reading them
     * in the wrong order would not fail at runtime but would swap them.
     */
    protected UploadUserAvatarBean(Parcel in) {
        super(in);
        this.uploadPath = in.readString();
        this.isError = in.readString();
    }

    public static final Parcelable.Creator<UploadUserAvatarBean> CREATOR = new Parcelable.Creator<UploadUserAvatarBean>() {
        public UploadUserAvatarBean createFromParcel(Parcel source) {
            return new UploadUserAvatarBean(source);
        }

        public UploadUserAvatarBean[] newArray(int size) {
            return new UploadUserAvatarBean[size];
        }
    };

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
}
