/*
 * Holds a size guide response, the list of size rows and the optional standard info block, on top
 * of the fields of BaseRemoteModel. SizeGuideContainerMapper fills it, and it moves across Android
 * Parcels.
 */
package com.selritix.jollychic.ui.goods.sku.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseRemoteModel;

import java.util.List;

/**
 * Response of size guide
 */
public class SizeGuideContainerModel extends BaseRemoteModel {

    private List<SizeGuideAreaModel> sizeGuideAreaList;
    private SizeGuideStandardInfoModel sizeGuideStandardInfo;

    public List<SizeGuideAreaModel> getSizeGuideAreaList() {
        return sizeGuideAreaList;
    }

    public void setSizeGuideAreaList(List<SizeGuideAreaModel> sizeGuideAreaList) {
        this.sizeGuideAreaList = sizeGuideAreaList;
    }

    public SizeGuideStandardInfoModel getSizeGuideStandardInfo() {
        return sizeGuideStandardInfo;
    }

    public void setSizeGuideStandardInfo(SizeGuideStandardInfoModel sizeGuideStandardInfo) {
        this.sizeGuideStandardInfo = sizeGuideStandardInfo;
    }

    public SizeGuideContainerModel() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base class fields go first, and the Parcel constructor reads them first through
        // super(in); moving either call breaks the byte order for every field after it.
        super.writeToParcel(dest, flags);
        dest.writeTypedList(this.sizeGuideAreaList);
        // writeParcelable records the class name with the object, which is why readParcelable
        // needs the SizeGuideStandardInfoModel class loader; a null info is written as such and
        // read back as null.
        dest.writeParcelable(this.sizeGuideStandardInfo, flags);
    }

    protected SizeGuideContainerModel(Parcel in) {
        super(in);
        this.sizeGuideAreaList = in.createTypedArrayList(SizeGuideAreaModel.CREATOR);
        this.sizeGuideStandardInfo = in.readParcelable(SizeGuideStandardInfoModel.class.getClassLoader());
    }

    public static final Parcelable.Creator<SizeGuideContainerModel> CREATOR = new Parcelable.Creator<SizeGuideContainerModel>() {
        @Override
        public SizeGuideContainerModel createFromParcel(Parcel source) {
            return new SizeGuideContainerModel(source);
        }

        @Override
        public SizeGuideContainerModel[] newArray(int size) {
            return new SizeGuideContainerModel[size];
        }
    };
}
