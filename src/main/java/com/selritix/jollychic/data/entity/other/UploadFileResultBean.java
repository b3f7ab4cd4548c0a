/*
 * Holds the answer to a file upload, two path strings and a long tag, on top of its BaseRemoteBean
 * base state. The Parcel constructor reads the base part through super(in) before its own fields.
 * writeToParcel writes the base part first, so both sides keep the same layout.
 */
package com.selritix.jollychic.data.entity.other;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.bean.BaseRemoteBean;

/**
 * Answer to a file upload: where the file now lives.
 */
public class UploadFileResultBean extends BaseRemoteBean {

    private String basePath;
    private String uploadPath;
    /**
     * A long, moved with writeLong and readLong; reading it with any other width would break the
     * parcel layout.
     */
    private long fileTag;

    public UploadFileResultBean() {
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

    /**
     * super(in) must come first because the base part sits at the front of the parcel; basePath,
     * uploadPath and fileTag follow in writeToParcel's order.
     */
    protected UploadFileResultBean(Parcel in) {
        super(in);
        this.basePath = in.readString();
        this.uploadPath = in.readString();
        this.fileTag = in.readLong();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.basePath);
        dest.writeString(this.uploadPath);
        dest.writeLong(this.fileTag);
    }

    public static final Parcelable.Creator<UploadFileResultBean> CREATOR = new Parcelable.Creator<UploadFileResultBean>() {
        @Override
        public UploadFileResultBean createFromParcel(Parcel source) {
            return new UploadFileResultBean(source);
        }

        @Override
        public UploadFileResultBean[] newArray(int size) {
            return new UploadFileResultBean[size];
        }
    };
}
