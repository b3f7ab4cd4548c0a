/*
 * Wraps a size guide response on top of the remote-response fields from BaseRemoteBean. It holds
 * the per-size rows as SizeGuideAreaBean items and one SizeGuideStandardInfoBean with titles,
 * texts and images. writeToParcel and the Parcel constructor first let the superclass handle its
 * part, then move the list and the info object in the same order.
 */
package com.selritix.jollychic.data.entity.goods.sku;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.bean.BaseRemoteBean;

import java.util.List;

public class SizeGuideContainerBean extends BaseRemoteBean {

    @SuppressWarnings("unused")
    public static final Parcelable.Creator<SizeGuideContainerBean> CREATOR = new Parcelable.Creator<SizeGuideContainerBean>() {
        @Override
        public SizeGuideContainerBean createFromParcel(Parcel source) {
            return new SizeGuideContainerBean(source);
        }

        @Override
        public SizeGuideContainerBean[] newArray(int size) {
            return new SizeGuideContainerBean[size];
        }
    };

    private List<SizeGuideAreaBean> sizeGuideAreaList;
    private SizeGuideStandardInfoBean sizeGuideStandardInfo;

    public List<SizeGuideAreaBean> getSizeGuideAreaList() {
        return sizeGuideAreaList;
    }

    public void setSizeGuideAreaList(List<SizeGuideAreaBean> sizeGuideAreaList) {
        this.sizeGuideAreaList = sizeGuideAreaList;
    }

    public SizeGuideStandardInfoBean getSizeGuideStandardInfo() {
        return sizeGuideStandardInfo;
    }

    public void setSizeGuideStandardInfo(SizeGuideStandardInfoBean sizeGuideStandardInfo) {
        this.sizeGuideStandardInfo = sizeGuideStandardInfo;
    }

    public SizeGuideContainerBean() {
    }

    /**
     * The list is written element by element through SizeGuideAreaBean.writeToParcel.
     * writeParcelable also writes the info object's class name so that it can be found again, and
     * writes a null marker when the info is null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(this.sizeGuideAreaList);
        dest.writeParcelable(this.sizeGuideStandardInfo, flags);
    }

    /**
     * createTypedArrayList returns null for a list written as null, and readParcelable returns
     * null for an info object written as null.
     */
    protected SizeGuideContainerBean(Parcel in) {
        super(in);
        this.sizeGuideAreaList = in.createTypedArrayList(SizeGuideAreaBean.CREATOR);
        this.sizeGuideStandardInfo = in.readParcelable(SizeGuideStandardInfoBean.class.getClassLoader());
    }

}
