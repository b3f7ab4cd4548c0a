/*
 * Models one top-level category: id, display name, sort value, corner-mark icon, a list of node
 * models and a list of brand beans. The two lists are written inside this object's parcel, so
 * rebuilding it also rebuilds the nodes and brands through their own CREATOR fields.
 */
package com.selritix.jollychic.ui.sale.homecategory.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;
import com.selritix.jollychic.data.entity.sale.category.BrandBean;

import java.util.ArrayList;

/**
 * 品类模型
 */
public class TopAppNavMenuModel extends BaseParcelableModel {

    private int id;
    private String showName;//显示的品类名称
    private int sort;//品类在后台选择的排序
    private String cornerMarkIcon;//角标的图标
    private ArrayList<AppNavMenuNodeModel> appNavMenuNodeList;
    private ArrayList<BrandBean> brandList;

    /**
     * Returns the stored list itself, so changes made by the caller show up in this model.
     */
    public ArrayList<BrandBean> getBrandList() {
        return brandList;
    }

    public void setBrandList(ArrayList<BrandBean> brandList) {
        this.brandList = brandList;
    }

    public TopAppNavMenuModel() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getShowName() {
        return showName;
    }

    public void setShowName(String showName) {
        this.showName = showName;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public ArrayList<AppNavMenuNodeModel> getAppNavMenuNodeList() {
        return appNavMenuNodeList;
    }

    public void setAppNavMenuNodeList(ArrayList<AppNavMenuNodeModel> appNavMenuNodeList) {
        this.appNavMenuNodeList = appNavMenuNodeList;
    }

    public String getCornerMarkIcon() {
        return cornerMarkIcon;
    }

    public void setCornerMarkIcon(String cornerMarkIcon) {
        this.cornerMarkIcon = cornerMarkIcon;
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order is id, showName, sort, node list, cornerMarkIcon, brand list; cornerMarkIcon sits
        // between the two lists, unlike its declared position, and the constructor matches this.
        dest.writeInt(this.id);
        dest.writeString(this.showName);
        dest.writeInt(this.sort);
        dest.writeTypedList(this.appNavMenuNodeList);
        dest.writeString(this.cornerMarkIcon);
        dest.writeTypedList(this.brandList);
    }

    protected TopAppNavMenuModel(Parcel in) {
        this.id = in.readInt();
        this.showName = in.readString();
        this.sort = in.readInt();
        this.appNavMenuNodeList = in.createTypedArrayList(AppNavMenuNodeModel.CREATOR);
        this.cornerMarkIcon = in.readString();
        // Brand entries come back through BrandBean.CREATOR; a list written as null is read back
        // as null.
        this.brandList = in.createTypedArrayList(BrandBean.CREATOR);
    }

    public static final Parcelable.Creator<TopAppNavMenuModel> CREATOR = new Parcelable.Creator<TopAppNavMenuModel>() {
        @Override
        public TopAppNavMenuModel createFromParcel(Parcel source) {
            return new TopAppNavMenuModel(source);
        }

        @Override
        public TopAppNavMenuModel[] newArray(int size) {
            return new TopAppNavMenuModel[size];
        }
    };
}
