/*
 * Carries one properties string alongside BaseRemoteBean's state and moves both through a Parcel.
 * The base writes and reads first, and the string follows it in the same position on both sides.
 */
package com.selritix.jollychic.data.entity.other.config;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.bean.BaseRemoteBean;

public class ServerPropertiesBean extends BaseRemoteBean {
    public static final Parcelable.Creator<ServerPropertiesBean> CREATOR = new Parcelable.Creator<ServerPropertiesBean>() {
        @Override
        public ServerPropertiesBean createFromParcel(Parcel source) {
            return new ServerPropertiesBean(source);
        }

        @Override
        public ServerPropertiesBean[] newArray(int size) {
            return new ServerPropertiesBean[size];
        }
    };
    /**
     * Kept as one raw string; this bean does no parsing of its content.
     */
    private String properties;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.properties);
    }

    public ServerPropertiesBean() {
    }

    /**
     * super(in) has to consume the base fields before readString, matching the write order above.
     */
    protected ServerPropertiesBean(Parcel in) {
        super(in);
        this.properties = in.readString();
    }

    public String getProperties() {
        return properties;
    }

    public void setProperties(String properties) {
        this.properties = properties;
    }
}
