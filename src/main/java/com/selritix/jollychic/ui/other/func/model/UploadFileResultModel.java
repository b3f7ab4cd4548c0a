/*
 * Holds the result of a file upload request, on top of BaseRemoteModel's fields: the base path for
 * viewing, the upload path and a numeric file tag. writeToParcel writes the superclass fields,
 * then basePath, uploadPath and fileTag. The Parcel constructor reads them in that same sequence,
 * so a new field has to go in at the same position in both.
 */
package com.selritix.jollychic.ui.other.func.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseRemoteModel;

/**
 * 上传文件路径等信息
 */
public class UploadFileResultModel extends BaseRemoteModel {

    /**
     * 文件查看根路径
     */
    private String basePath;
    /**
     * 文件上传路径
     */
    private String uploadPath;
    /**
     * 文件上传标识
     */
    private long fileTag;

    public UploadFileResultModel() {
    }

    protected UploadFileResultModel(Parcel in) {
        super(in);
        this.basePath = in.readString();
        this.uploadPath = in.readString();
        // fileTag is a primitive long, so it is 0 when never set and is always written. The path
        // strings, by contrast, may be null.
        this.fileTag = in.readLong();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.basePath);
        dest.writeString(this.uploadPath);
        dest.writeLong(this.fileTag);
    }

    public String getBasePath() {
        return basePath;
    }

    public void setBasePath(String basePath) {
        this.basePath = basePath;
    }

    public String getUploadPath() {
        return uploadPath;
    }

    public void setUploadPath(String uploadPath) {
        this.uploadPath = uploadPath;
    }

    public long getFileTag() {
        return fileTag;
    }

    public void setFileTag(long fileTag) {
        this.fileTag = fileTag;
    }

    @Override
    public String toString() {
        // The text shows only the two paths; fileTag is left out.
        return "UploadFileResultModel{" +
                "basePath='" + basePath + '\'' +
                ", uploadPath='" + uploadPath + '\'' +
                '}';
    }

    public static final Parcelable.Creator<UploadFileResultModel> CREATOR = new Parcelable.Creator<UploadFileResultModel>() {
        @Override
        public UploadFileResultModel createFromParcel(Parcel source) {
            return new UploadFileResultModel(source);
        }

        @Override
        public UploadFileResultModel[] newArray(int size) {
            return new UploadFileResultModel[size];
        }
    };

}
