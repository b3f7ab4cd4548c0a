/*
 * Parcelable record for one navigation menu entry, filled through plain setters and read through
 * getters. The Parcel constructor reads fields back by position, so it must stay in step with
 * writeToParcel: adding or moving a field means changing both methods the same way. CREATOR
 * rebuilds single instances and arrays from a Parcel.
 */
package com.selritix.jollychic.ui.sale.homecategory.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;

public class AppNavMenuModel extends BaseParcelableModel {

    private String contentCode;
    private int id;
    private int isLeaf;
    private int parentId;
    private String showName;
    private int type;
    private int sort;

    private int isAll;
    private String categoryName;//分类名称

    public void setContentCode(String contentCode) {
        this.contentCode = contentCode;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsLeaf(int isLeaf) {
        this.isLeaf = isLeaf;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    public void setShowName(String showName) {
        this.showName = showName;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getContentCode() {
        return contentCode;
    }

    public int getId() {
        return id;
    }

    public int getIsLeaf() {
        return isLeaf;
    }

    public int getParentId() {
        return parentId;
    }

    public String getShowName() {
        return showName;
    }

    public int getType() {
        return type;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public int getIsAll() {
        return isAll;
    }

    public void setIsAll(int isAll) {
        this.isAll = isAll;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    @Override
    public int describeContents() {
        // No file descriptors are among the written fields, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the wire format: contentCode, id, isLeaf, parentId, showName, type, sort,
        // isAll, categoryName; the Parcel constructor reads the same sequence.
        dest.writeString(this.contentCode);
        dest.writeInt(this.id);
        dest.writeInt(this.isLeaf);
        dest.writeInt(this.parentId);
        dest.writeString(this.showName);
        dest.writeInt(this.type);
        dest.writeInt(this.sort);
        dest.writeInt(this.isAll);
        dest.writeString(this.categoryName);
    }

    /**
     * Empty instance for callers that fill it through setters; every int starts at zero and every
     * string at null.
     */
    public AppNavMenuModel() {
    }

    protected AppNavMenuModel(Parcel in) {
        this.contentCode = in.readString();
        this.id = in.readInt();
        this.isLeaf = in.readInt();
        this.parentId = in.readInt();
        this.showName = in.readString();
        this.type = in.readInt();
        this.sort = in.readInt();
        this.isAll = in.readInt();
        this.categoryName = in.readString();
    }

    public static final Parcelable.Creator<AppNavMenuModel> CREATOR = new Parcelable.Creator<AppNavMenuModel>() {
        @Override
        public AppNavMenuModel createFromParcel(Parcel source) {
            // Delegates to the protected Parcel constructor, which reads fields in writeToParcel's
            // order.
            return new AppNavMenuModel(source);
        }

        @Override
        public AppNavMenuModel[] newArray(int size) {
            // Unfilled array of the requested size, as the Parcelable contract requires for typed
            // arrays.
            return new AppNavMenuModel[size];
        }
    };
}
