/*
 * Wraps a list of store categories alongside the BaseRemoteBean fields. It parcels the superclass
 * data first and then the category list as a typed list. The Parcel constructor reads in the same
 * order, rebuilding each element with StoreCategoryBean.CREATOR.
 */
package com.selritix.jollychic.data.entity.sale.store;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.bean.BaseRemoteBean;

import java.util.ArrayList;

public class StoreCategoryListBean extends BaseRemoteBean {

    private ArrayList<StoreCategoryBean> catList;

    public ArrayList<StoreCategoryBean> getCatList() {
        return catList;
    }

    public void setCatList(ArrayList<StoreCategoryBean> catList) {
        this.catList = catList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // A null catList is written as a count of -1 and comes back as null, not as an empty list.
        dest.writeTypedList(this.catList);
    }

    public StoreCategoryListBean() {
    }

    protected StoreCategoryListBean(Parcel in) {
        super(in);
        this.catList = in.createTypedArrayList(StoreCategoryBean.CREATOR);
    }

    public static final Parcelable.Creator<StoreCategoryListBean> CREATOR = new Parcelable.Creator<StoreCategoryListBean>() {
        @Override
        public StoreCategoryListBean createFromParcel(Parcel source) {
            return new StoreCategoryListBean(source);
        }

        @Override
        public StoreCategoryListBean[] newArray(int size) {
            return new StoreCategoryListBean[size];
        }
    };
}
