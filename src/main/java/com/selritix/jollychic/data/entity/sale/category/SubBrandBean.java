/*
 * Holds one brand of a category menu, an int id and a name. It writes them to a Parcel in the
 * order brandId, brandName, the protected constructor reads them back in that order, and CREATOR
 * exposes the constructor to the platform.
 */
package com.selritix.jollychic.data.entity.sale.category;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.bean.BaseParcelableBean;

/**
 * Brand listed under a category menu.
 */
public class SubBrandBean extends BaseParcelableBean {

    /**
     * Defaults to 0 for a bean built with the no-arg constructor, so here 0 cannot be told apart
     * from an id that was never set.
     */
    private int brandId;
    private String brandName;

    public SubBrandBean() {
    }

    public int getBrandId() {
        return brandId;
    }

    public void setBrandId(int brandId) {
        this.brandId = brandId;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    protected SubBrandBean(Parcel in) {
        this.brandId = in.readInt();
        this.brandName = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.brandId);
        dest.writeString(this.brandName);
    }

    public static final Parcelable.Creator<SubBrandBean> CREATOR = new Parcelable.Creator<SubBrandBean>() {
        @Override
        public SubBrandBean createFromParcel(Parcel source) {
            return new SubBrandBean(source);
        }

        @Override
        public SubBrandBean[] newArray(int size) {
            return new SubBrandBean[size];
        }
    };
}
