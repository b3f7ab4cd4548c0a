/*
 * Pairs a file path with a version string and parcels both as two Strings, path first. The
 * two-argument constructor fills both fields; the no-argument one leaves both null.
 */
package com.selritix.jollychic.common.service.resource.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;

public class UnZipFileModel extends BaseParcelableModel{

    private String filePath;
    private String verStr;

    public UnZipFileModel(String filePath, String verStr) {
        this.filePath = filePath;
        this.verStr = verStr;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getVerStr() {
        return verStr;
    }

    public void setVerStr(String verStr) {
        this.verStr = verStr;
    }

    public UnZipFileModel() {}

    /**
     * Reads in the order writeToParcel writes, path then version; it is public, so it can be
     * called outside CREATOR as well.
     */
    public UnZipFileModel(Parcel source) {
        this.filePath = source.readString();
        this.verStr = source.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.filePath);
        dest.writeString(this.verStr);
    }

    /**
     * Declared static but not final; Parcelable lookup needs only a public static field named
     * CREATOR.
     */
    public static Parcelable.Creator<UnZipFileModel> CREATOR = new Parcelable.Creator<UnZipFileModel>() {
        @Override
        public UnZipFileModel createFromParcel(Parcel source) {
            return new UnZipFileModel(source);
        }

        @Override
        public UnZipFileModel[] newArray(int size) {
            return new UnZipFileModel[size];
        }
    };

}
