/*
 * Holds one row of a size guide, a size label with its list of SizePropertyModel measurements, and
 * moves it across Android Parcels.
 */
package com.selritix.jollychic.ui.goods.sku.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Size guide area
 */
public class SizeGuideAreaModel extends BaseParcelableModel {

    private String size;
    private List<SizePropertyModel> sizePropertyList;

    public List<SizePropertyModel> getSizePropertyList() {
        return sizePropertyList;
    }

    public void setSizePropertyList(List<SizePropertyModel> sizePropertyList) {
        this.sizePropertyList = sizePropertyList;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.size);
        // Uses the untyped writeList, so each element is written together with its class name and
        // read back by readList using the SizePropertyModel class loader.
        dest.writeList(this.sizePropertyList);
    }

    public SizeGuideAreaModel() {
    }

    protected SizeGuideAreaModel(Parcel in) {
        this.size = in.readString();
        // readList fills an existing list rather than returning one, so a fresh ArrayList is
        // created first; the restored list is therefore never null, even if a null list was
        // written.
        this.sizePropertyList = new ArrayList<>();
        in.readList(this.sizePropertyList, SizePropertyModel.class.getClassLoader());
    }

    public static final Parcelable.Creator<SizeGuideAreaModel> CREATOR = new Parcelable.Creator<SizeGuideAreaModel>() {
        @Override
        public SizeGuideAreaModel createFromParcel(Parcel source) {
            return new SizeGuideAreaModel(source);
        }

        @Override
        public SizeGuideAreaModel[] newArray(int size) {
            return new SizeGuideAreaModel[size];
        }
    };
}
