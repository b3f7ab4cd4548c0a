/*
 * Holds the server configuration content as one raw string alongside BaseRemoteModel's fields. It
 * parcels by writing the superclass fields and then properties, and the Parcel constructor reads
 * them back in that order through CREATOR.
 */
package com.selritix.jollychic.ui.other.func.model.config;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseRemoteModel;

/**
 * server properties model
 */
public class ServerPropertiesModel extends BaseRemoteModel {
    /**
     * 配置文件内容
     */
    private String properties;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // No parsing happens here: the string is stored and parceled as it was set.
        dest.writeString(this.properties);
    }

    public ServerPropertiesModel() {
    }

    protected ServerPropertiesModel(Parcel in) {
        super(in);
        this.properties = in.readString();
    }

    public static final Parcelable.Creator<ServerPropertiesModel> CREATOR = new Parcelable.Creator<ServerPropertiesModel>() {
        @Override
        public ServerPropertiesModel createFromParcel(Parcel source) {
            return new ServerPropertiesModel(source);
        }

        @Override
        public ServerPropertiesModel[] newArray(int size) {
            return new ServerPropertiesModel[size];
        }
    };

    public String getProperties() {
        return properties;
    }

    public void setProperties(String properties) {
        this.properties = properties;
    }
}
