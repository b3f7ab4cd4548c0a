/*
 * Adds one nested ResourceInfoBean to BaseRemoteBean's state and carries both through a Parcel.
 * The base writes and reads first. After that, writeParcelable stores the nested bean together
 * with its class name, and readParcelable uses the supplied class loader to find
 * ResourceInfoBean.CREATOR and rebuild it.
 */
package com.selritix.jollychic.data.entity.other.config;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.bean.BaseRemoteBean;

public class ResourceInfoListBean extends BaseRemoteBean {
    public static final Parcelable.Creator<ResourceInfoListBean> CREATOR = new Parcelable.Creator<ResourceInfoListBean>() {
        @Override
        public ResourceInfoListBean createFromParcel(Parcel source) {
            return new ResourceInfoListBean(source);
        }

        @Override
        public ResourceInfoListBean[] newArray(int size) {
            return new ResourceInfoListBean[size];
        }
    };
    private ResourceInfoBean resourceInfo;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(this.resourceInfo, flags);
    }

    public ResourceInfoListBean() {
    }

    protected ResourceInfoListBean(Parcel in) {
        super(in);
        // A null resourceInfo written with writeParcelable reads back as null, so getResourceInfo
        // can return null after unparcelling.
        this.resourceInfo = in.readParcelable(ResourceInfoBean.class.getClassLoader());
    }

    public ResourceInfoBean getResourceInfo() {
        return resourceInfo;
    }

    public void setResourceInfo(ResourceInfoBean resourceInfo) {
        this.resourceInfo = resourceInfo;
    }
}
