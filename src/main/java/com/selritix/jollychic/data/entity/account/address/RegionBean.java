/*
 * Describes one address region through five fields: an id, a parent id, a name, a type code and a
 * tips string. The fields go through a Parcel in a fixed order: writeToParcel writes them and the
 * protected constructor reads them back. RegionListBean parcels whole lists of these through
 * CREATOR.
 */
package com.selritix.jollychic.data.entity.account.address;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.bean.BaseParcelableBean;

/**
 * <p>Description:</p>
 * 地址区域bean
 */
public class RegionBean extends BaseParcelableBean {

    private int regionId;
    private int parentId;
    private String regionName;
    private int regionType;
    private String tips;

    public int getRegionId() {
        return regionId;
    }

    public void setRegionId(int regionId) {
        this.regionId = regionId;
    }

    public int getParentId() {
        return parentId;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    public String getRegionName() {
        return regionName;
    }

    public void setRegionName(String regionName) {
        this.regionName = regionName;
    }

    public int getRegionType() {
        return regionType;
    }

    public void setRegionType(int regionType) {
        this.regionType = regionType;
    }

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public RegionBean() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parcel holds just these five values, in the order int, int, string, int, string, and
        // the Parcel constructor reads them back one for one.
        dest.writeInt(this.regionId);
        dest.writeInt(this.parentId);
        dest.writeString(this.regionName);
        dest.writeInt(this.regionType);
        dest.writeString(this.tips);
    }

    /**
     * Any field added to the class must be read here at the same position it is written in
     * writeToParcel, or every later value is misread.
     */
    protected RegionBean(Parcel in) {
        this.regionId = in.readInt();
        this.parentId = in.readInt();
        this.regionName = in.readString();
        this.regionType = in.readInt();
        this.tips = in.readString();
    }

    public static final Parcelable.Creator<RegionBean> CREATOR = new Parcelable.Creator<RegionBean>() {
        @Override
        public RegionBean createFromParcel(Parcel source) {
            return new RegionBean(source);
        }

        @Override
        public RegionBean[] newArray(int size) {
            return new RegionBean[size];
        }
    };

}
