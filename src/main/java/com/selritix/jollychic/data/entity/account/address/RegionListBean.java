/*
 * Carries a server-returned list of RegionBean regions, parcelling the BaseRemoteBean fields first
 * and then the list, whose elements are rebuilt with RegionBean.CREATOR.
 */
package com.selritix.jollychic.data.entity.account.address;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.bean.BaseRemoteBean;

import java.util.List;

/**
 * <p>Description:</p>
 * 地址区域列表bean
 */
public class RegionListBean extends BaseRemoteBean {

    private List<RegionBean> regionList;

    public List<RegionBean> getRegionList() {
        return regionList;
    }

    public void setRegionList(List<RegionBean> regionList) {
        this.regionList = regionList;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // The list follows the base fields; null is written as count -1 and comes back as null,
        // while an empty list comes back as an empty ArrayList.
        dest.writeTypedList(this.regionList);
    }

    public RegionListBean() {
    }

    protected RegionListBean(Parcel in) {
        super(in);
        this.regionList = in.createTypedArrayList(RegionBean.CREATOR);
    }

    public static final Parcelable.Creator<RegionListBean> CREATOR = new Parcelable.Creator<RegionListBean>() {
        @Override
        public RegionListBean createFromParcel(Parcel source) {
            return new RegionListBean(source);
        }

        @Override
        public RegionListBean[] newArray(int size) {
            return new RegionListBean[size];
        }
    };

}
