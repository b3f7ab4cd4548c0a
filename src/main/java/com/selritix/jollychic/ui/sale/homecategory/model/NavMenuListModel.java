/*
 * Carries one list of navigation entries plus a parent id and a brand flag, and parcels them after
 * the state that BaseRemoteModel writes.
 */
package com.selritix.jollychic.ui.sale.homecategory.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseRemoteModel;

import java.util.List;

/**
 * 导航栏列表模型
 */
public class NavMenuListModel extends BaseRemoteModel {

    private int parentId;
    private boolean isBrand;
    private List<NavMenuModel> navMenuList;

    public int getParentId() {
        return parentId;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    public List<NavMenuModel> getNavMenuList() {
        return navMenuList;
    }

    public void setNavMenuList(List<NavMenuModel> navMenuList) {
        this.navMenuList = navMenuList;
    }

    public boolean isBrand() {
        return isBrand;
    }

    public void setBrand(boolean brand) {
        isBrand = brand;
    }

    public NavMenuListModel() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The superclass state goes first, and the Parcel constructor calls super(in) first, so
        // both sides keep the same order; moving this call would shift every later read.
        super.writeToParcel(dest, flags);
        dest.writeInt(this.parentId);
        dest.writeTypedList(this.navMenuList);
        // The flag travels as one byte, 1 for true and 0 for false, and is read back as true for
        // any non-zero byte.
        dest.writeByte(this.isBrand ? (byte) 1 : (byte) 0);
    }

    protected NavMenuListModel(Parcel in) {
        super(in);
        this.parentId = in.readInt();
        // A list written as null was stored as a -1 length and comes back as null, not as an empty
        // list.
        this.navMenuList = in.createTypedArrayList(NavMenuModel.CREATOR);
        this.isBrand = in.readByte() != 0;
    }

    public static final Parcelable.Creator<NavMenuListModel> CREATOR = new Parcelable.Creator<NavMenuListModel>() {
        @Override
        public NavMenuListModel createFromParcel(Parcel source) {
            return new NavMenuListModel(source);
        }

        @Override
        public NavMenuListModel[] newArray(int size) {
            return new NavMenuListModel[size];
        }
    };

}
