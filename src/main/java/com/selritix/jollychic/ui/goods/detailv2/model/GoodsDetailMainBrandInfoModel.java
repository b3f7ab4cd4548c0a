/*
 * Brand details (id, name, logo url) of a product, parcelled so they can travel with the detail
 * data. writeToParcel and the Parcel constructor use the same order: int brandId, then brandName,
 * then brandLogo. CREATOR rebuilds instances through that constructor.
 */
package com.selritix.jollychic.ui.goods.detailv2.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;

/**
 * Brand of the product in the goods detail main data; brandId 0 means no brand.
 */
public class GoodsDetailMainBrandInfoModel extends BaseParcelableModel {

    /**
     * A new instance holds 0 here until setBrandId runs, which by the class rule means no brand.
     * Name and logo stay null until they are set.
     */
    private int brandId;
    private String brandName;
    private String brandLogo;

    public GoodsDetailMainBrandInfoModel() {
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

    public String getBrandLogo() {
        return brandLogo;
    }

    public void setBrandLogo(String brandLogo) {
        this.brandLogo = brandLogo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // brandId goes first as an int, and the constructor reads it first with readInt, so these
        // two orders must change together.
        dest.writeInt(this.brandId);
        dest.writeString(this.brandName);
        dest.writeString(this.brandLogo);
    }

    protected GoodsDetailMainBrandInfoModel(Parcel in) {
        this.brandId = in.readInt();
        this.brandName = in.readString();
        this.brandLogo = in.readString();
    }

    public static final Parcelable.Creator<GoodsDetailMainBrandInfoModel> CREATOR = new Parcelable.Creator<GoodsDetailMainBrandInfoModel>() {
        @Override
        public GoodsDetailMainBrandInfoModel createFromParcel(Parcel source) {
            return new GoodsDetailMainBrandInfoModel(source);
        }

        @Override
        public GoodsDetailMainBrandInfoModel[] newArray(int size) {
            return new GoodsDetailMainBrandInfoModel[size];
        }
    };
}
