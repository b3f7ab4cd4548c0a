/*
 * Holds one entry of the top-level horizontal category bar (an id, a display name and a
 * corner-mark icon string) and lets it be written to, and rebuilt from, an Android Parcel.
 */
package com.selritix.jollychic.ui.sale.homecategory.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.bean.BaseParcelableBean;

/**
 * 商品分类第一级导航栏（横向）模型
 */
public class FirstNavMenuModel extends BaseParcelableBean {

    private int id;
    private String showName;//显示名称
    private String cornerMarkIcon;//图标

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

    public String getCornerMarkIcon() {
        return cornerMarkIcon;
    }

    public void setCornerMarkIcon(String cornerMarkIcon) {
        this.cornerMarkIcon = cornerMarkIcon;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the three fields in the fixed order int, string, string; the Parcel constructor
        // must read them back in this same order, since a Parcel carries no field names.
        dest.writeInt(this.id);
        dest.writeString(this.showName);
        dest.writeString(this.cornerMarkIcon);
    }

    public FirstNavMenuModel() {
    }

    /**
     * Mirrors writeToParcel field for field; CREATOR calls it when the object is rebuilt from a
     * Parcel.
     */
    protected FirstNavMenuModel(Parcel in) {
        this.id = in.readInt();
        this.showName = in.readString();
        this.cornerMarkIcon = in.readString();
    }

    /**
     * Android looks up this public static field by name when unparceling, so it must keep the name
     * CREATOR.
     */
    public static final Parcelable.Creator<FirstNavMenuModel> CREATOR = new Parcelable.Creator<FirstNavMenuModel>() {
        @Override
        public FirstNavMenuModel createFromParcel(Parcel source) {
            return new FirstNavMenuModel(source);
        }

        @Override
        public FirstNavMenuModel[] newArray(int size) {
            return new FirstNavMenuModel[size];
        }
    };

}
