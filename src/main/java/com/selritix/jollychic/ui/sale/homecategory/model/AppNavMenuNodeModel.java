/*
 * Parcelable wrapper for one node of the category screen: it keeps the node's kind, position and
 * area plus up to six payload objects. Callers set whichever payloads the node needs and leave the
 * rest null. writeToParcel and the Parcel constructor move the three numbers first and then the
 * six objects, in the same fixed order. Each object goes through writeParcelable and
 * readParcelable, which carry a null as null, so unset slots survive a round trip.
 */
package com.selritix.jollychic.ui.sale.homecategory.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;
import com.selritix.jollychic.data.entity.sale.category.BrandBean;
import com.selritix.jollychic.data.entity.sale.category.SubBrandBean;

public class AppNavMenuNodeModel extends BaseParcelableModel {

    /**
     * Each payload slot starts null and is only filled through its setter.
     */
    private AppNavMenuModel appNavMenuModel;
    private SpNodeModel spNodeModel;

    private SubCategoryModel subCategoryModel;
    /**
     * Same type as spNodeModel but a separate slot, so the two are stored and parcelled
     * independently.
     */
    private SpNodeModel adNodeModel;
    private BrandBean brandBean;
    private SubBrandBean subBrandBean;

    private byte categoryType;//模块类型

    private int index;//节点的位置
    private int area;//模块位置


    public BrandBean getBrandBean() {
        return brandBean;
    }

    public void setBrandBean(BrandBean brandBean) {
        this.brandBean = brandBean;
    }

    public SubBrandBean getSubBrandBean() {
        return subBrandBean;
    }

    public void setSubBrandBean(SubBrandBean subBrandBean) {
        this.subBrandBean = subBrandBean;
    }

    public AppNavMenuNodeModel() {
    }

    public AppNavMenuModel getAppNavMenuModel() {
        return appNavMenuModel;
    }

    public void setAppNavMenuModel(AppNavMenuModel appNavMenuModel) {
        this.appNavMenuModel = appNavMenuModel;
    }

    public SubCategoryModel getSubCategoryModel() {
        return subCategoryModel;
    }

    public void setSubCategoryModel(SubCategoryModel subCategoryModel) {
        this.subCategoryModel = subCategoryModel;
    }

    public SpNodeModel getAdNodeModel() {
        return adNodeModel;
    }

    public void setAdNodeModel(SpNodeModel adNodeModel) {
        this.adNodeModel = adNodeModel;
    }

    public SpNodeModel getSpNodeModel() {
        return spNodeModel;
    }

    public void setSpNodeModel(SpNodeModel spNodeModel) {
        this.spNodeModel = spNodeModel;
    }

    public byte getCategoryType() {
        return categoryType;
    }

    public void setCategoryType(byte categoryType) {
        this.categoryType = categoryType;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getArea() {
        return area;
    }

    public void setArea(int area) {
        this.area = area;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are among the parcelled fields.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The byte and then the two ints are written before any nested object; the Parcel
        // constructor relies on this order.
        dest.writeByte(this.categoryType);
        dest.writeInt(this.index);
        dest.writeInt(this.area);
        // flags are passed through to each nested object's own writeToParcel.
        dest.writeParcelable(this.appNavMenuModel, flags);
        dest.writeParcelable(this.spNodeModel, flags);
        dest.writeParcelable(this.subCategoryModel, flags);
        dest.writeParcelable(this.adNodeModel, flags);
        dest.writeParcelable(this.brandBean, flags);
        dest.writeParcelable(this.subBrandBean, flags);
    }

    /**
     * Each nested read uses its own type's class loader so the system can find that class's
     * CREATOR.
     */
    protected AppNavMenuNodeModel(Parcel in) {
        this.categoryType = in.readByte();
        this.index = in.readInt();
        this.area = in.readInt();
        this.appNavMenuModel = in.readParcelable(AppNavMenuModel.class.getClassLoader());
        this.spNodeModel = in.readParcelable(SpNodeModel.class.getClassLoader());
        this.subCategoryModel = in.readParcelable(SubCategoryModel.class.getClassLoader());
        // adNodeModel is read with SpNodeModel's loader because it holds that same type.
        this.adNodeModel = in.readParcelable(SpNodeModel.class.getClassLoader());
        this.brandBean = in.readParcelable(BrandBean.class.getClassLoader());
        this.subBrandBean = in.readParcelable(SubBrandBean.class.getClassLoader());
    }

    public static final Parcelable.Creator<AppNavMenuNodeModel> CREATOR = new Parcelable.Creator<AppNavMenuNodeModel>() {
        @Override
        public AppNavMenuNodeModel createFromParcel(Parcel source) {
            return new AppNavMenuNodeModel(source);
        }

        @Override
        public AppNavMenuNodeModel[] newArray(int size) {
            return new AppNavMenuNodeModel[size];
        }
    };
}
